/*
 * Checks SP_Registration_By_Customer, where a customer types a provider's email. There are three
 * outcomes. An unknown email creates a provider, stores its id and type in preferences, and leads
 * through a dialog to SP_Info_By_Consumer. A known provider's email goes straight to
 * Activity_Share_Services. A customer's email is refused with a message and no navigation. The
 * OwnService store is seeded with one user of each type before every test.
 */
package com.synerio.app.synerio.create_serviceprovider_by_consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.share_services.Activity_Share_Services;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPRegistrationByCustomerTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
        // User 41 is a provider (user_type 1) and user 42 a customer (user_type 0); both already
        // have account_type old.
        service.store.users.add(new JSONObject().put("user_id", "41").put("user_email", "known@example.org")
                .put("user_type", "1").put("account_type", "old").put("login_type", "normal"));
        service.store.users.add(new JSONObject().put("user_id", "42").put("user_email", "buyer@example.org")
                .put("user_type", "0").put("account_type", "old").put("login_type", "normal"));
    }

    @After
    public void restore() {
        service.close();
    }

    /**
     * Opens the screen in service-provider mode and submits the email. It returns once the
     * progress dialog has closed, so the service call has been handled.
     */
    private static SP_Registration_By_Customer name(String email) {
        SP_Registration_By_Customer activity = Robolectric.buildActivity(SP_Registration_By_Customer.class,
                new Intent().putExtra("registartion_type", "service_provider")).setup().get();
        activity.emailEdit.setText(email);
        activity.submitLayout.performClick();
        Await.until(() -> !activity.progressHelper.dialog.isShowing());
        return activity;
    }

    @Test
    public void aNewProviderIsToldOfItsEmailThenItsDetailsAreAskedFor() throws Exception {
        SP_Registration_By_Customer activity = name("fresh@example.org");

        // The id is the one the store assigned to the new account; the screen must have saved that
        // same id as to_id.
        String id = service.store.userByEmail("fresh@example.org").getString("user_id");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(id, prefs.getString("to_id", ""));
        assertEquals("1", prefs.getString("userType", ""));
        // For a new provider, navigation waits until the dialog's got_it is tapped.
        activity.dialog.findViewById(R.id.got_it).performClick();
        assertEquals(SP_Info_By_Consumer.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKnownProviderGoesStraightOnAndACustomersEmailIsRefused() {
        SP_Registration_By_Customer known = name("known@example.org");
        assertEquals(Activity_Share_Services.class.getName(),
                shadowOf(known).getNextStartedActivity().getComponent().getClassName());

        SP_Registration_By_Customer refused = name("buyer@example.org");
        assertEquals(refused.getString(R.string.email_reg_as_customer),
                ((TextView) refused.dialog.findViewById(R.id.message_id)).getText().toString());
        // A refused email starts nothing, so there is no next activity.
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
