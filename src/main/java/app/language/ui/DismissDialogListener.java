/*
 * Closes the prompt held in the activity's shared alertDialog field and rebuilds the language list
 * through setupListView; this is the No button of the change prompt.
 */
package app.language.ui;

import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class DismissDialogListener implements View.OnClickListener {
    public final Change_Language_Activity activity;

    public DismissDialogListener(Change_Language_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        activity.setupListView();
    }
}
