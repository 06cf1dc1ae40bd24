/*
 * Back button of the day screen: a click goes through the activity's own back handling, so any
 * override of onBackPressed there runs as well.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Day_Activity;

public class CalendarDayBackClickListener implements View.OnClickListener {
    public final Company_Calendar_Day_Activity activity;

    public CalendarDayBackClickListener(Company_Calendar_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
