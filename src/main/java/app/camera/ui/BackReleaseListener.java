/*
 * Click handler that goes back in the host activity, then stops and frees the camera held in
 * CameraFragment's static field.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

/**
 * Goes back and releases the camera.
 */
public class BackReleaseListener implements View.OnClickListener {
	public final CameraFragment owner;

	public BackReleaseListener(CameraFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getActivity().onBackPressed();
		Camera camera = CameraFragment.camera;
		if (camera != null) {
			camera.stopPreview();
			// The preview callback is cleared before release so no more frames reach it, and the
			// field is nulled so later code sees no camera.
			CameraFragment.camera.setPreviewCallback(null);
			CameraFragment.camera.release();
			CameraFragment.camera = null;
		}
	}
}
