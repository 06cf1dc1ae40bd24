package app.company.clicks;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;

/**
 * Closes the dialog, then leaves the screen.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login profile;
    public final String text;
    public final Dialog dialog;

    public DismissDialogClickListener(Comapny_Profile_Without_Login profile, String text, Dialog dialog) {
        this.profile = profile;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The result of this check is not used.
        text.contains("Something");
        // The dialog is dismissed before the screen is left.
        dialog.dismiss();
        profile.onBackPressed();
    }
}
