/*
 * Click handler that navigates back through the owner's activity, then stops and releases the
 * shared static camera if one is still open.
 */
package app.camera.ui;

import android.view.View;

public class BackReleaseListener2 implements View.OnClickListener{
    public final CameraFragment3 owner;

    public BackReleaseListener2(CameraFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getActivity().onBackPressed();
        if (CameraFragment3.camera != null) {
            CameraFragment3.camera.stopPreview();
            CameraFragment3.camera.setPreviewCallback(null);
            CameraFragment3.camera.release();
            // Clearing the static field lets other null checks treat the camera as released.
            CameraFragment3.camera = null;
        }
    }
}
