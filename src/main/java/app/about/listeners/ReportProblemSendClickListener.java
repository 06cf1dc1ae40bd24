/*
 * Handles a tap on the report screen by hiding the keyboard through the activity's static
 * hideKeyboard helper; the tapped view is never read.
 */
package app.about.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemSendClickListener implements View.OnClickListener {

    public final Report_Problem_Activity activity;

    public ReportProblemSendClickListener(Report_Problem_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Report_Problem_Activity.hideKeyboard((Activity) activity);

    }

}
