package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

/**
 * The header's back button: leaves the screen like the back key.
 */
public class CreateDayRefreshClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    public CreateDayRefreshClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }
}
