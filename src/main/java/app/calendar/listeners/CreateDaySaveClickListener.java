/*
 * Save button: flags a create request and then runs the form validation helper.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDaySaveClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDaySaveClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before validation, so it stays 1 even if validateForm throws.
        activity.create_isRequested = 1;
        // Any exception from validateForm is swallowed, so a failure produces no error from this
        // handler.
        try {
              Company_Calendar_Create_Day_Activity.validateForm(activity);
        } catch (Exception ignored) {}
    }
}
