/*
 * Runs the fifth-photo display and save step. It gets a timestamped image path for the activity's
 * fifthPhotoFile from imageHelper, shows that image in imageSeven with the bottom-up animation,
 * moves the pager to page 14, and saves a rotated bitmap back through saveJpegFifth.
 * CameraFragment2.flashUnavailable picks the transforms: when true, display at 270 degrees and
 * save mirrored at 90; when false, plain 90 degrees for both.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class PreviewImageLoader implements Runnable {
   public final Main_Camera_Preview_Activity.FifthPhotoSaveTask task;

   public PreviewImageLoader(Main_Camera_Preview_Activity.FifthPhotoSaveTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      String p = task.activity.imageHelper.saveTimestampedImage("" + task.activity.fifthPhotoFile);
      Main_Camera_Preview_Activity.imageSeven.setVisibility(View.VISIBLE);
      Main_Camera_Preview_Activity.imageSeven.startAnimation(task.activity.bottomUpAnimation);

      if (CameraFragment2.flashUnavailable) {
         Main_Camera_Preview_Activity.imageSeven.setImageBitmap(task.activity.rotateBitmap(BitmapFactory.decodeFile(p), 270.0f));
      } else {
         Main_Camera_Preview_Activity.imageSeven.setImageBitmap(
                 task.activity.rotateBitmap(BitmapFactory.decodeFile(p), 90.0f));
      }

      task.activity.cameraPager.setCurrentItem(14);

      // Decodes p again rather than reusing the shown bitmap, so the saved image is built straight
      // from the file.
      Bitmap b = CameraFragment2.flashUnavailable
              ? Main_Camera_Preview_Activity.mirrorAndRotateBitmap(task.activity, BitmapFactory.decodeFile(p), 90.0f)
              : task.activity.rotateBitmap(BitmapFactory.decodeFile(p), 90.0f);

      Main_Camera_Preview_Activity.saveJpegFifth(task.activity, b, task.activity.fifthPhotoFile);
   }
}
