package app.calendar.listeners;

import c.k.a.a.d_2.a_2;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Day_Activity;

/**
 * Holds the day screen for the callback; declares no methods itself.
 */
public class CalendarDayCallback implements a_2 {

    public final Company_Calendar_Day_Activity activity;

    public CalendarDayCallback(Company_Calendar_Day_Activity activity) {
        this.activity = activity;
    }

}
