/*
 * Runnable for the first photo: it gets an image path from the image helper and shows the image in
 * the first preview view with the activity's bottom-up animation. It then moves the pager to page
 * 2, decodes the file again and saves a rotated copy back to the first photo file.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class ThumbnailLoaderTask implements Runnable {
    public final Main_Camera_Preview_Activity.FirstPhotoSaveTask owner;

    public ThumbnailLoaderTask(Main_Camera_Preview_Activity.FirstPhotoSaveTask owner) {
        this.owner = owner;
    }

    public void run() {
        String imagePath = owner.activity.imageHelper.saveTimestampedImage(owner.activity.firstPhotoFile + "");
        Main_Camera_Preview_Activity.imageOne.setVisibility(ImageView.VISIBLE);
        Main_Camera_Preview_Activity.imageOne.startAnimation(owner.activity.bottomUpAnimation);
        // When CameraFragment5.isBusy is set, the thumbnail turns 270 degrees and the saved copy
        // is mirrored and turned 90; otherwise both turn 90.
        if (CameraFragment5.isBusy) {
            Main_Camera_Preview_Activity.imageOne.setImageBitmap(owner.activity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 270));
        } else {
            Main_Camera_Preview_Activity.imageOne.setImageBitmap(owner.activity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 90));
        }
        owner.activity.cameraPager.setCurrentItem(2);
        Bitmap bitmap = null;
        if (CameraFragment5.isBusy) {
            bitmap = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(owner.activity, BitmapFactory.decodeFile(imagePath), 90);
        } else {
            bitmap = owner.activity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 90);
        }
        Main_Camera_Preview_Activity.saveJpegSeventh(owner.activity, bitmap, owner.activity.firstPhotoFile);
    }
}
