/*
 * Closes CameraFragment4's dialog and frees the shared static camera if one is open. It then
 * starts the category activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

/**
 * Handles navigation to category selection.
 */
public class DismissToCategoryListener implements View.OnClickListener {
	public final CameraFragment4 owner;

	public DismissToCategoryListener(CameraFragment4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
		Camera camera = CameraFragment4.camera;
		// The camera is released before the category activity starts, so it is no longer held
		// while that screen runs.
		if (camera != null) {
			camera.stopPreview();
			CameraFragment4.camera.setPreviewCallback(null);
			CameraFragment4.camera.release();
			CameraFragment4.camera = null;
		}

		Intent categoryIntent = new Intent(owner.getActivity(), Category_Activity.class);
		owner.startActivity(categoryIntent);
	}
}
