/*
 * Checks the report text before sending: it copies the edit text into the activity's reportDesc,
 * then either marks the field or calls submitReport.
 */
package app.about.listeners;

import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemSubmitClickListener implements View.OnClickListener {

    public final Report_Problem_Activity activity;

    public ReportProblemSubmitClickListener(Report_Problem_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.reportDesc = activity.reportEditText.getText().toString();
        // Only an exactly empty string is rejected; a text of only spaces still submits.
        if (activity.reportDesc.equals("")) {
            activity.reportEditText.setError("Required");
        } else {
            Report_Problem_Activity.submitReport(activity);
        }

    }

}
