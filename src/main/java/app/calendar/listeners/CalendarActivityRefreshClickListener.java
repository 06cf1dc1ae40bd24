package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Activity;

/**
 * The header's back button: leaves the screen like the back key.
 */
public class CalendarActivityRefreshClickListener implements View.OnClickListener {
    public final Company_Calendar_Activity activity;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    public CalendarActivityRefreshClickListener(Company_Calendar_Activity activity) {
        this.activity = activity;
    }
}
