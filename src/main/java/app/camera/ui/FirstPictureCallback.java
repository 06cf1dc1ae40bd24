/*
 * Receives JPEG bytes from the camera, hands them with the target file to the owner's
 * saveListener, and shows an "Image taken" toast. The target is named first_image.jpg inside
 * MyCameraApp/First under the public Pictures folder, so every capture uses that one name. The
 * target is null only when the folder is missing and cannot be created.
 */
package app.camera.ui;

import app.resources2.util.NetworkUtils;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FirstPictureCallback implements Camera.PictureCallback {
    public final CameraFragment5 owner;

    public FirstPictureCallback(CameraFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "MyCameraApp/First");
        File pictureFile;
        // mkdirs runs only when the folder is missing. An existing folder and a successful
        // creation both lead to the fixed file name.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            pictureFile = null;
        } else {
            new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            pictureFile = new File(mediaStorageDir.getPath(), "first_image.jpg");
        }
        owner.imageDir = pictureFile;

        // The file goes to the front of imageFiles even when it is null, moving earlier entries
        // back by one.
        owner.imageFiles.add(0, owner.imageDir);
        // captureCount takes the old value of NetworkUtils.counter, which then grows by one, also
        // before the null check.
        owner.captureCount = NetworkUtils.counter;
        NetworkUtils.counter = owner.captureCount + 1;
        if (owner.imageDir == null) {

            return;
        }

        try {
            if (CameraFragment5.isBusy) {
                owner.saveListener.onImageSaved(owner.imageDir, bytes);
                Toast.makeText(owner.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
            } else {
                owner.saveListener.onImageSaved(owner.imageDir, bytes);
                Toast.makeText(owner.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ee) {
        }
    }
}
