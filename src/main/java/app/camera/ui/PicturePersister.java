/*
 * JPEG callback for CameraFragment3 that builds a file path under the public
 * Pictures/MyCameraApp/Second folder, records it at index 1 of the fragment's image list, advances
 * the shared counter and passes the bytes to the host's save listener. The file name is always
 * second_image.jpg, so every capture targets the same path.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.resources2.util.NetworkUtils;

public class PicturePersister implements Camera.PictureCallback {

    public final CameraFragment3 owner;


    @Override
    public void onPictureTaken(byte       imgByteData[],
                               Camera imgCamera) {

        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "MyCameraApp/Second");

        File imgFile = null;
        // exists() is checked first, so mkdirs runs only when the folder is missing.
        if (storageDir.exists() || storageDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss").format(new Date());

            imgFile = new File(storageDir.getPath(), "second_image" + ".jpg");
        }

        this.owner.imageFiles.add(1, imgFile);
        ArrayList<File> size = this.owner.imageFiles;
        // pageIndex takes the counter's current value and the counter moves one past it; for
        // example, counter 4 gives pageIndex 4 and counter 5.
        owner.pageIndex = NetworkUtils.counter;
        NetworkUtils.counter = owner.pageIndex + 1;

        if (imgFile == null) {
            return;
        }

        try {

            // Both branches make the same call and show the same toast; any exception from the
            // listener is dropped.
            if (CameraFragment3.usingFrontCamera) {
                owner.saveListener.onEighthPhotoSaved(imgFile, imgByteData);
                Toast.makeText(owner.getActivity(), "Image taken",
                        Toast.LENGTH_SHORT).show();
            } else {

                owner.saveListener.onEighthPhotoSaved(imgFile, imgByteData);
                Toast.makeText(owner.getActivity(), "Image taken",
                        Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

        }
    }

    public PicturePersister(CameraFragment3 owner) {
        this.owner = owner;
    }
}
