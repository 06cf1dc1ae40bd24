/*
 * Copies the reminder switch's state into the activity's reminder field each time it changes.
 */
package app.calendar.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayCheckChangeListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored as the string "1" when checked and "0" when cleared, so the field holds text
        // rather than a boolean.
        activity.reminder = isChecked ? "1" : "0";
    }
}
