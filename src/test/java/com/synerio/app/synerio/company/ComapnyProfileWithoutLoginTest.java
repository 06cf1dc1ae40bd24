/*
 * Tests the provider profile as another user sees it, against webservice.WebService. The service
 * is started once for the class, and each test marks this screen's tutorial as seen. Providers and
 * ProfileSeed create users and albums and sign a user in. open starts the screen for one provider
 * and returns only after its gallery has loaded. The following is checked on the server through
 * "spprofiledetail", and the guest's clicks are checked through the intents the screen starts.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;
import app.testing.ShadowTaskStackBuilder;

import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.profile.Login_Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTaskStackBuilder.class)
public class ComapnyProfileWithoutLoginTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        // Started once before the first test of the class; every test then uses the same service.
        webservice.WebService.ensureStarted();
    }

    @Before
    public void tutorialSeen() {
        new DemoScreenPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("company_profile__wl_tutorial", "true").commit();
    }

    /**
     * Starts the profile screen for the provider id in the "user_id" extra and waits for
     * galleryAdapter, which is set once the profile has loaded.
     */
    static Comapny_Profile_Without_Login open(String sp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Comapny_Profile_Without_Login.class)
                .putExtra("user_id", sp);
        Comapny_Profile_Without_Login screen = Robolectric.buildActivity(Comapny_Profile_Without_Login.class, intent).setup().get();
        Await.until(() -> screen.galleryAdapter != null);
        return screen;
    }

    /** A customer sees the provider's profile, follows it and unfollows it again. */
    @Test
    public void customerFollowsAndUnfollows() throws Exception {
        // Providers.user returns the new user's id; with these arguments the profile shows "Barber
        // Ltd" and a first service of "Haircut  $15".
        String sp = Providers.user("1", "Barber", "1", "15");
        String customer = Providers.user("0", "Dora", "", "");
        // One shared album of the customer by the provider, which yields "1 Customer" and one
        // gallery item.
        Providers.album(customer, sp, "1", true);
        ProfileSeed.signIn(customer, "0");

        Comapny_Profile_Without_Login screen = open(sp);
        assertEquals("Barber Ltd", screen.companyNameView.getText().toString());
        assertEquals("1 Customer", screen.customerCountView.getText().toString());
        assertEquals("Haircut  $15", screen.firstService.getText().toString());
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());

        screen.followLayout.performClick();
        // The wait also requires followLayout to be enabled again, so the next click is taken
        // rather than dropped.
        Await.until(() -> "1".equals(screen.followStatus) && screen.followLayout.isEnabled());
        assertEquals("Unfollow", screen.followText.getText().toString());
        // The follower count is read from the server, not from the screen, so the follow really
        // reached the service.
        assertEquals("1", Providers.post("spprofiledetail", "user_id=" + sp).getString("total_follower"));

        screen.followLayout.performClick();
        Await.until(() -> "0".equals(screen.followStatus) && screen.followLayout.isEnabled());
        assertEquals("Follow", screen.followText.getText().toString());
        assertEquals("0", Providers.post("spprofiledetail", "user_id=" + sp).getString("total_follower"));
    }

    /** A guest who taps follow is sent to log in; back after a category visit goes to the guest feed. */
    @Test
    public void guestIsSentToLoginAndBackToTheFeed() throws Exception {
        String sp = Providers.user("1", "Nailbar", "3", "25");
        // With "category_visit" set to "1", back from this screen leads to the guest feed.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor.putString("category_visit", "1").commit();

        Comapny_Profile_Without_Login screen = open(sp);
        // No one is signed in, so following starts the login screen instead of sending a request.
        screen.followLayout.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.fefres_menu_back.performClick();
        assertEquals(Without_Login_Feed.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
