/*
 * Click handler on the create-day screen that passes its activity to the static showDeleteDialog
 * helper and changes no field of the activity itself.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayAltClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayAltClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Company_Calendar_Create_Day_Activity.showDeleteDialog(activity);
    }
}
