package app.camera.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.synerio.app.synerio.company.cotegory.Category_Activity;

public class DismissAndCategoryClickListener implements View.OnClickListener {
    public final AutoFocusCameraFragment owner;

    public DismissAndCategoryClickListener(AutoFocusCameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();

        // The camera is released before Category_Activity starts. The static is nulled so a second
        // click skips release.
        Camera camera = AutoFocusCameraFragment.camera;
        if (camera != null) {

            camera.stopPreview();
            AutoFocusCameraFragment.camera.setPreviewCallback(null);
            AutoFocusCameraFragment.camera.release();
            AutoFocusCameraFragment.camera = null;
        }
        Intent categoryIntent = new Intent(owner.h(), Category_Activity.class);
        owner.startActivity(categoryIntent);
    }
}
