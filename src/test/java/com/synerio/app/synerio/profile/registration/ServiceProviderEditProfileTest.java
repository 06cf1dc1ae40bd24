/*
 * Robolectric tests for Service_Provider_Edit_Profile, run against an in-process OwnService.
 * Before each test, the store holds one user JSON with id 31, and GcmSettingPrefs names that user
 * as signed in. The tests wait for the profile to load, then edit, submit, and read the stored
 * JSON object to see what the service kept. They also cover two screens open at once, removing a
 * service row, re-registering the broadcast receiver after a full background cycle, and how back
 * behaves depending on the "frompro" extra.
 */
package com.synerio.app.synerio.profile.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.map.MapActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityTest.KnownPlaces.class)
public class ServiceProviderEditProfileTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * A fresh service is made for each test and closed in restore.
     */
    private OwnService service;
    /**
     * This is the same object added to the store, kept so the tests can read the stored fields
     * after a submit.
     */
    private JSONObject user;

    @Before
    public void registeredProvider() throws Exception {
        service = new OwnService().pointApiUrls();
        // service_id, service_price and top_service are parallel comma lists of two entries each:
        // service 1 at price 25 with flag 1, and service 3 at price 40 with flag 0. This gives two
        // service rows.
        user = new JSONObject().put("user_id", "31").put("user_email", "edit@example.org")
                .put("user_type", "1").put("account_type", "old").put("login_type", "normal")
                .put("company_name", "Cut Above").put("first_name", "Ann").put("last_name", "Lee")
                .put("user_address", "10 Downing Street, London").put("service_id", "1,3")
                .put("service_price", "25,40").put("top_service", "1,0");
        service.store.users.add(user);
        // The signed-in user id 31 matches the stored record, so the screen loads that record.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "31")
                .putString("userType", "1").putString("userEmail", "edit@example.org").commit();
    }

    @After
    public void restore() {
        service.close();
    }

    private static Service_Provider_Edit_Profile open(Intent intent) {
        Service_Provider_Edit_Profile activity =
                Robolectric.buildActivity(Service_Provider_Edit_Profile.class, intent).setup().get();
        // A non-empty company field is taken as the sign that the profile has loaded.
        Await.until(() -> activity.editCompany.getText().length() > 0);
        return activity;
    }

    @Test
    public void theProfileIsLoadedEditedAndSavedAndTheScreenLeaves() throws Exception {
        Service_Provider_Edit_Profile activity = open(new Intent().putExtra("frompro", "frompro"));
        assertEquals("Ann", activity.editName.getText().toString());
        assertEquals("edit@example.org", activity.editEmail.getText().toString());
        assertEquals(2, activity.adapterCopy.getItemCount());

        activity.editCompany.setText("Cut Above Ltd");
        activity.submit_txt.performClick();
        // The progress dialog closing marks the end of the save request.
        Await.until(() -> !activity.progressHelper.dialog.isShowing());

        assertEquals("Cut Above Ltd", user.getString("company_name"));
        // Only the company was edited, so the three service lists must come back unchanged.
        assertEquals("1,3", user.getString("service_id"));
        assertEquals("25,40", user.getString("service_price"));
        assertEquals("1,0", user.getString("top_service"));
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(activity).getString("pro_update", ""));
        assertTrue(activity.isFinishing());
    }

    /** A row added on a second edit screen over the first stays out of the first one's services. */
    @Test
    public void aSecondEditScreenLeavesTheFirstOnesServices() throws Exception {
        // The second screen opens over the first. Adding a row there gives it 3 rows, and the
        // first screen must keep its own 2.
        Service_Provider_Edit_Profile first = open(new Intent().putExtra("frompro", "frompro"));
        Service_Provider_Edit_Profile second = open(new Intent().putExtra("frompro", "frompro"));
        second.addServiceLayout.performClick();
        assertEquals(3, second.adapterCopy.getItemCount());

        assertEquals(2, first.adapterCopy.getItemCount());
        // Submitting the first screen must save its original two services, not the row added on
        // the second.
        first.submit_txt.performClick();
        Await.until(() -> first.isFinishing());
        assertEquals("1,3", user.getString("service_id"));
        assertEquals("25,40", user.getString("service_price"));
        assertEquals("1,0", user.getString("top_service"));
    }

    /** Tapping a service row takes it off the list, and the list is laid out again without it. */
    @Test
    public void aTappedServiceRowLeavesTheList() {
        Service_Provider_Edit_Profile activity = open(new Intent().putExtra("frompro", "frompro"));
        activity.rvSearch.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper lets the list lay out again before its children are counted.
        ShadowLooper.idleMainLooper();

        assertEquals(1, activity.adapterCopy.getItemCount());
        assertEquals(1, activity.rvSearch.getChildCount());
        assertFalse(activity.isFinishing());
    }

    /** Back from a picker (pause, stop, resume), the tags wheel still opens on its broadcast. */
    @Test
    public void theTagsWheelStillOpensAfterThePickerReturns() {
        ActivityController<Service_Provider_Edit_Profile> screen =
                Robolectric.buildActivity(Service_Provider_Edit_Profile.class, new Intent()).setup();
        Service_Provider_Edit_Profile activity = screen.get();
        Await.until(() -> activity.editCompany.getText().length() > 0);
        // A full background and return cycle; the tags broadcast must still reach the screen
        // afterwards.
        screen.pause().stop().restart().start().resume();

        activity.sendBroadcast(new Intent("com.synerio.app.synerio").putExtra("tags_popup", "tags_popup"));
        // requestFieldsAlert is set only once the broadcast has been handled, so the test waits
        // for it before checking that it shows.
        Await.until(() -> activity.requestFieldsAlert != null);
        assertTrue(activity.requestFieldsAlert.isShowing());
    }

    @Test
    public void backLeavesOnlyWhenOpenedFromTheProfile() {
        Service_Provider_Edit_Profile fromProfile = open(new Intent().putExtra("frompro", "frompro"));
        fromProfile.ivBackMenu.performClick();
        assertTrue(fromProfile.isFinishing());

        // Without the frompro extra, the back button leaves the screen open.
        Service_Provider_Edit_Profile elsewhere = open(new Intent());
        elsewhere.ivBackMenu.performClick();
        assertFalse(elsewhere.isFinishing());
    }
}
