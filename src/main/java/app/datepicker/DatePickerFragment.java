/*
 * newInstance keeps the start date and the vibrate flag in the fragment's arguments, which the
 * platform restores along with the fragment. The listener is a plain field, so a re-created
 * fragment lacks it. setYearRange adds its two years to the same arguments, and onCreateDialog
 * reads them all when the dialog is built. onDateSet is the dialog's own callback and passes the
 * picked date on.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog that opens on a given date, offers only the years of its range and hands
 * the picked date (month zero-based, as in Calendar) to its listener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateSetListener {
        void onDateSet(DatePickerFragment view, int year, int month, int day);
    }

    /**
     * Argument keys; MIN_YEAR and MAX_YEAR are present only after setYearRange has run.
     */
    private static final String YEAR = "year", MONTH = "month", DAY = "day", VIBRATE = "vibrate",
            MIN_YEAR = "min_year", MAX_YEAR = "max_year";

    private OnDateSetListener listener;

    public static DatePickerFragment newInstance(OnDateSetListener listener, int year, int month, int day, boolean vibrate) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putInt(YEAR, year);
        args.putInt(MONTH, month);
        args.putInt(DAY, day);
        args.putBoolean(VIBRATE, vibrate);
        fragment.setArguments(args);
        return fragment;
    }

    /** Only the years from minYear to maxYear, both included, can be picked. */
    public void setYearRange(int minYear, int maxYear) {
        // Must come after newInstance, since requireArguments throws when there are no arguments,
        // and before the dialog is built, or the range does not apply.
        requireArguments().putInt(MIN_YEAR, minYear);
        requireArguments().putInt(MAX_YEAR, maxYear);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), this,
                args.getInt(YEAR), args.getInt(MONTH), args.getInt(DAY));
        // Only MIN_YEAR is checked because setYearRange always stores both years together. For
        // setYearRange(1950, 2005) the picker spans 1 January 1950 00:00:00 to 31 December 2005
        // 23:59:59 in the device's time zone.
        if (args.containsKey(MIN_YEAR)) {
            Calendar min = Calendar.getInstance();
            min.set(args.getInt(MIN_YEAR), Calendar.JANUARY, 1, 0, 0, 0);
            Calendar max = Calendar.getInstance();
            max.set(args.getInt(MAX_YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (requireArguments().getBoolean(VIBRATE)) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        // After a re-creation the listener is the activity that shows the picker.
        OnDateSetListener target = listener != null ? listener : (OnDateSetListener) getActivity();
        // With no listener, the activity must implement OnDateSetListener, or the cast fails.
        target.onDateSet(this, year, month, day);
    }
}
