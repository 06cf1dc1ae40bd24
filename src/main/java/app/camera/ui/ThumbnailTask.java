/*
 * Handles the second photo. It gets an image path from saveTimestampedImage for the second photo
 * file, slides imageFour in showing that image and moves the pager to page 8. It then saves a
 * turned copy through saveJpegSecond. CameraFragment7.isSimulated decides how the image is turned
 * for both the display and the saved copy.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

/**
 * Shows the second captured photo, moves the pager and saves a rotated copy.
 */
public class ThumbnailTask implements Runnable {
	public final Main_Camera_Preview_Activity.SecondPhotoSaveTask owner;

	public ThumbnailTask(Main_Camera_Preview_Activity.SecondPhotoSaveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String imageFilePath = owner.mainActivity.imageHelper.saveTimestampedImage("" + owner.mainActivity.secondPhotoFile);
		Main_Camera_Preview_Activity.imageFour.setVisibility(View.VISIBLE);
		Main_Camera_Preview_Activity.imageFour.startAnimation(owner.mainActivity.bottomUpAnimation);
		// The display is turned 270 degrees when isSimulated is set, and 90 degrees otherwise.
		if (CameraFragment7.isSimulated) {
			Main_Camera_Preview_Activity.imageFour.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 270));
		} else {
			Main_Camera_Preview_Activity.imageFour.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90));
		}
		owner.mainActivity.cameraPager.setCurrentItem(8);
		Bitmap bitmap2 = null;
		// The saved copy is always turned 90 degrees; when isSimulated is set it goes through
		// mirrorAndRotateBitmap instead. The file is decoded again for each use.
		if (CameraFragment7.isSimulated) {
			bitmap2 = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(owner.mainActivity,
					BitmapFactory.decodeFile(imageFilePath), 90);
		} else {
			bitmap2 = owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90);
		}
		Main_Camera_Preview_Activity.saveJpegSecond(owner.mainActivity, bitmap2,
				owner.mainActivity.secondPhotoFile);
	}
}
