/*
 * Click handler on the create-day screen that opens the date picker through the static
 * showDatePicker helper, the same action the primary handler performs.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDaySecondaryClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDaySecondaryClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Company_Calendar_Create_Day_Activity.showDatePicker(activity);
    }
}
