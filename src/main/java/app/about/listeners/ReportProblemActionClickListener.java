package app.about.listeners;

import android.view.View;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemActionClickListener implements View.OnClickListener {

    public final Report_Problem_Activity activity;

    public ReportProblemActionClickListener(Report_Problem_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The tapped view is unused; this leaves the screen like the back key.
        activity.onBackPressed();
    }


}
