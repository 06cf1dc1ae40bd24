/*
 * Covers the registration step where a provider gives its own email and its customer's, run
 * against OwnService with an empty store. submit types both emails, clicks submit and waits for
 * the loading dialog to close. The tests check three things: both accounts are created and their
 * ids stored before the details screen opens; a provider email already in the store brings an
 * alert offering login or another email; and each field is validated on the device.
 */
package com.synerio.app.synerio.profile.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderRegSecondActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
    }

    @After
    public void restore() {
        service.close();
    }

    private static Service_Provider_Reg_Second_Activity submit(String providerEmail, String customerEmail) {
        Service_Provider_Reg_Second_Activity activity =
                Robolectric.buildActivity(Service_Provider_Reg_Second_Activity.class).setup().get();
        activity.companyEmailEdt.setText(providerEmail);
        activity.customerEmailEdt.setText(customerEmail);
        activity.submitLayout.performClick();
        Await.until(() -> !activity.loadingDialog.dialog.isShowing());
        return activity;
    }

    @Test
    public void withTheCameraFolderAProviderNamesItsCustomerAndGoesOnToItsDetails() throws Exception {
        // With this folder present, the question screen sends a provider to this step instead of
        // to the third registration screen.
        new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp").mkdirs();
        Service_Provider_Que_Activity_ question =
                Robolectric.buildActivity(Service_Provider_Que_Activity_.class).setup().get();
        question.agreeToTerms.setChecked(true);
        question.radioButton1.setChecked(true);
        question.submitLayout.performClick();
        assertEquals(Service_Provider_Reg_Second_Activity.class.getName(),
                shadowOf(question).getNextStartedActivity().getComponent().getClassName());

        // The store starts empty, so this one submit creates both accounts.
        Service_Provider_Reg_Second_Activity activity = submit("shop@example.org", "client@example.org");

        // The ids are read back from the store because the test never sets them.
        String providerId = service.store.userByEmail("shop@example.org").getString("user_id");
        String customerId = service.store.userByEmail("client@example.org").getString("user_id");
        // The provider's id becomes the signed-in user_id. The customer's id goes to to_id in the
        // default preferences, with account_type set to new.
        assertEquals(providerId, new GcmSettingPrefs(activity).prefs.getString("user_id", ""));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(customerId, prefs.getString("to_id", ""));
        assertEquals("new", prefs.getString("account_type", ""));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Service_Provider_Registration_Activity.class.getName(), details.getComponent().getClassName());
        // The details screen is opened with fromsecond set to its own name, the value that
        // ServiceProviderRegistrationActivityTest passes for this path.
        assertEquals("fromsecond", details.getStringExtra("fromsecond"));
    }

    @Test
    public void aRegisteredProviderEmailOffersTheLoginOrAnotherEmail() {
        // The first submit registers the provider email, so the second submit, with a different
        // customer, finds it taken.
        submit("taken@example.org", "first@example.org");
        Service_Provider_Reg_Second_Activity activity = submit("taken@example.org", "second@example.org");

        assertEquals("taken@example.org is already registered",
                ((TextView) activity.alertDialog.findViewById(R.id.message_id)).getText().toString());
        // change_layout only dismisses the alert, so another email can be typed.
        activity.alertDialog.findViewById(R.id.change_layout).performClick();
        assertFalse(activity.alertDialog.isShowing());

        // Submitting the same emails again brings the alert back, and this time login_layout leads
        // to the login screen.
        activity.submitLayout.performClick();
        Await.until(() -> !activity.loadingDialog.dialog.isShowing());
        activity.alertDialog.findViewById(R.id.login_layout).performClick();
        assertEquals(Login_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothEmailsAreChecked() {
        // With both fields empty, the customer field gets the missing-email error.
        Service_Provider_Reg_Second_Activity activity = submit("", "");
        assertEquals("Please Input Email Id", activity.customerEmailEdt.getError().toString());
        activity.customerEmailEdt.setText("client@example.org");
        // "shop" has no @ or domain, so the provider field is marked invalid and emptied.
        activity.companyEmailEdt.setText("shop");
        activity.submitLayout.performClick();
        assertEquals("Invalid Email Id", activity.companyEmailEdt.getError().toString());
        assertEquals("", activity.companyEmailEdt.getText().toString());
    }
}
