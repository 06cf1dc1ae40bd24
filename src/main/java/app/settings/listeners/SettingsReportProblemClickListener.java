/*
 * Click handler for the settings screen that opens the problem report screen as a new activity,
 * with no login check and settings kept underneath.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;
import com.synerio.app.synerio.settings.Settings_Activity;

public class SettingsReportProblemClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Settings_Activity activity;

    public SettingsReportProblemClickListener(Settings_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent reportProblem = new Intent(activity, Report_Problem_Activity.class);
        activity.startActivity(reportProblem);
    }
}
