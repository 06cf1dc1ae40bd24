/*
 * Click handler that closes the dialog stored on CameraFragment4 and touches nothing else.
 */
package app.camera.ui;

import android.view.View;

/**
 * Dismisses the exit confirmation dialog.
 */
public class DismissDialogListener implements View.OnClickListener {
	public final CameraFragment4 owner;

	public DismissDialogListener(CameraFragment4 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
