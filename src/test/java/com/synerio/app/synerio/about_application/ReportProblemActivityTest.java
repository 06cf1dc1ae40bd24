/*
 * Drives the report-a-problem screen under Robolectric against a local OwnService that records
 * every report posted to it. Before each test the API URLs are pointed at that service and user id
 * 42 is written to the GCM settings prefs. Each test then builds the activity, fills in or leaves
 * out the description, and presses submit. The first test waits for the reply dialog and reads the
 * stored report back from the service. The second checks that an empty description stops the form
 * before any request task is created.
 */
package com.synerio.app.synerio.about_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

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
public class ReportProblemActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        // The returned service is kept in the field so that restore can close it after each test.
        service = new OwnService().pointApiUrls();
        // The activity reads user_id from these prefs, and commit writes it at once, so the value
        // is in place before the activity is built; 42 is the id the first test expects in the
        // posted report.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("user_id", "42").commit();
    }

    @After
    public void restore() {
        // Closing after every test means each test starts with its own service and an empty store.
        service.close();
    }

    @Test
    public void sendsTheDescriptionWithTheUserIdAndShowsTheReplyInTheBottomDialog() throws Exception {
        Report_Problem_Activity activity = Robolectric.buildActivity(Report_Problem_Activity.class).setup().get();

        activity.reportEditText.setText("The feed stays empty");
        activity.submitButton.performClick();
        // The reply comes back asynchronously, so the test polls until the latest dialog is one
        // that holds a got_it view; any other dialog shown in the meantime has no such view and
        // does not satisfy the wait.
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);

        Dialog reply = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.report_problem_submit),
                ((TextView) reply.findViewById(R.id.title)).getText().toString());
        // The store keeps each posted report as JSON in order of arrival, and this test sends
        // exactly one, so index 0 is that report.
        JSONObject report = service.store.reports.get(0);
        assertEquals("42", report.getString("user_id"));
        assertEquals("The feed stays empty", report.getString("report_desc"));

        // Pressing got_it on the reply must also finish the screen, not only close the dialog.
        reply.findViewById(R.id.got_it).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyDescriptionIsMarkedRequiredAndNothingIsSent() {
        Report_Problem_Activity activity = Robolectric.buildActivity(Report_Problem_Activity.class).setup().get();

        // No text was set, so the description is empty when submit is pressed.
        activity.submitButton.performClick();

        assertEquals("Required", activity.reportEditText.getError().toString());
        // A null reportTask shows that no request was ever created, as opposed to one that was
        // sent and then failed.
        assertNull(activity.reportTask);
    }
}
