/*
 * Click handler that switches the preview pager to page 12 when it is on another page: it recolors
 * the labels with the seventh label passed first, releases the camera and shows page 12 through
 * the media helper, and makes both the next and previous controls visible.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PreviewPageTwelveClickListener implements View.OnClickListener{
    public final Main_Camera_Preview_Activity activity;

    public PreviewPageTwelveClickListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cameraPager.getCurrentItem() != 12) {
            activity.labelUpdater.applyTextColors( activity.imageTextSeven,activity.imageTextSix, activity.imageTextFive, activity.imageTextFour, activity.imageTextThree,  activity.imageTextTwo, activity.imageTextOne, activity.imageTextEight);
            activity.mediaHelper.releaseCameraAndShow(activity.cameraPager.getCurrentItem(), activity.cameraPager, 12);
            activity.nextLayout.setVisibility(View.VISIBLE);
            activity.previousLayout.setVisibility(View.VISIBLE);
        }
    }
}
