/*
 * Click handler that first sends the host activity back, then stops and releases the camera held
 * statically by CameraFragment4, if one is open.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.view.View;

public class BackPressListener implements View.OnClickListener {

    public final CameraFragment4 owner;

    @Override
    public void onClick(View arg0) {
        owner.getActivity().onBackPressed();

        if (CameraFragment4.camera != null) {
            CameraFragment4.camera.stopPreview();
            CameraFragment4.camera.setPreviewCallback(null);
            CameraFragment4.camera.release();
            // Setting the shared field back to null lets other code that checks it see the camera
            // as closed.
            CameraFragment4.camera = null;
        }
    }

    public BackPressListener(CameraFragment4 owner) {
        this.owner = owner;
    }
}
