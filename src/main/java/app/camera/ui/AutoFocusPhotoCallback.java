/*
 * Takes a picture once autofocus finishes, whether or not focusing succeeded, handing the camera
 * the fragment's shutter, raw and JPEG callbacks.
 */
package app.camera.ui;

import android.hardware.Camera;

public class AutoFocusPhotoCallback implements Camera.AutoFocusCallback {
   public final CameraFragment4 fragment;

   public AutoFocusPhotoCallback(CameraFragment4 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAutoFocus(boolean success, Camera camera) {
      camera.takePicture(fragment.shutterCallback,
              fragment.rawPictureCallback,
              fragment.jpegPictureCallback);
   }
}
