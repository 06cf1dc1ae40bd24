package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/** Navigates to pager slot 10 when it is not already selected. */
public class PageSlot10Listener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PageSlot10Listener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Returning when slot 10 is current avoids restyling the labels and re-running navigation
        // for no move.
        if (activity.cameraPager.getCurrentItem() == 10) return;
        activity.textFont.applyTextColors(
                activity.imageTextSix, activity.imageTextFive,
                activity.imageTextFour, activity.imageTextThree,
                activity.imageTextTwo, activity.imageTextOne,
                activity.imageTextSeven, activity.imageTextEight);
        int current = activity.cameraPager.getCurrentItem();
        activity.pageNavigator.releaseCameraAndShow(current, activity.cameraPager, 10);
        // Slot 10 is not an end slot, so both the next and previous controls remain shown.
        activity.nextLayout.setVisibility(View.VISIBLE);
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
