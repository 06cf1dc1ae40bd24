/*
 * Confirm button that marks the entry for deletion and sends the update request.
 */
package app.calendar.listeners;

import android.view.View;

import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayConfirmClickListener implements View.OnClickListener {
    public final Company_Calendar_Create_Day_Activity activity;

    @Override
    public void onClick(View view) {

        activity.deleteFlag = "yes";
        activity.update_isRequested = 1;
        // Both flags are set first, so they are already in place when dispatchRequest is called;
        // the dialog closes only after dispatch returns.
        activity.dispatchRequest();
        activity.dialog.dismiss();
    }

    public CreateDayConfirmClickListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }
}
