/*
 * Click listener for a message dialog on a profile viewed without login. It closes the given
 * dialog and then runs the screen's back action.
 */
package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class ProfileDialogDismissListener implements View.OnClickListener {
    /**
     * message is the dialog text passed in by the caller, and dialog is the one this click closes,
     * given separately from the screen.
     */
    public final String message;
    public final Indivisual_Profile_Without_Login login;
    public final Dialog dialog;

    public ProfileDialogDismissListener(Indivisual_Profile_Without_Login login, String message, Dialog dialog) {
        this.login = login;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (message.contains("Something")) {
        }
        // Closes the dialog, then leaves the screen, whatever the message text contains.
        dialog.dismiss();
        login.onBackPressed();
    }
}
