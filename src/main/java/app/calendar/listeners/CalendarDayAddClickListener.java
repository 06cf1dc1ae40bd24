/*
 * Opens the create-day screen for the day being shown, carrying that day as the "date" extra.
 */
package app.calendar.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;
import com.synerio.app.synerio.company.Calendar.Company_Calendar_Day_Activity;

public class CalendarDayAddClickListener implements View.OnClickListener {
    public final Company_Calendar_Day_Activity activity;

    public CalendarDayAddClickListener(Company_Calendar_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Company_Calendar_Create_Day_Activity.class);
        // Only the date goes along; the event-tap handler also sends a "calendarID", which this
        // path leaves out.
        intent.putExtra("date", activity.selectedDate);
        activity.startActivity(intent);
    }
}
