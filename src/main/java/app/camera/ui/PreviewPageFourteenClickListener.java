/*
 * Click handler that moves the preview pager to page 14 unless it is already there: it applies
 * label colors with the eighth label passed first, has the media helper release the camera and
 * show page 14, then hides the next control and shows the previous one.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PreviewPageFourteenClickListener implements View.OnClickListener{
    public final Main_Camera_Preview_Activity activity;

    public PreviewPageFourteenClickListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cameraPager.getCurrentItem() != 14) {
            activity.labelUpdater.applyTextColors( activity.imageTextEight,activity.imageTextSeven, activity.imageTextSix, activity.imageTextFive, activity.imageTextFour,  activity.imageTextThree, activity.imageTextTwo, activity.imageTextOne);
            activity.mediaHelper.releaseCameraAndShow(activity.cameraPager.getCurrentItem(), activity.cameraPager, 14);
            activity.nextLayout.setVisibility(View.INVISIBLE);
            activity.previousLayout.setVisibility(View.VISIBLE);
        }
    }
}
