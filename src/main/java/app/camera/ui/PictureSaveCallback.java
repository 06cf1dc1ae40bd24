/*
 * Handles the JPEG bytes of a capture for the third photo slot. It targets
 * Pictures/MyCameraApp/Third/third_image.jpg on shared external storage, records that file at
 * index 2 of the fragment's imageFiles and increments NetworkUtils.counter. When a file was
 * chosen, the bytes and the file go to the fragment's listener through savePicture2, and a short
 * toast confirms; any exception there is ignored.
 */
package app.camera.ui;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureSaveCallback implements Camera.PictureCallback {
    public final CameraFragment fragment;

    public PictureSaveCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File thirdImageFile;
        File evaluatedFile;
        File directory;

        directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"MyCameraApp/Third");

        // mkdirs runs only when the folder is missing; if it fails the file is null and nothing is
        // saved, though null is still added to the list.
        if (!directory.exists() && !directory.mkdirs()) {
            thirdImageFile = null;
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The name is fixed, so every capture targets the same path.
            evaluatedFile = new File(directory.getPath(), "third_image.jpg");
            thirdImageFile = evaluatedFile;
        }

        // add(2, ...) inserts and shifts later entries right; it needs at least two entries
        // already.
        fragment.imageFiles.add(2, thirdImageFile);
       ArrayList<File> imageFiles = fragment.imageFiles;
       NetworkUtils.counter++;

       if(thirdImageFile != null) {
           try {
               boolean condition = CameraFragment.isCaptureBusy;
               Context context = null;
               if (condition) {
               fragment.listener.savePicture2(thirdImageFile, data);
               context= fragment.getActivity();
           } else {
               fragment.listener.savePicture2(thirdImageFile, data);
               context= fragment.getActivity();
               }
           Toast.makeText(context, "Image taken", Toast.LENGTH_SHORT).show();
           }

           catch (Exception ignored) {}
           }

    }
}
