/*
 * Shutter callback with an empty onShutter; the owner argument is not stored.
 */
package app.camera.ui;

import android.hardware.Camera;

public class ShutterSoundListener implements Camera.ShutterCallback {
	@Override
	public void onShutter() {
	}

    public ShutterSoundListener(CameraFragment4 owner) {

    }
}
