/*
 * JPEG callback for CameraFragment8. Every shot targets the same file name, eight_image.jpg in
 * Pictures/MyCameraApp/Eight. The callback inserts that file at index 7 of the fragment's
 * imageFiles, increments NetworkUtils.counter, restarts the preview, passes the file and JPEG
 * bytes to the fragment's callback, and shows a toast.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.resources2.util.NetworkUtils;

// 8변째 사진
public class EightPictureCallback implements Camera.PictureCallback {
	public final CameraFragment8 fragment;

	public EightPictureCallback(CameraFragment8 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp/Eight");
		File mediaFile= null;

		// If the folder is missing and mkdirs fails, mediaFile stays null. The null is still
		// inserted and the counter still rises, but the method returns before saving.
		if (!mediaStorageDir.exists()){
			if (mediaStorageDir.mkdirs()){
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
				String fileName = dateFormat.format(new Date());
				mediaFile = new File(mediaStorageDir.getPath(),"eight_image.jpg");
			}
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
			String fileName = dateFormat.format(new Date());
			mediaFile = new File(mediaStorageDir.getPath(),"eight_image.jpg");
		}

		// add(index) inserts and shifts later entries, so imageFiles must already hold at least
		// seven items; otherwise it throws outside the try.
		this.fragment.imageFiles.add(7, mediaFile);
		CameraFragment8 cameraFragment = this.fragment;
		ArrayList<File> imageFiles = cameraFragment.imageFiles;
		NetworkUtils.counter = 1 + NetworkUtils.counter;

		try {
			if (mediaFile == null){
				return;
			}else {
				if (this.fragment.flashUnavailable) {
					fragment.startPreview();
					this.fragment.callback.onPictureSaved(mediaFile, data);
				} else {
					this.fragment.startPreview();
					this.fragment.callback.onPictureSaved(mediaFile, data);
				}
			}
			Toast.makeText(this.fragment.getActivity(), "Image taken", Toast.LENGTH_SHORT).show();
		}
		catch (Exception e) {}
	}
}
