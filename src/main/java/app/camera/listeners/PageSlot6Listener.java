package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Navigates to pager slot 6 when it is not already selected. */
public class PageSlot6Listener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PageSlot6Listener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tapping the slot already selected returns early and leaves the labels and pager
        // untouched.
        if (activity.cameraPager.getCurrentItem() == 6) return;
        activity.textFont.applyTextColors(
                activity.imageTextFour, activity.imageTextThree,
                activity.imageTextTwo, activity.imageTextOne,
                activity.imageTextFive, activity.imageTextSix,
                activity.imageTextSeven, activity.imageTextEight);
        int current = activity.cameraPager.getCurrentItem();
        // releaseCameraAndShow receives the shown slot as the start and 6 as the target. Both arrow layouts
        // stay visible.
        activity.pageNavigator.releaseCameraAndShow(current, activity.cameraPager, 6);
        activity.nextLayout.setVisibility(View.VISIBLE);
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
