/*
 * Checks SP_Info_By_Consumer against an in-process OwnService. The provider's JSON record sits in
 * the service's store, and the screen updates that same object, so the assertions read it
 * directly. Before each test the provider is stored and the preferences
 * SP_Registration_By_Customer leaves behind are written; after each test the service is closed.
 * The KnownPlaces shadow from MapActivityTest answers the address lookup.
 */
package com.synerio.app.synerio.create_serviceprovider_by_consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.map.MapActivityTest;
import com.synerio.app.synerio.share_services.Activity_Share_Services;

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
public class SPInfoByConsumerTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private OwnService service;
    private JSONObject provider;

    /** The customer has just named this provider (SP_Registration_By_Customer stored it). */
    @Before
    public void namedProvider() throws Exception {
        // The service is kept in a field so restore can close it after every test.
        service = new OwnService().pointApiUrls();
        // account_type starts as "new", so its change to "old" after the submit shows the record
        // was saved.
        provider = new JSONObject().put("user_id", "61").put("user_email", "named@example.org")
                .put("user_type", "1").put("account_type", "new").put("login_type", "normal");
        service.store.users.add(provider);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("to_id", "61").putString("userType", "1")
                .putString("userEmail", "named@example.org").commit();
    }

    @After
    public void restore() {
        service.close();
    }

    @Test
    public void theCustomerFillsInItsProvidersDetailsAndGoesOnToShare() throws Exception {
        SP_Info_By_Consumer activity = Robolectric.buildActivity(SP_Info_By_Consumer.class).setup().get();
        assertEquals("named@example.org", activity.emailField.getText().toString());
        activity.companyField.setText("Nail Bar");
        activity.firstNameField.setText("Bea");
        activity.submitLayout.performClick();
        // With the last name left empty, the required error is shown and nothing reaches the
        // store, which is why company_name is still absent.
        assertEquals(activity.getString(R.string.required), activity.lastNameField.getError().toString());
        assertFalse(provider.has("company_name"));

        activity.lastNameField.setText("Ray");
        activity.addressField.setText("10 Downing Street, London");
        activity.submitLayout.performClick();
        // The submit shows a loading dialog; its closing marks the end of the request.
        Await.until(() -> !activity.loadingHelper.dialog.isShowing());

        assertEquals("Nail Bar", provider.getString("company_name"));
        // The latitude "51.5" comes from the KnownPlaces shadow resolving the typed address.
        assertEquals("51.5", provider.getString("lat"));
        assertEquals("old", provider.getString("account_type"));
        assertEquals(Activity_Share_Services.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Back from another screen (such as the photo picker), the service picker still opens. */
    @Test
    public void theServicePickerStillOpensAfterTheScreenWasLeftAndResumed() {
        ActivityController<SP_Info_By_Consumer> controller = Robolectric.buildActivity(SP_Info_By_Consumer.class).setup();
        // A full pause, stop, restart, start and resume cycle; the broadcast below must still
        // reach the screen after it.
        controller.pause().stop().restart().start().resume();
        SP_Info_By_Consumer activity = controller.get();
        // The action and the tags_popup extra are the signal the screen answers by opening the
        // service picker.
        activity.sendBroadcast(new Intent("com.synerio.app.synerio").putExtra("tags_popup", "tags_popup"));
        // Broadcasts are delivered on the main looper, so it is run until idle before the popup is
        // checked.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.popupDialog != null && activity.popupDialog.isShowing());
    }
}
