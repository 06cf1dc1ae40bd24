/*
 * JPEG callback for CameraFragment7. It targets Pictures/MyCameraApp/Fourth/fourth_image.jpg on
 * public external storage and creates the folder if needed. It inserts that File at index 3 of
 * imageFiles and increments NetworkUtils.counter. It then hands the file and raw bytes to the
 * fragment's listener and shows an "Image taken" toast. The same fixed name is used on each shot.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import app.resources2.util.NetworkUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureSavingCallback implements Camera.PictureCallback {
	public final CameraFragment7 cameraFragment;

	public PictureSavingCallback(CameraFragment7 CameraFragment7) {
		this.cameraFragment = CameraFragment7;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"MyCameraApp/Fourth");
		File mediaFile;
		if (!mediaStorageDir.exists()) {
			// If the folder cannot be created, mediaFile is null.
			if (!mediaStorageDir.mkdirs()) {
				mediaFile = null;
			} else {
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
						.format(new Date());
				mediaFile = new File(mediaStorageDir.getPath(), "fourth_image.jpg");
			}

		} else {
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(new Date());
			mediaFile = new File(mediaStorageDir.getPath(), "fourth_image.jpg");
		}

		// Inserts rather than replaces, so later entries shift right and the list grows by one on
		// each shot. This runs before the null check, so a null entry is inserted and the counter
		// still increases when the folder could not be made.
		cameraFragment.imageFiles.add(3, mediaFile);
		ArrayList<File> imageListD = cameraFragment.imageFiles;
		NetworkUtils.counter++;

		// Without a file, the listener call and the toast are skipped.
		if (mediaFile == null) {
			return;
		}
		try {
			if (CameraFragment7.isSimulated) {
				cameraFragment.listener.onPictureSaved3(mediaFile, data);
				Toast.makeText(cameraFragment.getActivity(), "Image taken",
						Toast.LENGTH_SHORT).show();
			} else {
				cameraFragment.listener.onPictureSaved3(mediaFile, data);
				Toast.makeText(cameraFragment.getActivity(), "Image taken",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}

	}

}
