/*
 * Click handler for the camera activity's pager that acts only when the current page is not 2. It
 * recolours the eight text labels through textFont.applyTextColors, with imageTextTwo passed
 * first. It then passes the current page and target 2 to pageNavigator.releaseCameraAndShow, and
 * shows both the next and previous buttons.
 */
package app.camera.listeners;

import android.view.View;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

public class ViewPagerNavListener implements View.OnClickListener {

    private final Edit_Image_Camera_Activity cameraActivity;

    public ViewPagerNavListener(Edit_Image_Camera_Activity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onClick(View view) {
        if (cameraActivity.cameraPager.getCurrentItem() != 2) {
            cameraActivity.textFont.applyTextColors(cameraActivity.imageTextTwo, cameraActivity.imageTextOne, cameraActivity.imageTextThree,cameraActivity.imageTextFour, cameraActivity.imageTextFive, cameraActivity.imageTextSix, cameraActivity.imageTextSeven,cameraActivity.imageTextEight);
            int pageNumber = cameraActivity.cameraPager.getCurrentItem();
            cameraActivity.pageNavigator.releaseCameraAndShow(pageNumber,cameraActivity.cameraPager, 2);
            cameraActivity.nextLayout.setVisibility(View.VISIBLE);
            cameraActivity.previousLayout.setVisibility(View.VISIBLE);
        }
    }

}
