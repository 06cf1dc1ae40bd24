package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PageBackClickListener implements android.view.View.OnClickListener {
    public final Main_Camera_Preview_Activity activity;

    public PageBackClickListener(Main_Camera_Preview_Activity mainCameraPreview) {
        activity = mainCameraPreview;
    }

    @Override
    public void onClick(View arg0) {
        // Does nothing on page 0. Otherwise it refreshes the eight labels and calls releaseCameraAndShow
        // with 0. It then shows next and hides previous, matching a first-page state.
        if (activity.cameraPager.getCurrentItem() != 0) {
            activity.labelUpdater.applyTextColors(activity.imageTextOne, activity.imageTextTwo, activity.imageTextThree, activity.imageTextFour, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
            activity.mediaHelper.releaseCameraAndShow(activity.cameraPager.getCurrentItem(), activity.cameraPager, 0);
            activity.nextLayout.setVisibility(View.VISIBLE);
            activity.previousLayout.setVisibility(View.INVISIBLE);

        }
    }
}
