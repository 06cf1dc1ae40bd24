package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class ScrollToFirstPageListener implements View.OnClickListener {
    public final Main_Camera_Preview_Activity activity;

    public ScrollToFirstPageListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // releaseCameraAndShow is only called when the pager is off the first page, with the current item
        // and target 0.
        if (activity.cameraPager.getCurrentItem()!=0)
        {
            activity.mediaHelper.releaseCameraAndShow(activity.cameraPager.getCurrentItem(),activity.cameraPager, 0);
        }
    }
}
