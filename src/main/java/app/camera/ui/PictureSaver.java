/*
 * JPEG callback for the owning fragment: it resolves a file named seven_image.jpg in a Pictures
 * subfolder, records it at index 6 of the fragment's photo list, bumps a shared counter and hands
 * the bytes to the fragment's photo listener, followed by a short toast.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureSaver implements Camera.PictureCallback {

    public final CameraFragment2 fragment;

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyCameraApp/Seven");

        File imageFile = null;

        // If the folder is missing and cannot be created, the file stays null; it is still
        // inserted into the list and counted before the early return below.
        if (!folder.exists() && !folder.mkdirs())
            imageFile = null;
        else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = dateFormat.format(new Date());
            // The name is fixed, so every capture targets the same path.
            imageFile = new File(folder.getPath() , "seven_image" + ".jpg");
        }


        fragment.photoFiles.add(6, imageFile);

        NetworkUtils.counter = NetworkUtils.counter + 1;

        if (imageFile == null) return;

        try {

            if(fragment.flashUnavailable) {

                fragment.photoListener.onPictureSaved2(imageFile, bytes);
                Toast.makeText(fragment.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
            }
            else{

                fragment.photoListener.onPictureSaved2(imageFile, bytes);
                Toast.makeText(fragment.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception ignored) {
        }
    }

    public PictureSaver(CameraFragment2 fragment) {
        this.fragment = fragment;
    }
}
