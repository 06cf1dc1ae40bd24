/*
 * Picture callback for CameraFragment4. It builds the path sixth_image.jpg in the public Pictures
 * folder under "MyCameraApp/Sixth", creating the folder if needed. It records that file at index 5
 * of the owner's savedImages, increments NetworkUtils.counter, and hands the file and JPEG bytes
 * to the owner's saveCallback. The file name is fixed, so every capture targets the same file.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureSaver2 implements Camera.PictureCallback {

    public final CameraFragment4 owner;

    public PictureSaver2 (CameraFragment4 owner) {
        this.owner = owner;
    }
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File photo;
        File pictureFile8 = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/Sixth");
        if (!pictureFile8.exists()) {


            if (!pictureFile8.mkdirs()) {
                photo = null;
            } else {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                photo = new File(pictureFile8.getPath(), "sixth_image.jpg");
            }
        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            photo = new File(pictureFile8.getPath(), "sixth_image.jpg");

        }
        // add inserts and shifts later entries right, so the list needs at least five entries.
        // When mkdirs fails, null is inserted and the counter still increments before the method
        // returns.
        owner.savedImages.add(5, photo);
        NetworkUtils.counter++;
        if (photo == null) {
            return;
        }

        try {


            if (owner.frontCamera) {
                // The bytes are not written here; onPhotoSaved receives them together with the
                // target file.
                owner.saveCallback.onPhotoSaved(photo, data);
                Toast.makeText(owner.getActivity(),"Image taken",Toast.LENGTH_SHORT).show();
            } else {
                owner.saveCallback.onPhotoSaved(photo, data);
                Toast.makeText(owner.getActivity(),"Image taken",Toast.LENGTH_SHORT).show();
            }



        } catch (Exception e) {
        }
    }

}
