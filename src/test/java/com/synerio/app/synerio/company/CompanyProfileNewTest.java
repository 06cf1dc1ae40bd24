package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;


import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyProfileNewTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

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
        ProfileSeed.signIn(sp, "1");

        Company_Profile_New screen = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        Await.until(() -> screen.mAlertDialog != null && screen.albumPosts != null);
        assertEquals("Salon", screen.companyNames.getText().toString());
        assertEquals("Salon Ltd", screen.companyName.getText().toString());
        assertEquals("1 Customer", screen.customerCount.getText().toString());
        assertEquals("1", screen.postNumber.getText().toString());
        assertEquals("Haircut  $20", screen.s1names.getText().toString());
        assertEquals("Manicure  $35", screen.s2names.getText().toString());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        Providers.layOut(screen.recyclerView);
        assertEquals(1, screen.recyclerView.getChildCount());

        screen.servicesLinearLayout.performClick();
        Intent services = shadowOf(screen).getNextStartedActivity();
        assertEquals(Company_Services_Activity.class.getName(), services.getComponent().getClassName());
        assertEquals(sp, services.getStringExtra("user_id"));

        screen.mView.findViewById(com.synerio.app.synerio.R.id.got_it).performClick();
        assertEquals(Pending_Posts_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Offline: the no-connection view until a profile was kept, then the kept one under the banner. */
    @Test
    public void offlineShowsTheKeptProfile() throws Exception {
        ProfileSeed.signIn(Providers.user("1", "Kiosk", "2", "12"), "1");
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("storage", "1");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Company_Profile_New first = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        assertEquals(View.VISIBLE, first.noConnectionLayout.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        Company_Profile_New online1 = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        Await.until(() -> online1.albumPosts != null);

        shadowOf(cm).setActiveNetworkInfo(null);
        Company_Profile_New offline = Robolectric.buildActivity(Company_Profile_New.class).setup().get();
        assertEquals(View.VISIBLE, offline.offlineModeLayout.getVisibility());
        assertEquals(View.GONE, offline.noConnectionLayout.getVisibility());
        assertEquals("Kiosk", offline.companyNames.getText().toString());
        assertEquals("Colouring  $12", offline.s1names.getText().toString());
    }
}
