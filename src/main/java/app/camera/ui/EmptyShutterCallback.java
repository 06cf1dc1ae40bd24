package app.camera.ui;

import android.hardware.Camera;

/**
 * Shutter callback that does nothing.
 */
public class EmptyShutterCallback implements Camera.ShutterCallback {
	/**
	 * The owner is not stored; this callback holds no state.
	 */
	public EmptyShutterCallback(CameraFragment owner) {
	}

	@Override
	public void onShutter() {
	}
}
