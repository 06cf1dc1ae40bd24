/*
 * Handles the cancel button of a dialog on the report screen, holding the activity whose back
 * handling it triggers and the dialog it closes.
 */
package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemCancelClickListener implements View.OnClickListener {

    public final Report_Problem_Activity activity;
    public final Dialog dialog;

    public ReportProblemCancelClickListener(Report_Problem_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Cancel closes the dialog and leaves the screen; no report is submitted.
        dialog.dismiss();
        // The dialog is dismissed first, then the activity goes back.
        activity.onBackPressed();

    }

}
