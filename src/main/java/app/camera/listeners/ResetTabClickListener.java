/*
 * Click handler that brings the camera pager back to item 0 from any other item. It recolours the
 * tab labels with the first label leading, shows the next arrow and hides the previous arrow.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

public class ResetTabClickListener implements View.OnClickListener {

    public final Edit_Image_Camera_Activity cameraActivity;

    public ResetTabClickListener(Edit_Image_Camera_Activity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onClick(View v) {
        // On item 0 the click does nothing, so tapping the tab that is already showing does not
        // repeat the navigation and recolouring.
        if (cameraActivity.cameraPager.getCurrentItem() != 0) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextOne, cameraActivity.imageTextTwo, cameraActivity.imageTextThree, cameraActivity.imageTextFour, cameraActivity.imageTextFive, cameraActivity.imageTextSix, cameraActivity.imageTextSeven, cameraActivity.imageTextEight);
            cameraActivity.pageNavigator.releaseCameraAndShow(cameraActivity.cameraPager.getCurrentItem(), cameraActivity.cameraPager, 0);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
            cameraActivity.previousLayout.setVisibility(View.INVISIBLE);
        }
    }
}
