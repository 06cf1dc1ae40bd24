/*
 * Advances Main_Camera_Preview_Activity to pager item 8, unless it is already there, after
 * updating the label colours, and then shows both navigation controls.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PreviewNextClickListener implements View.OnClickListener {

    public final Main_Camera_Preview_Activity activity;

    public PreviewNextClickListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At item 8 the tap does nothing.
        if (activity.cameraPager.getCurrentItem() != 8) {
            // The labels are passed five, four, three, two, one, then six, seven, eight;
            // applyTextColors receives them in that order.
            activity.labelUpdater.applyTextColors(
                    activity.imageTextFive,
                    activity.imageTextFour,
                    activity.imageTextThree,
                    activity.imageTextTwo,
                    activity.imageTextOne,
                    activity.imageTextSix,
                    activity.imageTextSeven,
                    activity.imageTextEight
            );

            // Passes the current item, the pager and target item 8 to the media helper.
            activity.mediaHelper.releaseCameraAndShow(
                    activity.cameraPager.getCurrentItem(),
                    activity.cameraPager,
                    8);

            activity.nextLayout.setVisibility(View.VISIBLE);
            activity.previousLayout.setVisibility(View.VISIBLE);
        }
    }

}
