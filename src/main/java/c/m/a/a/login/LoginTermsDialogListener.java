/*
 * Confirm handler for the terms dialog. While the agreeTerms box is unchecked it only shows a
 * toast and leaves the dialog open. Once the box is checked it closes the dialog and, if online,
 * continues the login chosen by loginType: "1" clicks the login button and "3" clicks the Twitter
 * button.
 */
package c.m.a.a.login;

import app.resources2.util.NetworkUtils;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

public class LoginTermsDialogListener implements View.OnClickListener {

    public final Login_Activity activity;
    public final Dialog dialog;

    public LoginTermsDialogListener(Login_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!activity.agreeTerms.isChecked()) {
            Toast.makeText(activity, "Agree to Terms Of Use", Toast.LENGTH_SHORT).show();
        } else {
            // Dismissed before the connectivity check, so the dialog is gone even when no login
            // can start for lack of a connection.
            dialog.dismiss();
            // Any other type, including "2", starts nothing, and for every type an offline device
            // gets the no-connection toast.
            if (activity.loginType.equals("1")) {
                if (NetworkUtils.isConnected(activity)) {
                    activity.loginButton.performClick();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            } else if (activity.loginType.equals("3")) {
                if (NetworkUtils.isConnected(activity)) {
                    activity.twitterButton.performClick();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!NetworkUtils.isConnected(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
