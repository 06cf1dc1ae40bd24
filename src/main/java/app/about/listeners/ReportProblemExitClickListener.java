/*
 * Handles the retry button of a report screen dialog: it dismisses the dialog and then calls the
 * activity's static submitReport, so the user stays on the screen.
 */
package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemExitClickListener implements View.OnClickListener {

    public final Report_Problem_Activity activity;
    public final Dialog dialog;

    public ReportProblemExitClickListener(Report_Problem_Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        Report_Problem_Activity.submitReport(activity);

    }

}
