package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.sps.prefs.DemoScreenPrefs;
import app.testing.Await;
import app.testing.Users;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyProfileNewTest {

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    @Before
    public void tutorialSeen() {
        new DemoScreenPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("company_profile_tutorial", "true").commit();
    }

    /** The own profile shows counts, services and albums, and asks about the pending post. */
    @Test
    public void showsTheProfileAndThePendingPrompt() throws Exception {
        String sp = Providers.user("1", "Salon", "1,3", "20,35");
        String customer = Providers.user("0", "Carla", "", "");
        Providers.album(customer, sp, "1", true);
        Providers.album(customer, sp, "1", false);
        Users.signIn(sp, "1");

        Company_Profile_New screen = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        Await.until(() -> screen.mAlertDialog != null && screen.albumPosts != null);
        assertEquals("Salon", screen.companyNames.getText().toString());
        assertEquals("Salon Ltd", screen.companyName.getText().toString());
        assertEquals("1 Customer", screen.customerCount.getText().toString());
        assertEquals("1", screen.postNumber.getText().toString());
        assertEquals("Haircut  $20", screen.s1names.getText().toString());
        assertEquals("Manicure  $35", screen.s2names.getText().toString());
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());

        screen.servicesLinearLayout.performClick();
        Intent services = shadowOf(screen).getNextStartedActivity();
        assertEquals(Company_Services_Activity.class.getName(), services.getComponent().getClassName());
        assertEquals(sp, services.getStringExtra("user_id"));

        screen.mView.findViewById(com.synerio.app.synerio.R.id.got_it).performClick();
        assertEquals(Pending_Posts_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
