package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

/**
 * Advances the camera selector pager by one slot.
 *
 * <p>Each branch re-styles the text and moves the pager to the following slot.
 */
public class PagerNavigateClickListener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity activity;

    public PagerNavigateClickListener(Edit_Image_Camera_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Slots are even numbers from 0 to 14. Each tap moves two ahead; for example, 6 goes to 8.
        int currentItem = activity.cameraPager.getCurrentItem();
        // The label order passed to applyTextColors differs for each target slot. Keep each list
        // paired with its releaseCameraAndShow target.
        if (currentItem == 0) {
            activity.textFont.applyTextColors(activity.imageTextTwo, activity.imageTextOne, activity.imageTextThree,
                    activity.imageTextFour, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 2);
        } else if (currentItem != 2) {
            if (currentItem != 4) {
                if (currentItem != 6) {
                    if (currentItem != 8) {
                        if (currentItem != 10) {
                            // Only slot 12 continues past this check. Slot 14 or any odd value
                            // returns before the previous layout is shown.
                            if (activity.cameraPager.getCurrentItem() != 12) return;
                            activity.textFont.applyTextColors(activity.imageTextEight, activity.imageTextSeven, activity.imageTextSix,
                                    activity.imageTextFive, activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree);
                            activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 14);
                            // Moving from 12 to 14 reaches the last slot, so the next control is
                            // hidden.
                            activity.nextLayout.setVisibility(View.INVISIBLE);
                        } else {
                            activity.textFont.applyTextColors(activity.imageTextSeven, activity.imageTextSix, activity.imageTextFive,
                                    activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextEight);
                            activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 12);
                        }
                    } else {
                        activity.textFont.applyTextColors(activity.imageTextSix, activity.imageTextFive, activity.imageTextFour,
                                activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextSeven, activity.imageTextEight);
                        activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 10);
                    }
                } else {
                    activity.textFont.applyTextColors(activity.imageTextFive, activity.imageTextFour, activity.imageTextOne,
                            activity.imageTextTwo, activity.imageTextThree, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
                    activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 8);
                }
            } else {
                activity.textFont.applyTextColors(activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo,
                        activity.imageTextThree, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
                activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 6);
            }
        } else {
            activity.textFont.applyTextColors(activity.imageTextThree, activity.imageTextOne, activity.imageTextTwo,
                    activity.imageTextFour, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            activity.pageNavigator.releaseCameraAndShow(currentItem, activity.cameraPager, 4);
        }
        // This runs after every successful move, so previous is visible from slot 2 onward.
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
}
