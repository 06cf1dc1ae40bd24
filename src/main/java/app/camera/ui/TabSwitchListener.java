/*
 * Moves the camera pager forward two pages per click, from even pages 0 through 12 to 2 through
 * 14, via mediaHelper.releaseCameraAndShow with the current and target pages. Before each move it
 * recolors the eight image labels with applyTextColors, passing the destination's label first.
 * After a move the previous control is shown, and reaching 14 hides the next control.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class TabSwitchListener implements View.OnClickListener {
    public final Main_Camera_Preview_Activity activity;
    public void onClick(View v) {
        int currentTab;
        // Destination page d puts label number d/2 + 1 first: 0 to 2 gives imageTextTwo, 8 to 10
        // gives imageTextSix, 12 to 14 gives imageTextEight.
        if(activity.cameraPager.getCurrentItem() == 0) {
            activity.labelUpdater.applyTextColors(activity.imageTextTwo, activity.imageTextOne, activity.imageTextThree, activity.imageTextFour, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 2);
        }
        else if(activity.cameraPager.getCurrentItem() == 2) {
            activity.labelUpdater.applyTextColors(activity.imageTextThree, activity.imageTextOne, activity.imageTextTwo, activity.imageTextFour, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 4);
        }
        else if(activity.cameraPager.getCurrentItem() == 4) {
            activity.labelUpdater.applyTextColors(activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 6);
        }
        else if(activity.cameraPager.getCurrentItem() == 6) {
            activity.labelUpdater.applyTextColors(activity.imageTextFive, activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 8);
        }
        else if(activity.cameraPager.getCurrentItem() == 8) {
            activity.labelUpdater.applyTextColors(activity.imageTextSix, activity.imageTextFive, activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextSeven, activity.imageTextEight);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 10);
        }
        else if(activity.cameraPager.getCurrentItem() == 10) {
            activity.labelUpdater.applyTextColors(activity.imageTextSeven, activity.imageTextSix, activity.imageTextFive, activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextEight);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 12);
        }
        else if(activity.cameraPager.getCurrentItem() == 12) {
            activity.labelUpdater.applyTextColors(activity.imageTextEight, activity.imageTextSeven, activity.imageTextSix, activity.imageTextFive, activity.imageTextFour, activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree);
            currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 14);
            // Page 14 is the last target, so the next control is hidden only on this move.
            activity.nextLayout.setVisibility(View.INVISIBLE);
        }
        else {
            // not on one of the pages this button moves from
            return;
        }
        // Reached only after one of the seven moves; a click on any other page returns early and
        // leaves previousLayout as it was.
        activity.previousLayout.setVisibility(View.VISIBLE);
    }
    public TabSwitchListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }
}
