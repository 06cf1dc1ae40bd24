/*
 * Click handler for a dialog's exit choice: it dismisses the owner's dialog, releases the shared
 * static camera if one is open, and opens the category screen.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class DialogExitListener implements View.OnClickListener{
    public final CameraFragment6 owner;

    public DialogExitListener(CameraFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.dialog.dismiss();
        if (CameraFragment6.camera != null) {
            CameraFragment6.camera.stopPreview();
            CameraFragment6.camera.setPreviewCallback(null);
            CameraFragment6.camera.release();
            // Nulling the static reference marks the camera as released for other code that checks
            // it.
            CameraFragment6.camera = null;
        }

        Intent intent = new Intent(owner.getActivity() , Category_Activity.class);
        owner.startActivity(intent);
    }
}
