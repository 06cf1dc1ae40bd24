/*
 * Closes the given dialog, then sends the profile screen back as if the back key were pressed.
 */
package app.registration.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Edit_Profile;

public class EditProfileDialogBackClickListener implements View.OnClickListener {
    public final Service_Provider_Edit_Profile profile;
    public final String message;
    public final Dialog dialog;

    public EditProfileDialogBackClickListener(Service_Provider_Edit_Profile profile, String message, Dialog dialog) {
        this.profile = profile;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        message.contains("Something");
        // The dialog is dismissed before onBackPressed, so it is closed by the time the activity
        // handles leaving.
        dialog.dismiss();
        profile.onBackPressed();
    }
}
