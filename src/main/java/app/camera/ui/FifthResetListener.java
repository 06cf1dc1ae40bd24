/*
 * Clears the fifth photo slot on click. The shared imageFiles entry at index 4 becomes a
 * placeholder File("xyz"), the Fifth pictures folder is emptied, and CameraFragment6 returns to
 * capture mode with the preview image hidden. If tags were saved for this photo, their four
 * preference strings are blanked and the fragment redraws its tags from clickedView.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class FifthResetListener implements View.OnClickListener {
   public final CameraFragment6 fragment;
   public final View clickedView;

   public FifthResetListener(CameraFragment6 fragment, View clickedView) {
      this.fragment = fragment;
      this.clickedView = clickedView;
   }

   @Override
   public void onClick(View v) {
      fragment.placeholderFile = new File("xyz");
      // Removing and then adding at 4 keeps the list size and the other slots in place; the list
      // needs at least five entries or this throws IndexOutOfBoundsException.
      Main_Camera_Preview_Activity.imageFiles.remove(4);
      Main_Camera_Preview_Activity.imageFiles.add(4, fragment.placeholderFile);
      File sdCard = fragment.fileHelper.resolveStorageFile("/Pictures/MyCameraApp/Fifth");

      fragment.tempFileHelper.clearDirectory(sdCard);
      fragment.hideCameraLayout.setVisibility(View.GONE);
      fragment.firstImageView.setVisibility(View.INVISIBLE);
      fragment.expandIcon.setVisibility(View.GONE);
      Main_Camera_Preview_Activity.imageFive.setVisibility(View.INVISIBLE);
      CameraFragment6 cameraFragment6 = fragment;
      cameraFragment6.frontCameraLayout.setVisibility(View.VISIBLE);
      cameraFragment6.captureButton.setVisibility(View.VISIBLE);
      cameraFragment6.flashIconLayout.setVisibility(View.VISIBLE);
      cameraFragment6.deleteRightLayout.setVisibility(View.GONE);
      // Tags are cleared and redrawn only when some exist; each commit writes its key
      // synchronously before the next put.
      if (!fragment.prefHelper.prefs.getString("Fifthtags", "").equals("")) {
         fragment.prefHelper.editor.putString("Fifthtags", "");
         fragment.prefHelper.editor.commit();
         fragment.prefHelper.editor.putString("Fifthnotes", "");
         fragment.prefHelper.editor.commit();
         fragment.prefHelper.editor.putString("fifth_x_cordinates", "");
         fragment.prefHelper.editor.commit();
         fragment.prefHelper.editor.putString("fifth_y_cordinates", "");
         fragment.prefHelper.editor.commit();
         fragment.restoreTags(clickedView);
      }
   }
}
