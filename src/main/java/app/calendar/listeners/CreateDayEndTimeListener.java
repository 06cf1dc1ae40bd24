/*
 * Receives the time chosen in the end-time picker and writes it into the end-time field.
 */
package app.calendar.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayEndTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayEndTimeListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
        // The view is looked up again on every callback and stored in the activity's endTimeEdit.
        activity.endTimeEdit = activity.findViewById(R.id.cal_endtime_edt);
        // Hours and minutes are joined without padding: 9 and 5 become "9:5", and 14 and 30 become
        // "14:30".
        activity.endTimeEdit.setText( hourOfDay + ":" + minutes);
    }
}
