/*
 * Robolectric tests for the form a newly signed-in customer fills in: a first submit with empty
 * name fields must flag the first name and open a popup, and a filled-in submit must save the
 * profile and open the company home screen. The test seeds a user, reads its email back from the
 * running web service and stores it in preferences before the activity is built, so that the form
 * can show it. A shadow of TaskStackBuilder sends the home screen start through the edit activity,
 * so the test can see that start as the next started activity.
 */
package com.synerio.app.synerio.indivisual_profile;

import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.R;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import webservice.WebService;

/** The form that a new customer fills after the first log-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ProfileSeed.KnownTown.class, EditProfileActivityTest.SameUserStack.class})
public class EditProfileActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** Starts a task stack as the source context's own start, which Robolectric records. */
    @Implements(TaskStackBuilder.class)
    public static class SameUserStack {
        /**
         * Robolectric injects the builder that this shadow stands in for, so the intents and the
         * private source context come from the real object.
         */
        @RealObject
        private TaskStackBuilder builder;

        @Implementation
        protected void startActivities(Bundle options) {
            // The private field holds the context the builder was created from. Starting from that
            // context records the intents on its shadow, where the test looks for the next started
            // activity.
            Context source = ReflectionHelpers.getField(builder, "mSourceContext");
            source.startActivities(builder.getIntents(), options);
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test in the class, because every test here posts to the service and
        // reads from it.
        WebService.ensureStarted();
    }

    @Test
    public void asksForTheMissingNamesThenSavesAndGoesHome() throws Exception {
        String dana = user("0", "Dana");
        // The email is read back from the service, so the assertion below compares against the
        // stored value rather than a literal.
        String email = post("consumerprofileinfo", "user_id=" + dana).getString("user_email");
        signIn(dana, "0");
        // Committed before the activity is built, because the email field is expected to hold this
        // value right after setup.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("userEmail", email).commit();
        Edit_Profile_Activity edit = Robolectric.buildActivity(Edit_Profile_Activity.class).setup().get();
        assertEquals(email, edit.emailEdit.getText().toString());

        // With all name fields still empty, the first submit must mark the first name as Required
        // and show the popup message.
        edit.submitLayout.performClick();
        assertEquals("Required", edit.firstNameEdit.getError().toString());
        assertTrue(edit.requestPopupDialog.isShowing());
        assertEquals("Please enter your First and Last name and your City and State.",
                ((TextView) edit.popupView.findViewById(R.id.message_txt)).getText().toString());

        edit.firstNameEdit.setText("Dana");
        edit.lastNameEdit.setText("Cole");
        edit.addressEdit.setText("Town");
        // Clears earlier starts, so that the activity found below can only come from the second
        // submit.
        shadowOf(edit).clearNextStartedActivities();
        edit.submitLayout.performClick();
        // The save runs asynchronously, so the test polls until an activity start has been
        // recorded.
        Await.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent home = shadowOf(edit).getNextStartedActivity();
        assertEquals(MainActivity_Company.class.getName(), home.getComponent().getClassName());

        // Fetching the profile again shows that the last name and address reached the service, not
        // just the form.
        JSONObject saved = post("consumerprofileinfo", "user_id=" + dana);
        assertEquals("Cole", saved.getString("user_lname"));
        assertEquals("Town", saved.getString("user_address"));
    }
}
