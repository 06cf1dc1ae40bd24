/*
 * Click handler for the camera pager's page-2 button. When the pager is not already on page 2, it
 * recolours the eight page labels, hands the current page and target page 2 to the media helper's
 * releaseCameraAndShow, and makes the next and previous navigation layouts visible.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class CameraButtonListener implements View.OnClickListener{
    public CameraButtonListener(Main_Camera_Preview_Activity activity){
        this.activity = activity;
    }
    public final Main_Camera_Preview_Activity activity;

    @Override
    public void onClick(View view)
    {
        // A click while page 2 is already current does nothing at all.
        if (this.activity.cameraPager.getCurrentItem() != 2)
        {
            this.activity.labelUpdater.applyTextColors(this.activity.imageTextTwo, this.activity.imageTextOne, this.activity.imageTextThree, this.activity.imageTextFour, this.activity.imageTextFive, this.activity.imageTextSix, this.activity.imageTextSeven, this.activity.imageTextEight);

            // The page being left is read before the switch so the helper receives both it and the
            // target page.
            int currentItem = this.activity.cameraPager.getCurrentItem();
            this.activity.mediaHelper.releaseCameraAndShow(currentItem, this.activity.cameraPager, 2);
            this.activity.nextLayout.setVisibility(View.VISIBLE);
            this.activity.previousLayout.setVisibility(View.VISIBLE);
        }
    }
}
