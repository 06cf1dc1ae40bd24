/*
 * Handles a dialog button on the edit-profile screen by closing the dialog first and then the
 * screen itself through onBackPressed.
 */
package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Edit_Profile;

public class EditProfileDialogClickListener implements
        View.OnClickListener {

    public final Indivisual_Edit_Profile
            profile;
    public final String
            message;
    public final Dialog dialog;

    /**
     * Every click dismisses the dialog and then leaves the screen, whatever
     * message was given.
     */
    @Override
    public void onClick(View view) {

        message.contains("Something");

        dialog.dismiss();
        profile.onBackPressed();
    }

    /**
     * message must be non-null, since onClick calls contains on it and a null value throws a
     * NullPointerException before the dialog closes.
     */
    public EditProfileDialogClickListener(Indivisual_Edit_Profile
                                                  profile, String message,
                                          Dialog dialog) {

        this.profile = profile;
        this.message = message;
        this.dialog = dialog;
    }
}
