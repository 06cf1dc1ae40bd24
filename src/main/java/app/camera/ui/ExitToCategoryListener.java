/*
 * Exit handler for the owner's dialog: it dismisses the dialog, releases the shared static camera
 * if one is open, then starts the category activity.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class ExitToCategoryListener implements View.OnClickListener {
    public final CameraFragment5 owner;

    public ExitToCategoryListener(CameraFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.dialog.dismiss();
        if (CameraFragment5.camera != null) {
            // Errors during release are ignored; if one is thrown, the static reference is not set
            // to null.
            try {
                CameraFragment5.camera.stopPreview();
                CameraFragment5.camera.setPreviewCallback(null);
                CameraFragment5.camera.release();
                CameraFragment5.camera = null;
            } catch (Exception ignored) {
            }
        }

        // A failure to start the category activity is swallowed as well.
        try {
            Intent intent = new Intent(owner.getActivity(), Category_Activity.class);
            owner.startActivity(intent);

        } catch (Exception ex) {

        }
    }
}
