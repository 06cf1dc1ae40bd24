/*
 * Tests Customer_Email_Confirm against OwnService, with the app's API URLs pointed at it and its
 * store seeded with two existing users. Each test enters an email, submits, and waits for any
 * loading dialog to close. The tests then check one of four outcomes: a new customer created and
 * told of its email, a known customer sent on to sharing, a provider's email refused, or an empty
 * field flagged.
 */
package com.synerio.app.synerio.indivisual_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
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
public class CustomerEmailConfirmTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Opened in pointAtOwnService before each test and closed in restore after it.
     */
    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
        // User 51 is type "0", a customer; user 52 is type "1", whose email the screen must
        // refuse.
        service.store.users.add(new JSONObject().put("user_id", "51").put("user_email", "regular@example.org")
                .put("user_type", "0").put("account_type", "old").put("login_type", "normal"));
        service.store.users.add(new JSONObject().put("user_id", "52").put("user_email", "salon@example.org")
                .put("user_type", "1").put("account_type", "old").put("login_type", "normal"));
    }

    @After
    public void restore() {
        service.close();
    }

    /**
     * Types the email and submits; the loading dialog is awaited only if one was created, since an
     * empty email stops at the field error.
     */
    private static Customer_Email_Confirm name(String email) {
        Customer_Email_Confirm activity = Robolectric.buildActivity(Customer_Email_Confirm.class).setup().get();
        activity.customerEmailField.setText(email);
        activity.submitButton.performClick();
        if (activity.loadingHelper.dialog != null) {
            Await.until(() -> !activity.loadingHelper.dialog.isShowing());
        }
        return activity;
    }

    @Test
    public void aNewCustomerIsToldOfItsEmailThenItsDetailsAreAskedFor() throws Exception {
        Customer_Email_Confirm activity = name("walkin@example.org");

        // An unknown email makes the service add a user; that new user's id must be stored under
        // to_id.
        String id = service.store.userByEmail("walkin@example.org").getString("user_id");
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(activity).getString("to_id", ""));
        assertEquals("walkin@example.org", ((TextView) activity.dialogView.findViewById(R.id.email_txt)).getText().toString());
        // got_it starts Consumer_Details_Activity and finishes this screen.
        activity.dialogView.findViewById(R.id.got_it).performClick();
        assertEquals(Consumer_Details_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aKnownCustomerGoesOnToShareAndAProvidersEmailIsRefused() {
        // A known type "0" email goes straight on to Activity_Share_Services.
        Customer_Email_Confirm known = name("regular@example.org");
        assertEquals(Activity_Share_Services.class.getName(),
                shadowOf(known).getNextStartedActivity().getComponent().getClassName());

        Customer_Email_Confirm refused = name("salon@example.org");
        assertEquals("Email id already registered as a \nService Provider",
                ((TextView) refused.dialogView.findViewById(R.id.message_id)).getText().toString());
        // The refusal starts no activity, so nothing is queued.
        assertNull(shadowOf(refused).getNextStartedActivity());

        // An empty email sets an error on the field instead of calling the service.
        Customer_Email_Confirm empty = name("");
        assertEquals("Please Input Email Id", empty.customerEmailField.getError().toString());
    }
}
