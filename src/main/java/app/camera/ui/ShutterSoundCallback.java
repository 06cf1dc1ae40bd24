/*
 * Shutter callback whose onShutter is empty; the fragment passed to the constructor is ignored.
 */
package app.camera.ui;

import android.hardware.Camera;

public class ShutterSoundCallback implements Camera.ShutterCallback {
	
	public ShutterSoundCallback(CameraFragment8 CameraFragment8) {
	}

	@Override
	public void onShutter() {
		
	}
}
