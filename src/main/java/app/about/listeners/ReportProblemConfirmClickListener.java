/*
 * Handles the confirm button of a report screen dialog; whatever the stored text holds, a tap
 * closes the dialog and then goes back from the screen.
 */
package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemConfirmClickListener implements View.OnClickListener {

    public final Report_Problem_Activity activity;
    /**
     * Must be non-null: onClick calls contains on it before anything else, so null would throw and
     * leave the dialog open.
     */
    public final String text;
    public final Dialog dialog;

    public ReportProblemConfirmClickListener(Report_Problem_Activity activity, String text, Dialog dialog) {

        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The result is not used: the dialog always closes and the screen is left
        text.contains("Something");
        dialog.dismiss();
        activity.onBackPressed();

    }

}
