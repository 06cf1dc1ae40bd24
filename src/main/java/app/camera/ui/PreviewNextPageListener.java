/*
 * Moves the camera pager to page 6 on click unless it is already there. It recolours the eight
 * label views, passes the current index and target 6 to mediaHelper.releaseCameraAndShow, then
 * shows the next and previous controls.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PreviewNextPageListener implements View.OnClickListener {
   public final Main_Camera_Preview_Activity activity;

   public PreviewNextPageListener(Main_Camera_Preview_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // When page 6 is already showing, a click does nothing.
      if (activity.cameraPager.getCurrentItem() != 6) {
         activity.labelUpdater.applyTextColors(activity.imageTextFour, activity.imageTextThree, activity.imageTextTwo, activity.imageTextOne, activity.imageTextFive, activity.imageTextSix, activity.imageTextSeven, activity.imageTextEight);
         int currentItemIndex = activity.cameraPager.getCurrentItem();
         activity.mediaHelper.releaseCameraAndShow(currentItemIndex,
                 activity.cameraPager,
                 6);
         activity.nextLayout.setVisibility(View.VISIBLE);
         activity.previousLayout.setVisibility(View.VISIBLE);
      }
   }
}
