package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Navigates to pager slot 8 when it is not already selected. */
public class PageSlot8Listener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PageSlot8Listener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A repeat tap on slot 8 does nothing. The label order below belongs to this target slot.
        if (activity.cameraPager.getCurrentItem() == 8) return;
        activity.textFont.applyTextColors(
                activity.imageTextFive, activity.imageTextFour,
                activity.imageTextThree, activity.imageTextTwo,
                activity.imageTextOne, activity.imageTextSix,
                activity.imageTextSeven, activity.imageTextEight);
        int current = activity.cameraPager.getCurrentItem();
        activity.pageNavigator.releaseCameraAndShow(current, activity.cameraPager, 8);
        // Slot 8 has slots on both sides, so the next and previous layouts are both made visible.
        activity.nextLayout.setVisibility(View.VISIBLE);
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
