/*
 * Click handler on the create-day screen that opens the start-time picker through the static
 * showStartTimePicker helper and changes no field of the activity itself.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayCancelClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayCancelClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Company_Calendar_Create_Day_Activity.showStartTimePicker(activity);
    }
}
