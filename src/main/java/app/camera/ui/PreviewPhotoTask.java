/*
 * Handles the sixth photo. It gets an image path from saveTimestampedImage for the sixth photo
 * file and slides imageEight in showing that image. It then saves a turned copy through
 * saveJpegSixth. Unlike the other photo tasks, it does not move the pager.
 * CameraFragment8.flashUnavailable decides how the image is turned for both the display and the
 * saved copy.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

/**
 * Shows the sixth captured photo and saves a rotated copy of it.
 */
public class PreviewPhotoTask implements Runnable {
	public final Main_Camera_Preview_Activity.SixthPhotoSaveTask owner;

	public PreviewPhotoTask(Main_Camera_Preview_Activity.SixthPhotoSaveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String imageFilePath = owner.mainActivity.imageHelper.saveTimestampedImage(""
				+ owner.mainActivity.sixthPhotoFile);
		Main_Camera_Preview_Activity.imageEight.setVisibility(View.VISIBLE);
		Main_Camera_Preview_Activity.imageEight.startAnimation(owner.mainActivity.bottomUpAnimation);
		// The display is turned 270 degrees when the flag is set, and 90 degrees otherwise.
		if (CameraFragment8.flashUnavailable) {
			Main_Camera_Preview_Activity.imageEight.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 270));
		} else {
			Main_Camera_Preview_Activity.imageEight.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90));
		}
		Bitmap bitmap2 = null;
		// The saved copy is always turned 90 degrees; when the flag is set it goes through
		// mirrorAndRotateBitmap instead. The image is decoded from disk again for each use.
		if (CameraFragment8.flashUnavailable) {
			bitmap2 = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(owner.mainActivity,
					BitmapFactory.decodeFile(imageFilePath), 90);
		} else {
			bitmap2 = owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90);
		}
		Main_Camera_Preview_Activity.saveJpegSixth(owner.mainActivity, bitmap2,
				owner.mainActivity.sixthPhotoFile);
	}
}
