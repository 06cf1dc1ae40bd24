package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PagerTabClickListener8 implements View.OnClickListener {
    public final Main_Camera_Preview_Activity activity;

    public PagerTabClickListener8(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Acts only when the pager is not already on page 8. releaseCameraAndShow receives the old index and
        // target 8.
        if (activity.cameraPager.getCurrentItem() != 8) {
            int oldPosition = activity.cameraPager.getCurrentItem();
            activity.mediaHelper.releaseCameraAndShow(oldPosition, activity.cameraPager, 8);
        }
    }
}
