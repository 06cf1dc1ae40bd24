/*
 * Closes CameraFragment7's dialog, then releases the static camera if it is held, which frees the
 * device, and starts Category_Activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class OpenCategoryListener implements View.OnClickListener  {

    public final CameraFragment7 fragment;

    public OpenCategoryListener(CameraFragment7 cameraFragment7) {

        this.fragment = cameraFragment7;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
        // The preview callback is detached and the camera released before the next screen starts,
        // because a held device cannot be opened again.
        if (CameraFragment7.camera != null) {
            CameraFragment7.camera.stopPreview();
            CameraFragment7.camera.setPreviewCallback(null);
            CameraFragment7.camera.release();
            CameraFragment7.camera = null;
        }
        Intent intent = new Intent(fragment.getActivity(), Category_Activity.class);

        fragment.startActivity(intent);
    }
}
