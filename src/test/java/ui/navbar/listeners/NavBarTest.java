/*
 * Robolectric tests of the feeds' tab bar. tabsOf() stores a user id and type in GcmSettingPrefs,
 * builds the given screen and discards what it started on its own. It then clicks the five tabs in
 * order and collects the simple class name of each activity started. The web service is started
 * once for the class, before any screen is built. A type of "0" is a customer, "1" a provider and
 * an empty one a guest.
 */
package ui.navbar.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Cleanup;
import app.testing.ShadowTaskStackBuilder;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import webservice.WebService;

/** The tab bar of the feeds: each tab opens its screen, by the user's type. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTaskStackBuilder.class)
public class NavBarTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Click order, matching the expected lists: home, search, camera, calendar, settings.
     */
    private static final int[] TABS = {R.id.header_home, R.id.header_search, R.id.header_camera,
            R.id.header_calendar, R.id.header_settings};

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    private static List<String> tabsOf(Class<? extends AppCompatActivity> screen, String userType) {
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("user_id", userType.isEmpty() ? "" : "1").putString("userType", userType).commit();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Each call removes one intent from the queue, so this loop empties it and every click
        // below sees only its own start.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the screen started by itself
        }
        List<String> opened = new ArrayList<>();
        for (int tab : TABS) {
            activity.findViewById(tab).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The greedy ".*\\." drops everything up to the last dot, so
            // ".com_customer_feeds.MainActivity_Company" gives MainActivity_Company. A tab that
            // starts nothing fails here with a NullPointerException.
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return opened;
    }

    @Test
    public void aCustomersTabs() {
        assertEquals(Arrays.asList("User_Profile_Feed", "MainActivity_Company", "Main_Camera_Preview_Activity",
                "Company_Calendar_Activity", "Settings_Activity"), tabsOf(MainActivity_Company.class, "0"));
    }

    @Test
    public void aProvidersTabs() {
        assertEquals(Arrays.asList("Company_Profile_New", "MyCustomer_Activity", "Main_Camera_Preview_Activity",
                "Company_Calendar_Activity", "Settings_Activity"), tabsOf(MyCustomer_Activity.class, "1"));
    }

    @Test
    public void aGuestsTabs() {
        // A guest's home and calendar tabs both lead to Login_Activity.
        assertEquals(Arrays.asList("Login_Activity", "Without_Login_Feed", "Main_Camera_Preview_Activity",
                "Login_Activity", "Setting_Screen_without_login"), tabsOf(Without_Login_Feed.class, ""));
    }
}
