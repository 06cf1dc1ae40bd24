/*
 * Jumps the camera pager straight to page 14 through mediaHelper.releaseCameraAndShow, which gets
 * the current page and the target; on page 14 already, the click does nothing.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class JumpToLastPageListener implements View.OnClickListener {
    public final Main_Camera_Preview_Activity activity;
    public JumpToLastPageListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if(activity.cameraPager.getCurrentItem() != 14) {
            int currentTab = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(currentTab, activity.cameraPager, 14);
        }
    }
}
