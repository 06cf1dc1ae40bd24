/*
 * Click handler that asks mediaHelper.releaseCameraAndShow to move the camera pager from its
 * current page to page 12. Nothing happens when page 12 is already shown.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class GoToPageClickListener implements View.OnClickListener {

    public final Main_Camera_Preview_Activity activity;

    public GoToPageClickListener(Main_Camera_Preview_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.cameraPager.getCurrentItem() != 12) {
            this.activity.mediaHelper.releaseCameraAndShow(this.activity.cameraPager.getCurrentItem(), this.activity.cameraPager, 12);
        }
    }
}
