/*
 * Handles the third photo. It gets an image path from saveTimestampedImage for the third photo
 * file, slides imageFive in showing that image and moves the pager to page 10. It then saves a
 * turned copy through saveJpegThird. CameraFragment6.busy decides how the image is turned for both
 * the display and the saved copy.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

/**
 * Shows the third captured photo, moves the pager and saves a rotated copy.
 */
public class ScrollPhotoTask implements Runnable {
	public final Main_Camera_Preview_Activity.ThirdPhotoSaveTask owner;

	public ScrollPhotoTask(Main_Camera_Preview_Activity.ThirdPhotoSaveTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String imageFilePath = owner.mainActivity.imageHelper.saveTimestampedImage(""
				+ owner.mainActivity.thirdPhotoFile);
		Main_Camera_Preview_Activity.imageFive.setVisibility(View.VISIBLE);
		Main_Camera_Preview_Activity.imageFive.startAnimation(owner.mainActivity.bottomUpAnimation);
		// The display is turned 270 degrees when CameraFragment6.busy is set, and 90 degrees
		// otherwise.
		if (CameraFragment6.busy) {
			Main_Camera_Preview_Activity.imageFive.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 270));
		} else {
			Main_Camera_Preview_Activity.imageFive.setImageBitmap(owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90));
		}
		owner.mainActivity.cameraPager.setCurrentItem(10);
		Bitmap bitmap2 = null;
		// The saved copy is always turned 90 degrees; when busy is set it goes through
		// mirrorAndRotateBitmap instead. The file is decoded again each time.
		if (CameraFragment6.busy) {
			bitmap2 = Main_Camera_Preview_Activity.mirrorAndRotateBitmap(owner.mainActivity,
					BitmapFactory.decodeFile(imageFilePath), 90);
		} else {
			bitmap2 = owner.mainActivity.rotateBitmap(
					BitmapFactory.decodeFile(imageFilePath), 90);
		}
		Main_Camera_Preview_Activity.saveJpegThird(owner.mainActivity, bitmap2,
				owner.mainActivity.thirdPhotoFile);
	}
}
