/*
 * Tests the appointment form against a local OwnService, whose store each test seeds and then
 * inspects. Before each test the API URLs are pointed at that service and user id "7" is stored;
 * the form sends this id as the owner. The form's requests finish in the background, so the tests
 * wait with Await.until on the fields the activity sets when a reply arrives: createResult,
 * fetchResult and updateResult. Without a "calendarID" extra the form creates an appointment; with
 * one it loads that appointment for editing or deletion.
 */
package com.synerio.app.synerio.company.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CompanyCalendarCreateDayActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Created fresh in pointAtOwnService and closed in restore, so every test starts with an empty
     * store.
     */
    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        // pointApiUrls returns the service itself, which is kept so that restore can close it.
        service = new OwnService().pointApiUrls();
        // commit() writes synchronously, so the id is stored before any activity reads it.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "7").commit();
    }

    @After
    public void restore() {
        service.close();
    }

    /** A new appointment on the day: the start time from the picker ends an hour later; it is saved. */
    @Test
    public void createsAnAppointmentOnTheServiceAndOpensItsDay() throws Exception {
        // Only a date is passed, so the form is in create mode and has no appointment to delete.
        Company_Calendar_Create_Day_Activity create = open(new Intent().putExtra("date", "2030-05-15"));
        assertEquals(View.GONE, create.deleteIcon.getVisibility());
        create.titleEdit.setText("Haircut");
        create.descriptionEdit.setText("Anna");
        create.startTimeLayout.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A start of 9:30 makes the form fill in the end time one hour later, giving "10:30".
        picker.updateTime(9, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("10:30", create.endTimeEdit.getText().toString());
        // A checked reminder is sent as "1".
        create.reminderSwitch.setChecked(true);

        create.submitLayout.performClick();
        // createResult is set once the request's reply is back, so the store is read only after
        // the save.
        Await.until(() -> create.createResult != null);

        assertEquals(1, service.store.appointments.size());
        JSONObject saved = service.store.appointments.get(0);
        assertEquals("7", saved.getString("user_id"));
        assertEquals("Haircut", saved.getString("title"));
        assertEquals("Anna", saved.getString("description"));
        assertEquals("2030-05-15", saved.getString("start_date"));
        assertEquals("2030-05-15", saved.getString("end_date"));
        // The start time is saved as the picker gave it, without a leading zero: "9:30", not
        // "09:30".
        assertEquals("9:30", saved.getString("start_time"));
        assertEquals("10:30", saved.getString("end_time"));
        assertEquals("1", saved.getString("reminder"));
        // On success the loading dialog closes and the reply is kept (the day screen then opens
        // through a task stack, which Robolectric does not record).
        assertFalse(create.progress.dialog.isShowing());
        // The create reply is kept in prefs under "consumer_info", so it must contain the new
        // title.
        assertTrue(new GcmSettingPrefs(create).prefs.getString("consumer_info", "").contains("Haircut"));
    }

    /** Opened with a "calendarID", the form shows the stored appointment, and a save changes it. */
    @Test
    public void editsTheAppointmentOfItsCalendarId() throws Exception {
        // The helper gives the 9:30–10:30 times and reminder "0"; put overrides the reminder to
        // "1" so the switch can be checked.
        service.store.appointments.add(CompanyCalendarDayActivityTest.appointment("31", "7", "2030-05-15", "Haircut", "Anna").put("reminder", "1"));

        Company_Calendar_Create_Day_Activity edit = open(new Intent().putExtra("date", "2030-05-15").putExtra("calendarID", "31"));
        // In edit mode the fields are filled only after the fetch returns, so reading them earlier
        // would see empty text.
        Await.until(() -> edit.fetchResult != null);

        assertEquals("Haircut", edit.titleEdit.getText().toString());
        assertEquals("Anna", edit.descriptionEdit.getText().toString());
        assertEquals("9:30", edit.startTimeEdit.getText().toString());
        assertEquals("10:30", edit.endTimeEdit.getText().toString());
        assertTrue(edit.reminderSwitch.isChecked());
        assertEquals(View.VISIBLE, edit.deleteIcon.getVisibility());
        edit.titleEdit.setText("Colour");
        edit.submitLayout.performClick();
        // Saving in edit mode sends an update, not a create, which is why the store still holds
        // one record afterwards.
        Await.until(() -> edit.updateResult != null);

        assertEquals(1, service.store.appointments.size());
        assertEquals("Colour", service.store.appointments.get(0).getString("title"));
        // The reminder that was loaded is sent back unchanged with the update.
        assertEquals("1", service.store.appointments.get(0).getString("reminder"));
    }

    /** The delete icon asks first: "no" keeps the appointment, "yes" deletes it on the service. */
    @Test
    public void deletesTheAppointmentOnlyWhenConfirmed() throws Exception {
        service.store.appointments.add(CompanyCalendarDayActivityTest.appointment("31", "7", "2030-05-15", "Haircut", "Anna"));
        Company_Calendar_Create_Day_Activity edit = open(new Intent().putExtra("date", "2030-05-15").putExtra("calendarID", "31"));
        Await.until(() -> edit.fetchResult != null);

        edit.deleteIcon.performClick();
        // The delete icon shows a confirmation view; "no" closes it without sending anything.
        edit.view.findViewById(R.id.no_txt).performClick();
        assertEquals(1, service.store.appointments.size());

        edit.deleteIcon.performClick();
        edit.view.findViewById(R.id.yes_txt).performClick();
        // The delete reply is reported through updateResult as well, so the same wait is used.
        Await.until(() -> edit.updateResult != null);

        assertEquals(0, service.store.appointments.size());
        assertFalse(edit.progress.dialog.isShowing());
    }

    /** The first empty field, in the order title, date, start, end, is marked and nothing is sent. */
    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() {
        // The date comes from the extra, so after the title the next empty field is the start
        // time.
        Company_Calendar_Create_Day_Activity create = open(new Intent().putExtra("date", "2030-05-15"));

        create.submitLayout.performClick();
        assertEquals("Required", create.titleEdit.getError().toString());

        create.titleEdit.setText("Haircut");
        create.submitLayout.performClick();
        assertEquals("Required", create.startTimeEdit.getError().toString());

        // Typed straight into the field rather than chosen in the picker, so no end time is
        // derived and the end field stays empty.
        create.startTimeEdit.setText("9:30");
        create.submitLayout.performClick();
        assertEquals("Required", create.endTimeEdit.getError().toString());

        // create_task stays null because validation stops before any request task is built.
        assertEquals(null, create.create_task);
        assertEquals(0, service.store.appointments.size());
    }

    /**
     * Copies the given extras onto an explicit intent for the form, then runs the activity to
     * resumed.
     */
    private static Company_Calendar_Create_Day_Activity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Company_Calendar_Create_Day_Activity.class).putExtras(extras);
        return Robolectric.buildActivity(Company_Calendar_Create_Day_Activity.class, intent).setup().get();
    }
}
