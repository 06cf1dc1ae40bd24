package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Activity;

/**
 * Click handler that asks the calendar screen's fetcher to load its data again.
 */
public class CalendarActivityRefreshClickListener implements View.OnClickListener {
    public final Company_Calendar_Activity activity;

    @Override
    public void onClick(View view) {
        activity.fetcher.fetch();
    }

    public CalendarActivityRefreshClickListener(Company_Calendar_Activity activity) {
        this.activity = activity;
    }
}
