/*
 * Closes the owner's dialog, releases the static camera shared by CameraFragment8, and then opens
 * the category screen.
 */
package app.camera.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class DismissAndCategoryClickListener implements View.OnClickListener {
    public final CameraFragment8 owner;

    public DismissAndCategoryClickListener(CameraFragment8 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();

        Camera camera = CameraFragment8.camera;
        if (camera != null) {

            // The camera is released before the category activity starts, and the field is nulled,
            // so CameraFragment8 code then finds no open camera.
            camera.stopPreview();
            CameraFragment8.camera.setPreviewCallback(null);
            CameraFragment8.camera.release();
            CameraFragment8.camera = null;
        }
        Intent categoryIntent = new Intent(owner.getActivity(), Category_Activity.class);
        owner.startActivity(categoryIntent);
    }
}
