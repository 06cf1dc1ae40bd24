/*
 * Passes the current pager position, the pager and target page 2 to
 * mediaHelper.releaseCameraAndShow.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PageSelectListener implements View.OnClickListener {

    public final Main_Camera_Preview_Activity activity;
    public PageSelectListener(Main_Camera_Preview_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A click while page 2 is already showing does nothing.
        if (activity.cameraPager.getCurrentItem() != 2) {
            int selectedIndex = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(selectedIndex, activity.cameraPager, 2);
        }

    }
}
