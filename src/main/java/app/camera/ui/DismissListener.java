/*
 * Click handler that only dismisses the exitDialog held by the given CameraFragment2.
 */
package app.camera.ui;

import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final CameraFragment2 captureFragment;

    public DismissListener(CameraFragment2 captureFragment) {
        this.captureFragment = captureFragment;
    }

    @Override
    public void onClick(View v) {
        captureFragment.exitDialog.dismiss();
    }
}
