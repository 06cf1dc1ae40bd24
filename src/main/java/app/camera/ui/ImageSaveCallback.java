/*
 * JPEG picture callback for CameraFragment6 that stores each shot as fifth_image.jpg under
 * Pictures/MyCameraApp/Fifth in public external storage. It records the file at index 4 of the
 * owner's imageFiles and increments NetworkUtils.counter. It then hands the bytes to the owner's
 * saveCallback and shows an "Image taken" toast.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageSaveCallback implements Camera.PictureCallback {

    public final CameraFragment6 owner;

    @Override
    public void onPictureTaken(byte[] payload, Camera camera1) {


        File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/Fifth");

        File imageFile = null;
        // If the directory is missing and cannot be created, imageFile stays null. Null is still
        // stored at index 4 and the counter still rises, but nothing is saved.
        if (!mediaDir.exists() && !mediaDir.mkdirs()) {

        } else {

            String Path = mediaDir.getPath();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The file name is fixed, so every shot targets the same file.
            imageFile = new File(Path, "fifth_image.jpg");
        }
        ArrayList<File> arrayList = this.owner.imageFiles;
        // add(4, …) needs at least four entries in imageFiles or it throws
        // IndexOutOfBoundsException. The first shot inserts the entry; later shots replace it.
        if (arrayList.size() > 4) {
            arrayList.set(4, imageFile);
        } else {
            arrayList.add(4, imageFile);
        }
        // Incremented for every callback, including those where the save is skipped.
        NetworkUtils.counter++;


        // Both branches do the same thing: return on a null file, otherwise save and show the
        // toast. Any exception from saving or the toast is ignored.
        if (CameraFragment6.busy) {
            if (imageFile == null) {
                return;
            } else {
                try {
                    this.owner.saveCallback.savePicture(imageFile, payload);
                    Toast.makeText(this.owner.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        } else {
            if (imageFile == null) {
                return;
            } else {

                try {
                    this.owner.saveCallback.savePicture(imageFile, payload);
                    Toast.makeText(this.owner.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public ImageSaveCallback(CameraFragment6 cameraFragment6) {
        this.owner = cameraFragment6;
    }
}
