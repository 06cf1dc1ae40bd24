package app.camera.listeners;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Saves the captured picture as MyCameraApp/First/first_image.jpg in the public Pictures directory. */
public class PictureSaveCallback implements Camera.PictureCallback {

    private final CameraFragment fragment;

    public PictureSaveCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/First");
        // root is kept only if it already exists or mkdirs succeeds. Otherwise no target file is
        // chosen.
        File imagesFolder = (!root.exists() && !root.mkdirs()) ? null : root;
        File image = null;
        if (imagesFolder != null) {
            new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The file name is fixed, so each capture targets the same first_image.jpg in this
            // folder.
            image = new File(imagesFolder.getPath(), "first_image.jpg");
        }
        fragment.imageFile = image;
        fragment.photoFiles.add(0, fragment.imageFile);
        // photoCount takes the counter before it is incremented. For example, counter 3 gives
        // photoCount 3 and leaves counter at 4.
        fragment.photoCount = NetworkUtils.counter;
        ++NetworkUtils.counter;
        // Saving and the toast happen only when a target file exists. Exceptions from saving are
        // caught and dropped.
        if (fragment.imageFile == null) return;
        try {
            if (CameraFragment.isFrontCamera) {
                fragment.pictureListener.onPhotoSaved(fragment.imageFile, data);
                Toast.makeText(fragment.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
            } else {
                fragment.pictureListener.onPhotoSaved(fragment.imageFile, data);
                Toast.makeText(fragment.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
