/*
 * Runnable, built from the camera activity's save task, that turns the captured output file into a
 * timestamped image. It shows that image in the static main image view with a bottom-up animation,
 * moves the pager to item 2, then writes a transformed copy back over the output file. The camera
 * fragment's static busy flag picks the transform: a 270 degree rotation plus a horizontal mirror
 * when set, 90 degrees otherwise. The file is decoded from disk separately for the preview and for
 * the saved copy.
 */
package app.camera.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import app.camera.ui.CameraFragment5;

import com.synerio.app.synerio.edit_album_image.Edit_Image_Camera_Activity;

public class LoadCapturedImageTask implements Runnable {

    public final Edit_Image_Camera_Activity.SaveImageTask activityHolder;

    public LoadCapturedImageTask(Edit_Image_Camera_Activity.SaveImageTask activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void run() {
        // The output file becomes a string through concatenation, and every later decode reads the
        // path returned here.
        String imagePath = activityHolder.cameraActivity.imageSettings.saveTimestampedImage("" + activityHolder.cameraActivity.outputFile);

        Edit_Image_Camera_Activity.mainImage.setVisibility(View.VISIBLE);
        Edit_Image_Camera_Activity.mainImage.startAnimation(activityHolder.cameraActivity.bottomUpAnimation);

        if (CameraFragment5.isBusy) {
            Edit_Image_Camera_Activity.mainImage.setImageBitmap(activityHolder.cameraActivity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 270.0F));
        } else {
            Edit_Image_Camera_Activity.mainImage.setImageBitmap(activityHolder.cameraActivity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 90.0F));
        }

        activityHolder.cameraActivity.cameraPager.setCurrentItem(2);

        Bitmap deleteBitmap;
        if (CameraFragment5.isBusy) {
            Bitmap capturedBitmap = BitmapFactory.decodeFile(imagePath);
            new Matrix().preRotate(90.0F);
            Matrix matrix = new Matrix();
            // Mirror horizontally, then rotate by 270 degrees
            Matrix mirrorMatrix = new Matrix();
            // The values are a row-major 3x3 matrix, and the -1 in the top-left corner negates x,
            // which flips the image horizontally.
            mirrorMatrix.setValues(new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
            matrix.postConcat(mirrorMatrix);
            matrix.preRotate(270.0F);
            deleteBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(), matrix, true);
        } else {
            deleteBitmap = activityHolder.cameraActivity.rotateBitmap(BitmapFactory.decodeFile(imagePath), 90.0F);
        }

        Edit_Image_Camera_Activity.saveBitmap(activityHolder.cameraActivity, deleteBitmap, activityHolder.cameraActivity.outputFile);
    }
}
