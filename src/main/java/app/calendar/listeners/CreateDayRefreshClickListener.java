package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

/**
 * Click handler that reloads the create-day screen's data through its fetcher.
 */
public class CreateDayRefreshClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    @Override
    public void onClick(View view) {
        activity.fetcher.fetch();
    }

    public CreateDayRefreshClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }
}
