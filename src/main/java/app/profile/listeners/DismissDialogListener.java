/*
 * Closes whatever dialog the edit-profile activity holds in its shared dialog field;
 * LocationResolveTask attaches this to its first location prompt.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class DismissDialogListener implements View.OnClickListener {
    private final Edit_Profile_Activity activity;

    public DismissDialogListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View _view) {
        // The field is read at click time, so the dialog dismissed is the one stored there at that
        // moment.
        activity.dialog.dismiss();
    }
}
