/*
 * Finishes the seventh photo on Main_Camera_Preview_Activity: saves a timestamped copy, shows it
 * in imageSix, moves the pager to item 12 and writes the rotated image back to the photo file.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class LoadImageTask implements Runnable {

    public final Main_Camera_Preview_Activity.SeventhPhotoSaveTask loader;

    public LoadImageTask(Main_Camera_Preview_Activity.SeventhPhotoSaveTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The timestamped copy at imgPath is decoded three times below, once per bitmap.
        String imgPath =
                loader.activity.imageHelper.saveTimestampedImage("" + loader.activity.seventhPhotoFile);

        Main_Camera_Preview_Activity.imageSix.setVisibility(View.VISIBLE);
        Main_Camera_Preview_Activity.imageSix.startAnimation(loader.activity.bottomUpAnimation);

        // Display rotation depends on the static front-camera flag: 270 degrees for the front
        // camera and 90 for the back.
        if (CameraFragment4.frontCamera) {
            Main_Camera_Preview_Activity.imageSix.setImageBitmap(
                    loader.activity.rotateBitmap(BitmapFactory.decodeFile(imgPath), 270.0f)
            );
        } else {
            Main_Camera_Preview_Activity.imageSix.setImageBitmap(
                    loader.activity.rotateBitmap(BitmapFactory.decodeFile(imgPath), 90.0f)
            );
        }

        // Moves the pager to item 12.
        loader.activity.cameraPager.setCurrentItem(12);
        Bitmap finalBitmap;

        // The saved version differs from the displayed one: the front camera gets a mirror plus a
        // 90-degree turn, the back camera a plain 90-degree turn.
        if (CameraFragment4.frontCamera) {
            finalBitmap = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(
                    loader.activity,
                    BitmapFactory.decodeFile(imgPath),
                    90.0f
            );
        } else {
            finalBitmap =
                    loader.activity.rotateBitmap(
                            BitmapFactory.decodeFile(imgPath),
                            90.0f
                    );
        }

        // The final bitmap is written to seventhPhotoFile.
        Main_Camera_Preview_Activity.saveJpegFourth(loader.activity, finalBitmap, loader.activity.seventhPhotoFile);
    }

}
