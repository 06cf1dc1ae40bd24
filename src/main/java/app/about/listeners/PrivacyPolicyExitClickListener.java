/*
 * Handles the retry button of the privacy policy screen's dialog: it dismisses the dialog and then
 * calls the activity's static reloadPolicyContent, so the user stays on the screen.
 */
package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;

public class PrivacyPolicyExitClickListener implements View.OnClickListener {

    public final Privacy_Policy_Activity activity;
    public final Dialog dialog;

    public PrivacyPolicyExitClickListener(Privacy_Policy_Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        Privacy_Policy_Activity.reloadPolicyContent(activity);

    }

}
