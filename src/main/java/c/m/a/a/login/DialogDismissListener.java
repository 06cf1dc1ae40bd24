/*
 * Click handler that closes the dialog it was given; the activity passed to the constructor is not
 * kept.
 */
package c.m.a.a.login;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Login_Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
