package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Navigates to pager slot 12 when it is not already selected. */
public class PageSlot12Listener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PageSlot12Listener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When slot 12 is already current, nothing is restyled or navigated. The label order below
        // is specific to slot 12.
        if (activity.cameraPager.getCurrentItem() == 12) return;
        activity.textFont.applyTextColors(
                activity.imageTextSeven, activity.imageTextSix,
                activity.imageTextFive, activity.imageTextFour,
                activity.imageTextThree, activity.imageTextTwo,
                activity.imageTextOne, activity.imageTextEight);
        int current = activity.cameraPager.getCurrentItem();
        activity.pageNavigator.releaseCameraAndShow(current, activity.cameraPager, 12);
        // Slot 12 still has a slot after it, so the next control stays visible.
        activity.nextLayout.setVisibility(View.VISIBLE);
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
