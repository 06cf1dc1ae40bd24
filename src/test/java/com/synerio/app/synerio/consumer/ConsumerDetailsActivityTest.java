/*
 * Checks Consumer_Details_Activity for a customer a provider has named. The customer id and email
 * are placed in the default preferences under to_id and to_user_email, and the form is expected to
 * open prefilled with that email. A short mobile number is rejected; a valid submit saves the
 * profile and opens MainActivity_Company. The stored values are then read back from the service
 * through consumerprofileinfo.
 */
package com.synerio.app.synerio.consumer;

import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.preference.PreferenceManager;

import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import webservice.WebService;

/** The details of a customer whom a provider named, completed by the customer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileSeed.KnownTown.class)
public class ConsumerDetailsActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void completesTheNamedCustomerAndGoesHome() throws Exception {
        String eve = user("0", "Eve");
        // Reads the email the service holds for Eve, so the prefilled field can be compared with
        // it.
        String email = post("consumerprofileinfo", "user_id=" + eve).getString("user_email");
        // commit() writes synchronously, so the values are in place before the activity reads them
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("to_id", eve).putString("to_user_email", email).commit();
        // Location allowed: the screen asks for nothing and looks the place up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Consumer_Details_Activity details = Robolectric.buildActivity(Consumer_Details_Activity.class).setup().get();
        assertEquals(email, details.emailInput.getText().toString());

        details.firstNameInput.setText("Eve");
        details.lastNameInput.setText("Hart");
        details.addressInput.setText("Town");
        // Five digits trip the ten-digit rule, and the submit goes no further than setting the
        // error.
        details.mobileInput.setText("12345");
        details.submitLayout.performClick();
        assertEquals("Please enter 10 digit mobile number", details.mobileInput.getError().toString());

        // An empty mobile passes validation, so this second submit goes through.
        details.mobileInput.setText("");
        details.femaleRadio.setChecked(true);
        details.submitLayout.performClick();
        // The save is asynchronous; the next-activity intent appears only once it has finished.
        Await.until(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(MainActivity_Company.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        JSONObject saved = post("consumerprofileinfo", "user_id=" + eve);
        assertEquals("Hart", saved.getString("user_lname"));
        // Choosing the female radio button is stored as gender "0".
        assertEquals("0", saved.getString("user_gender"));
        // No picture was chosen, so profile_Image is stored empty.
        assertEquals("", saved.getString("profile_Image"));
    }
}
