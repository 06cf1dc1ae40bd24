package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Navigates to pager slot 14, hides the next layout, and keeps the previous layout visible. */
public class PageSlot14Listener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PageSlot14Listener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap on slot 14 while it is shown returns at once. The labels are passed in fully
        // reversed order.
        if (activity.cameraPager.getCurrentItem() == 14) return;
        activity.textFont.applyTextColors(
                activity.imageTextEight, activity.imageTextSeven,
                activity.imageTextSix, activity.imageTextFive,
                activity.imageTextFour, activity.imageTextThree,
                activity.imageTextTwo, activity.imageTextOne);
        int current = activity.cameraPager.getCurrentItem();
        activity.pageNavigator.releaseCameraAndShow(current, activity.cameraPager, 14);
        // Slot 14 is the furthest slot reached by stepping forward, so next is hidden while
        // previous stays visible.
        activity.nextLayout.setVisibility(View.INVISIBLE);
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
