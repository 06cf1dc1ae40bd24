/*
 * Checks that Create_Service_Provider_Ques_Activity routes by the chosen radio button: the first
 * opens SP_Registration_By_Customer with registartion_type set to service_provider, and the second
 * opens Activity_Share_Services.
 */
package com.synerio.app.synerio.create_serviceprovider_by_consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cleanup;

@RunWith(RobolectricTestRunner.class)
public class CreateServiceProviderQuesActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @Test
    public void aCustomerRegistersItsProviderOrGoesOnToShare() {
        Create_Service_Provider_Ques_Activity activity =
                Robolectric.buildActivity(Create_Service_Provider_Ques_Activity.class).setup().get();
        activity.radioButton1.setChecked(true);
        activity.submitLayout.performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // start caused by the second submit.
        Intent provider = shadowOf(activity).getNextStartedActivity();
        assertEquals(SP_Registration_By_Customer.class.getName(), provider.getComponent().getClassName());
        // The extra key keeps the spelling the activity uses.
        assertEquals("service_provider", provider.getStringExtra("registartion_type"));

        activity.radioButton2.setChecked(true);
        activity.submitLayout.performClick();
        assertEquals(Activity_Share_Services.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
