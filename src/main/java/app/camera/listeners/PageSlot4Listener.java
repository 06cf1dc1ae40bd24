package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Navigates to pager slot 4 when it is not already selected. */
public class PageSlot4Listener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PageSlot4Listener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap on the slot already shown returns here, before any label restyling or pager
        // movement.
        if (activity.cameraPager.getCurrentItem() == 4) return;
        activity.textFont.applyTextColors(
                activity.imageTextThree, activity.imageTextTwo,
                activity.imageTextOne, activity.imageTextFour,
                activity.imageTextFive, activity.imageTextSix,
                activity.imageTextSeven, activity.imageTextEight);
        int current = activity.cameraPager.getCurrentItem();
        activity.pageNavigator.releaseCameraAndShow(current, activity.cameraPager, 4);
        // Slot 4 sits between other slots, so both the next and previous controls are shown.
        activity.nextLayout.setVisibility(View.VISIBLE);
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
