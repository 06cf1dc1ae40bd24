/*
 * Closes the dialog first and then calls the activity's static reloadLanguages with that activity,
 * so a confirm button hides the prompt before handing control to the reload step.
 */
package app.language.ui;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class ConfirmLanguageListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Change_Language_Activity activity;

    public ConfirmLanguageListener(Change_Language_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Change_Language_Activity.reloadLanguages(activity);
    }
}
