/*
 * Checks the role question screen with no service behind it. Nothing starts until the terms box is
 * ticked. After that, the checked radio button decides the registartion_type extra passed to the
 * next registration screen.
 */
package com.synerio.app.synerio.profile.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderQueActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Test
    public void theTermsComeFirstThenTheChosenRoleRegistersByEmail() {
        Service_Provider_Que_Activity_ activity =
                Robolectric.buildActivity(Service_Provider_Que_Activity_.class).setup().get();
        // Without the terms agreed, submit only shows a toast and starts no screen.
        activity.submitLayout.performClick();
        assertEquals("Agree to Terms Of Use", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.agreeToTerms.setChecked(true);
        activity.radioButton1.setChecked(true);
        activity.submitLayout.performClick();
        Intent provider = shadowOf(activity).getNextStartedActivity();
        // No Pictures/MyCameraApp folder exists in this test, and here the provider role leads to
        // the third registration screen.
        assertEquals(Service_Provider_Registration_Third_Activity.class.getName(), provider.getComponent().getClassName());
        assertEquals("service_provider", provider.getStringExtra("registartion_type"));

        // The second button sends customer instead of service_provider.
        activity.radioButton2.setChecked(true);
        activity.submitLayout.performClick();
        assertEquals("customer", shadowOf(activity).getNextStartedActivity().getStringExtra("registartion_type"));
    }
}
