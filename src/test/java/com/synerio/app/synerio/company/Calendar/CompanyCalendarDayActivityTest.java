/*
 * Tests the day screen against a local OwnService that is seeded with appointments. The screen
 * loads the day's appointments in loadEventsTask, keeping only those that match both the "date"
 * extra and the stored user id "7". It places them on dayView; taps then start the form or the
 * month screen, and the tests check the intents with their extras. The appointment helper builds
 * the stored record and is reused by the form tests. findEvent searches the view tree for the
 * first event view.
 */
package com.synerio.app.synerio.company.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.framgia.library.calendardayview.EventView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyCalendarDayActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
        // The stored user id decides which appointments belong to this provider.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "7").commit();
    }

    @After
    public void restore() {
        service.close();
    }

    /**
     * The day's appointments of this provider come from the service onto the timeline; a tap on
     * one opens it for editing, the plus opens a new one on that day, and back goes to the month.
     */
    @Test
    public void listsTheDaysAppointmentsAndOpensThem() throws Exception {
        // Three records, of which only "31" matches: "32" is on another day and "33" belongs to
        // user "8".
        service.store.appointments.add(appointment("31", "7", "2030-05-15", "Haircut", "Anna"));
        service.store.appointments.add(appointment("32", "7", "2030-05-16", "Colour", "Bert"));
        service.store.appointments.add(appointment("33", "8", "2030-05-15", "Shave", "Carl"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Company_Calendar_Day_Activity.class)
                .putExtra("date", "2030-05-15");

        Company_Calendar_Day_Activity day = Robolectric.buildActivity(Company_Calendar_Day_Activity.class, intent).setup().get();
        // The events list and timeline are read only after the load task has finished.
        Await.until(() -> day.loadEventsTask.getStatus() == AsyncTask.Status.FINISHED);

        assertEquals(1, day.events.size());
        EventView event = findEvent(day.dayView);
        // The event label is the title and the description joined by " - ".
        assertEquals("Haircut - Anna", event.getText().toString());
        // The helper's "9:30" start time becomes hour 9 and minute 30 on the event.
        assertEquals(9, event.event.getStartTime().get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, event.event.getStartTime().get(java.util.Calendar.MINUTE));

        event.performClick();
        // getNextStartedActivity takes intents off a queue, so each of the three reads below sees
        // the intent from the click just before it.
        Intent edit = shadowOf(day).getNextStartedActivity();
        assertEquals(Company_Calendar_Create_Day_Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals("31", edit.getStringExtra("calendarID"));

        day.addEventButton.performClick();
        Intent create = shadowOf(day).getNextStartedActivity();
        assertEquals(Company_Calendar_Create_Day_Activity.class.getName(), create.getComponent().getClassName());
        assertEquals("2030-05-15", create.getStringExtra("date"));
        // No "calendarID" is sent, so the form opens in create mode for that date.
        assertEquals(null, create.getStringExtra("calendarID"));

        day.backButton.performClick();
        Intent month = shadowOf(day).getNextStartedActivity();
        assertEquals(Company_Calendar_Activity.class.getName(), month.getComponent().getClassName());
        // Back passes the day's date to the month screen.
        assertEquals("2030-05-15", month.getStringExtra("date"));
    }

    /**
     * Builds one stored appointment with the given id, owner, date, title and description. The
     * start and end dates are both the given date, the times are fixed at 9:30–10:30 and the
     * reminder is "0". It returns the JSONObject, so callers can chain put to change a field.
     */
    static JSONObject appointment(String id, String user, String date, String title, String description) throws Exception {
        return new JSONObject().put("calendarID", id).put("user_id", user).put("title", title)
                .put("description", description).put("start_date", date).put("end_date", date)
                .put("start_time", "9:30").put("end_time", "10:30").put("reminder", "0");
    }

    /**
     * Returns the first EventView in depth-first order, checking a view before its children, or
     * null when the tree has none.
     */
    private static EventView findEvent(View view) {
        if (view instanceof EventView) {
            return (EventView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EventView found = findEvent(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
