/*
 * Drives the third registration screen against a local service. Each test builds the activity with
 * a role extra, types an email, taps submit and waits for the loading dialog to close. Assertions
 * then read the service's user store, the stored session prefs and the next started activity. A
 * new service is pointed at before each test and closed after it, so the users one test registers
 * are not seen by the next.
 */
package com.synerio.app.synerio.profile.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderRegistrationThirdActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Per-test local service; its store holds the registered users that the assertions look up by
     * email.
     */
    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        // The result of pointApiUrls is kept, so each test talks to the service it set up, and
        // restore closes that same one.
        service = new OwnService().pointApiUrls();
    }

    @After
    public void restore() {
        service.close();
    }

    /**
     * signUp: builds a started activity with the role under the "registartion_type" extra, fills
     * in the email and submits. It returns once any loading dialog has stopped showing, so callers
     * can assert on the outcome of the request.
     */
    private Service_Provider_Registration_Third_Activity signUp(String role, String email) {
        Service_Provider_Registration_Third_Activity activity = Robolectric.buildActivity(
                Service_Provider_Registration_Third_Activity.class,
                new Intent().putExtra("registartion_type", role)).setup().get();
        activity.customerEmailEdt.setText(email);
        activity.submitLayout.performClick();
        // The guard skips the wait when no dialog was created, so signUp also works for submits
        // that fail before any request is sent.
        if (activity.loadingDialog.dialog != null) {
            Await.until(() -> !activity.loadingDialog.dialog.isShowing());
        }
        return activity;
    }

    /**
     * gotIt: taps "got it" on the success view and returns the class name of the activity it
     * started; it throws NullPointerException if nothing was started.
     */
    private static String gotIt(Service_Provider_Registration_Third_Activity activity) {
        activity.successView.findViewById(R.id.got_it).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void aProviderSignsUpAndGoesOnToItsDetails() throws Exception {
        Service_Provider_Registration_Third_Activity activity = signUp("service_provider", "new-pro@example.org");

        JSONObject user = service.store.userByEmail("new-pro@example.org");
        // A service_provider sign-up is stored with user_type "1", while the customer test below
        // expects "0".
        assertEquals("1", user.getString("user_type"));
        // The new user's id must also be saved as the session's user_id.
        assertEquals(user.getString("user_id"), new GcmSettingPrefs(activity).prefs.getString("user_id", ""));
        assertEquals("new-pro@example.org", ((TextView) activity.successView.findViewById(R.id.email_txt)).getText().toString());
        assertEquals(Service_Provider_Registration_Activity.class.getName(), gotIt(activity));
        // Moving on finishes this screen, so Back does not return to the sign-up form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCustomerSignsUpAndGoesOnToItsProfile() throws Exception {
        Service_Provider_Registration_Third_Activity activity = signUp("customer", "new-cus@example.org");

        assertEquals("0", service.store.userByEmail("new-cus@example.org").getString("user_type"));
        assertEquals(Edit_Profile_Activity.class.getName(), gotIt(activity));
    }

    @Test
    public void anEmailWithAPlusIsRegisteredAsTyped() throws Exception {
        signUp("customer", "ann+shop@example.org");
        assertNotNull(service.store.userByEmail("ann+shop@example.org"));
    }

    @Test
    public void aMissingBadOrTakenEmailIsReported() {
        // An empty email and an email with no domain each set a different inline error on the
        // field, and neither one leaves the screen.
        Service_Provider_Registration_Third_Activity activity = signUp("customer", "");
        assertEquals("Please input Email id", activity.customerEmailEdt.getError().toString());
        activity.customerEmailEdt.setText("nobody");
        activity.submitLayout.performClick();
        assertEquals("Invalid Email id", activity.customerEmailEdt.getError().toString());

        // A second sign-up with the same email under another role is refused with a toast, and no
        // success dialog is created.
        signUp("customer", "twice@example.org");
        Service_Provider_Registration_Third_Activity again = signUp("service_provider", "twice@example.org");
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        assertNull(again.successDialog);
    }
}
