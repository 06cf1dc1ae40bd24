/*
 * Closes the activity's exit dialog when the attached view is clicked, leaving the dialog's own
 * state and listeners untouched.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class DismissPopupListener implements View.OnClickListener {
    public final Main_Camera_Preview_Activity activity;

    public DismissPopupListener(Main_Camera_Preview_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
