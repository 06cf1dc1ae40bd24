/*
 * Click handler that hides the soft keyboard by handing the create-day activity, cast to Activity,
 * to the static hideKeyboard helper.
 */
package app.calendar.listeners;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayLaunchClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayLaunchClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Company_Calendar_Create_Day_Activity.hideKeyboard((Activity) activity);
    }
}
