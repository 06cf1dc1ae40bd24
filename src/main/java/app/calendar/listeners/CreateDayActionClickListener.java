/*
 * Click handler on the create-day screen that opens the end-time picker by passing its activity to
 * the static showEndTimePicker helper.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayActionClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayActionClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Company_Calendar_Create_Day_Activity.showEndTimePicker(activity);
    }
}
