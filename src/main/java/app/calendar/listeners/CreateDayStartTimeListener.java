/*
 * Writes the chosen start time into the start-time field and fills the end-time field with a time
 * one hour later.
 */
package app.calendar.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Calendar.Company_Calendar_Create_Day_Activity;

public class CreateDayStartTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final Company_Calendar_Create_Day_Activity activity;

    public CreateDayStartTimeListener(Company_Calendar_Create_Day_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
        activity.startTimeEdit = activity.findViewById(R.id.cal_starttime_edt);
        activity.startTimeEdit.setText( hourOfDay + ":" + minutes);
        // The end field is overwritten on every start choice, so an end time chosen earlier is
        // replaced.
        activity.endTimeEdit = activity.findViewById(R.id.cal_endtime_edt);
        // Java evaluates left to right, so hourOfDay + 1 is integer addition before the string
        // join: 9 and 30 give start "9:30" and end "10:30".
        activity.endTimeEdit.setText( hourOfDay + 1 + ":" + minutes);
    }
}
