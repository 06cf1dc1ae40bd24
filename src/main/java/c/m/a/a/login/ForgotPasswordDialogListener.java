/*
 * Click handler for an e-mail prompt. It stores the typed address on the activity and checks that
 * it is non-empty and matches the activity's emailPattern. Only when a connection is available
 * does it close the activity's alert dialog and start a login request with that address.
 */
package c.m.a.a.login;

import app.resources2.util.NetworkUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

public class ForgotPasswordDialogListener implements View.OnClickListener {

    public final Login_Activity activity;
    public final EditText emailField;
    public final EditText confirmField;

    public ForgotPasswordDialogListener(Login_Activity activity, EditText emailField, EditText confirmField) {
        this.activity = activity;
        this.emailField = emailField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View view) {
        // Written to the activity before any check, so a rejected value also stays in
        // activity.email.
        activity.email = emailField.getText().toString();
        confirmField.getText().toString();

        if (activity.email.equals("")) {
            emailField.setError("Please Input Email Id");
        } else if (!activity.email.matches(activity.emailPattern)) {
            emailField.setError("Invalid Email Id");
            // A malformed address is cleared so the user retypes it, while an empty one only gets
            // the error.
            emailField.setText("");
        } else if (NetworkUtils.isConnected(activity)) {
            // The dialog closes only on this path, so it stays open after a field error or the
            // offline toast.
            activity.alertDialog.dismiss();
            activity.sendLoginRequest(activity.email);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
