/*
 * Clears the first photo slot on click. Index 0 of the shared imageFiles becomes
 * fragment.outputDir, the First pictures folder is emptied, pending files are dropped, and
 * CameraFragment5 returns to capture mode with its preview images hidden. If first-photo tags
 * exist, the four tag and coordinate strings are blanked and loadTags redraws from clickedView.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.File;

public class FirstResetListener implements View.OnClickListener {
   public final CameraFragment5 fragment;
   public final View clickedView;

   public FirstResetListener(CameraFragment5 fragment, View clickedView) {
      this.fragment = fragment;
      this.clickedView = clickedView;
   }

   @Override
   public void onClick(View v) {
      // Swapping index 0 keeps the other slots in place; an empty list throws
      // IndexOutOfBoundsException here.
      Main_Camera_Preview_Activity.imageFiles.remove(0);
      Main_Camera_Preview_Activity.imageFiles.add(0, fragment.outputDir);

      File folder = fragment.fileManager.resolveStorageFile("/Pictures/MyCameraApp/First");
      fragment.helper.clearDirectory(folder);
      fragment.hideCamera.setVisibility(View.GONE);
      fragment.imageFirst.setVisibility(View.INVISIBLE);
      fragment.expandLayout.setVisibility(View.GONE);
      fragment.pendingFiles.clear();
      Main_Camera_Preview_Activity.imageOne.setVisibility(View.INVISIBLE);
      CameraFragment5 cameraFragment5 = fragment;
      cameraFragment5.frontCameraLayout.setVisibility(View.VISIBLE);
      cameraFragment5.captureBtn.setVisibility(View.VISIBLE);
      cameraFragment5.flashIconLayout.setVisibility(View.VISIBLE);
      cameraFragment5.deleteRightLayout.setVisibility(View.GONE);
      // Only a non-empty firsttags triggers the reset, so all four keys end up empty before
      // loadTags runs.
      if (!fragment.tagPrefs.prefs.getString("firsttags", "").equals("")) {

         fragment.tagPrefs.editor.putString("firsttags", "");
         fragment.tagPrefs.editor.commit();
         fragment.tagPrefs.editor.putString("firstnotes", "");
         fragment.tagPrefs.editor.commit();
         fragment.tagPrefs.editor.putString("x_cordinates", "");
         fragment.tagPrefs.editor.commit();
         fragment.tagPrefs.editor.putString("y_cordinates", "");
         fragment.tagPrefs.editor.commit();
         fragment.loadTags(clickedView);
      }
   }
}
