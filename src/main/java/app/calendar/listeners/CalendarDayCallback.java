package app.calendar.listeners;

import com.framgia.library.calendardayview.EventView;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Day_Activity;

/**
 * Holds the day screen for the callback; declares no methods itself.
 */
public class CalendarDayCallback implements EventView.OnEventClickListener {

    public final Company_Calendar_Day_Activity activity;

    public CalendarDayCallback(Company_Calendar_Day_Activity activity) {
        this.activity = activity;
    }

}
