/*
 * Click handler that goes back in the host activity, then stops and frees the camera held in
 * CameraFragment2's static field.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

/**
 * Goes back and releases the camera.
 */
public class ExitReleaseListener implements View.OnClickListener {
	public final CameraFragment2 owner;

	public ExitReleaseListener(CameraFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getActivity().onBackPressed();
		Camera camera = CameraFragment2.camera;
		if (camera != null) {
			camera.stopPreview();
			// The preview callback is cleared before release, and the field is nulled so later
			// checks see no camera.
			CameraFragment2.camera.setPreviewCallback(null);
			CameraFragment2.camera.release();
			CameraFragment2.camera = null;
		}
	}
}
