/*
 * Checks the month calendar screen in Robolectric. It opens on the current month, and a tap on the
 * day "15" starts the day screen with that date. The test first reads the header text from the
 * calendar view. It then clicks the matching TextView and reads the intent the screen started.
 * findText does the view lookup by walking the tree.
 */
package com.synerio.app.synerio.company.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerio.app.synerio.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class CompanyCalendarActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** The calendar opens on this month; tapping the 15th opens that day's screen. */
    @Test
    public void showsThisMonthAndATappedDateOpensThatDay() {
        // setup() takes the activity through create, start and resume, so the calendar view exists
        // and is filled before it is searched.
        Company_Calendar_Activity month = Robolectric.buildActivity(Company_Calendar_Activity.class).setup().get();
        View calendar = month.findViewById(R.id.simpleCalendarView);
        Calendar now = Calendar.getInstance();
        // The expected header uses default-locale month names, so in May 2030 it is "May 2030";
        // assertNotNull fails when no TextView has exactly that text.
        assertNotNull(findText(calendar, new DateFormatSymbols().getMonths()[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR)));

        // The first TextView reading "15" in depth-first order is clicked; if none exists,
        // findText returns null and the click throws.
        findText(calendar, "15").performClick();

        Intent day = shadowOf(month).getNextStartedActivity();
        assertEquals(Company_Calendar_Day_Activity.class.getName(), day.getComponent().getClassName());
        // The expected date is the current year and month plus "15", e.g. "2030-05-" + "15" gives
        // "2030-05-15".
        assertEquals(new SimpleDateFormat("yyyy-MM-").format(now.getTime()) + "15", day.getStringExtra("date"));
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first TextView
     * whose text equals the given string exactly, or null when none does.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
