/*
 * Runnable for the fourth photo: it gets an image path from the image helper and shows the image
 * in the third preview view with the activity's bottom-up animation. It then moves the pager to
 * page 6, decodes the file again and saves a rotated copy back to the fourth photo file.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class SecondThumbnailLoaderTask implements Runnable {
    public final Main_Camera_Preview_Activity.FourthPhotoSaveTask owner;

    public SecondThumbnailLoaderTask(Main_Camera_Preview_Activity.FourthPhotoSaveTask owner) {
        this.owner = owner;
    }

    public void run() {
        String imagePath = owner.activity.imageHelper.saveTimestampedImage(owner.activity.fourthPhotoFile + "");
        Main_Camera_Preview_Activity.imageThree.setVisibility(ImageView.VISIBLE);
        Main_Camera_Preview_Activity.imageThree.startAnimation(owner.activity.bottomUpAnimation);
        // When CameraFragment.isCaptureBusy is set, the thumbnail turns 270 degrees and the saved
        // copy is mirrored and turned 90; otherwise both turn 90.
        if (CameraFragment.isCaptureBusy) {
            Main_Camera_Preview_Activity.imageThree.setImageBitmap(owner.activity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 270));
        } else {
            Main_Camera_Preview_Activity.imageThree.setImageBitmap(owner.activity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 90));
        }
        owner.activity.cameraPager.setCurrentItem(6);
        Bitmap bitmap = null;
        if (CameraFragment.isCaptureBusy) {
            bitmap = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(owner.activity, BitmapFactory.decodeFile(imagePath), 90);
        } else {
            bitmap = owner.activity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 90);
        }
        Main_Camera_Preview_Activity.saveJpegFirst(owner.activity, bitmap, owner.activity.fourthPhotoFile);
    }
}
