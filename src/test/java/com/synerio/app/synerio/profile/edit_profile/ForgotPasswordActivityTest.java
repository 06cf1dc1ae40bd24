/*
 * Exercises the forgot-password screen against OwnService holding one user record. A known email
 * makes the service replace the stored password, and the screen shows its own exit dialog. An
 * unknown email brings an error dialog, and a malformed one is refused before any request is made.
 * submit only types and clicks, so each test waits for its own outcome.
 */
package com.synerio.app.synerio.profile.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;
    private JSONObject user;

    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
        user = new JSONObject().put("user_id", "5").put("user_email", "ann@example.org")
                .put("user_password", "old-secret");
        service.store.users.add(user);
    }

    @After
    public void restore() {
        service.close();
    }

    private Forgot_Passworg_Activity submit(String email) {
        Forgot_Passworg_Activity activity = Robolectric.buildActivity(Forgot_Passworg_Activity.class).setup().get();
        activity.emailField.setText(email);
        activity.submitLayout.performClick();
        return activity;
    }

    @Test
    public void aRegisteredEmailGetsANewPasswordAndTheOkDialog() throws Exception {
        Forgot_Passworg_Activity activity = submit("ann@example.org");
        // exitDialog being set marks the success reply as handled. Only after that is dialogView
        // read.
        Await.until(() -> activity.exitDialog != null);

        assertEquals("Password sent successfully",
                ((TextView) activity.dialogView.findViewById(R.id.exit_text)).getText().toString());
        // The test cannot know the new password's value, so it only checks that the old one was
        // replaced.
        assertNotEquals("old-secret", user.getString("user_password"));

        // yes_txt on the exit dialog finishes the screen.
        activity.dialogView.findViewById(R.id.yes_txt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownEmailShowsTheErrorDialog() {
        submit("nobody@example.org");
        // Checking for got_it tells the error dialog apart from any other dialog that may be the
        // latest.
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);

        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Email ID does not exist !",
                ((TextView) error.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aMalformedEmailIsRejectedAndClearedWithoutARequest() {
        Forgot_Passworg_Activity activity = submit("ann@example");

        assertEquals("Invalid Email Id", activity.emailField.getError().toString());
        assertEquals("", activity.emailField.getText().toString());
        // resetTask stays null, which shows that the format check ran before any request. The
        // field is also emptied as well as marked.
        assertNull(activity.resetTask);
    }
}
