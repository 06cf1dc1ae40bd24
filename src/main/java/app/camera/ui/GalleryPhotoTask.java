/*
 * Handles the eighth photo. It gets an image path from saveTimestampedImage for the eighth photo
 * file, slides imageTwo in showing that image and moves the pager to page 4. It then saves a
 * turned copy through saveJpegEighth. CameraFragment3.usingFrontCamera decides how the image is
 * turned for both the display and the saved copy.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

/**
 * Shows the eighth captured photo, moves the pager and saves a rotated copy.
 */
public class GalleryPhotoTask implements Runnable {
	public final Main_Camera_Preview_Activity.EighthPhotoSaveTask owner;

	public GalleryPhotoTask(Main_Camera_Preview_Activity.EighthPhotoSaveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String imageFilePath = owner.mainActivity.imageHelper.saveTimestampedImage(""
				+ owner.mainActivity.eighthPhotoFile);
		Main_Camera_Preview_Activity.imageTwo.setVisibility(View.VISIBLE);
		Main_Camera_Preview_Activity.imageTwo.startAnimation(owner.mainActivity.bottomUpAnimation);
		// The display is turned 270 degrees when the front camera was in use, and 90 degrees
		// otherwise.
		if (CameraFragment3.usingFrontCamera) {
			Main_Camera_Preview_Activity.imageTwo.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 270));
		} else {
			Main_Camera_Preview_Activity.imageTwo.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90));
		}
		owner.mainActivity.cameraPager.setCurrentItem(4);
		Bitmap bitmap2 = null;
		// The saved copy is turned 90 degrees either way; for the front camera it goes through
		// mirrorAndRotateBitmap instead of rotateBitmap. The file is decoded again for each use.
		if (CameraFragment3.usingFrontCamera) {
			bitmap2 = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(owner.mainActivity,
					BitmapFactory.decodeFile(imageFilePath), 90);
		} else {
			bitmap2 = owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90);
		}
		Main_Camera_Preview_Activity.saveJpegEighth(owner.mainActivity, bitmap2,
				owner.mainActivity.eighthPhotoFile);
	}
}
