/*
 * Click handler on the create-day screen that opens the end-time picker through the static
 * showEndTimePicker helper, the same action the action-button handler performs.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayDeleteClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayDeleteClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Company_Calendar_Create_Day_Activity.showEndTimePicker(activity);
    }
}
