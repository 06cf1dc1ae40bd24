/*
 * Handles the retry button of the terms screen's dialog: it dismisses the dialog and then calls
 * the activity's static reloadTerms, so the user stays on the terms screen.
 */
package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Terms_Condition_Activity;

public class TermsExitClickListener implements View.OnClickListener {

    public final Terms_Condition_Activity activity;
    public final Dialog dialog;

    public TermsExitClickListener(Terms_Condition_Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        Terms_Condition_Activity.reloadTerms(activity);

    }

}
