/*
 * Click handler that moves the camera pager by one tab, where tabs sit on the even pager items 0
 * through 14. From item 0 it goes forward to 2, from 2 it goes back to 0, and from each item from
 * 4 to 14 it steps back two items. Each branch first passes eight tab labels to the font helper in
 * its own order, then asks the page navigator to change page, then sets the arrow layouts. On any
 * other item, odd ones included, the click is ignored.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

public class TabSwitchClickListener implements View.OnClickListener {

    public final Edit_Image_Camera_Activity cameraActivity;

    public TabSwitchClickListener(Edit_Image_Camera_Activity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onClick(View v) {
        // Moves the pager one tab (two pager items) back, from the first tab to the second,
        // and updates the tab highlight and the arrow buttons
        if (cameraActivity.cameraPager.getCurrentItem() == 0) {
            // In every branch the first label passed is the one numbered target item / 2 + 1, so
            // target 2 here puts the second label first.
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextTwo, cameraActivity.imageTextOne, cameraActivity.imageTextThree, cameraActivity.imageTextFour, cameraActivity.imageTextFive, cameraActivity.imageTextSix, cameraActivity.imageTextSeven, cameraActivity.imageTextEight);
            // releaseCameraAndShow receives the current item and the target item. From item 0 the target is
            // 2, so this branch moves forward.
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 2);
            // Leaving item 0 makes the previous arrow visible, and this branch leaves the next
            // arrow as it is.
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 2) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextOne, cameraActivity.imageTextThree, cameraActivity.imageTextTwo, cameraActivity.imageTextFour, cameraActivity.imageTextFive, cameraActivity.imageTextSix, cameraActivity.imageTextSeven, cameraActivity.imageTextEight);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 0);
            cameraActivity.previousLayout.setVisibility(View.INVISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 4) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextTwo, cameraActivity.imageTextFour, cameraActivity.imageTextOne, cameraActivity.imageTextThree, cameraActivity.imageTextFive, cameraActivity.imageTextSix, cameraActivity.imageTextSeven, cameraActivity.imageTextEight);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 2);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 6) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextThree, cameraActivity.imageTextFive, cameraActivity.imageTextFour, cameraActivity.imageTextOne, cameraActivity.imageTextTwo, cameraActivity.imageTextSix, cameraActivity.imageTextSeven, cameraActivity.imageTextEight);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 4);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 8) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextFour, cameraActivity.imageTextSix, cameraActivity.imageTextFive, cameraActivity.imageTextOne, cameraActivity.imageTextTwo, cameraActivity.imageTextThree, cameraActivity.imageTextSeven, cameraActivity.imageTextEight);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 6);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 10) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextFive, cameraActivity.imageTextSeven, cameraActivity.imageTextSix, cameraActivity.imageTextFour, cameraActivity.imageTextOne, cameraActivity.imageTextTwo, cameraActivity.imageTextThree, cameraActivity.imageTextEight);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 8);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 12) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextSix, cameraActivity.imageTextEight, cameraActivity.imageTextSeven, cameraActivity.imageTextFive, cameraActivity.imageTextFour, cameraActivity.imageTextOne, cameraActivity.imageTextTwo, cameraActivity.imageTextThree);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 10);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
        } else if (cameraActivity.cameraPager.getCurrentItem() == 14) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextSeven, cameraActivity.imageTextEight, cameraActivity.imageTextSix, cameraActivity.imageTextFive, cameraActivity.imageTextFour, cameraActivity.imageTextOne, cameraActivity.imageTextTwo, cameraActivity.imageTextThree);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 12);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
        }
    }
}
