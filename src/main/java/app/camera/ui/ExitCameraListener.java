/*
 * Exit handler: it dismisses the fragment's alert dialog, releases the shared static camera if one
 * is open and starts Category_Activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class ExitCameraListener implements android.view.View.OnClickListener {
    public final CameraFragment3 cameraFragment;

    public ExitCameraListener(CameraFragment3 CameraFragment3) {
        cameraFragment = CameraFragment3;
    }

    @Override
    public void onClick(View view) {
        cameraFragment.alertDialog.dismiss();
        // The null check lets the exit run even when the camera was already released. Nulling the
        // static field keeps other code from using the released instance.
        if (CameraFragment3.camera != null) {
            CameraFragment3.camera.stopPreview();
            CameraFragment3.camera.setPreviewCallback(null);
            CameraFragment3.camera.release();
            CameraFragment3.camera = null;
        }
        Intent intent = new Intent(cameraFragment.getActivity(),
                Category_Activity.class);
        cameraFragment.startActivity(intent);
    }
}
