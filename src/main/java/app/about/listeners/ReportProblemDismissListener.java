package app.about.listeners;

import android.content.DialogInterface;

import com.synerio.app.synerio.about_application.Report_Problem_Activity;

public class ReportProblemDismissListener implements DialogInterface.OnDismissListener {

    public final Report_Problem_Activity activity;

    public ReportProblemDismissListener(Report_Problem_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        // Runs on every dismissal, whatever closed the dialog, so the screen is always left.
        activity.onBackPressed();

    }

}
