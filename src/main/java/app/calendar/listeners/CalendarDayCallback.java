package app.calendar.listeners;

import android.content.Intent;

import com.framgia.library.calendardayview.EventView;
import com.framgia.library.calendardayview.data.IEvent;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;
import com.synerio.app.synerio.company.Calendar.Company_Calendar_Day_Activity;

/**
 * A tap on an appointment of the day view opens it in the create-day screen, which edits the
 * appointment whose "calendarID" extra it is given.
 */
public class CalendarDayCallback implements EventView.OnEventClickListener {

    public final Company_Calendar_Day_Activity activity;

    public CalendarDayCallback(Company_Calendar_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventClick(EventView view, IEvent data) {
        Intent intent = new Intent(activity, Company_Calendar_Create_Day_Activity.class);
        intent.putExtra("date", activity.selectedDate);
        intent.putExtra("calendarID", String.valueOf(((CalendarEvent) data).timestamp));
        activity.startActivity(intent);
    }
}
