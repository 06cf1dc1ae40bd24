/*
 * Runs the signed-in settings screen against the shared web service, covering the push switch, row
 * navigation, log-out and Back after a language change. Sessions come from ProfileSeed. Tests that
 * make requests seed a real user on the service, while tests that only navigate use the plain id
 * "7". Connectivity is cut through the ConnectivityManager shadow to reach the offline branches.
 */
package com.synerio.app.synerio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.about_application.About_Activity;
import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;
import com.synerio.app.synerio.about_application.Report_Problem_Activity;
import com.synerio.app.synerio.about_application.Terms_Condition_Activity;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;
import com.synerio.app.synerio.search.Search_Activity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    /**
     * Turning push messages off is saved on the service and kept as it answers, so the screen
     * opens with the switch off; offline the switch goes back and a toast says why.
     */
    @Test
    public void thePushSwitchIsSavedOnTheService() throws Exception {
        // Anna is a provider signed in with type "1", and the switch starts checked for her.
        ProfileSeed.signIn(ProfileSeed.user("1", "Anna"), "1");
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        assertTrue(settings.pushNotiSwitch.isChecked());

        settings.pushNotiSwitch.setChecked(false);
        GcmSettingPrefs session = new GcmSettingPrefs(settings);
        // setting_noti becomes "0" only once the service has answered, so the test waits instead
        // of reading the value at once.
        Await.until(() -> "0".equals(session.prefs.getString("setting_noti", "")));
        assertEquals(View.VISIBLE, settings.pushNotiSwitch.getVisibility());

        // A new screen reads setting_noti when it opens, so the saved "0" shows the switch
        // unchecked.
        Settings_Activity again = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        assertFalse(again.pushNotiSwitch.isChecked());

        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        again.pushNotiSwitch.setChecked(true);
        // Offline, turning the switch on is undone at once, a toast explains why, and the stored
        // "0" is left as it was.
        assertFalse(again.pushNotiSwitch.isChecked());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("0", session.prefs.getString("setting_noti", ""));
    }

    /** Each row opens its screen; a provider's profile row opens the provider profile. */
    @Test
    public void eachRowOpensItsScreen() {
        ProfileSeed.signIn("7", "1");
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();

        // Rows and screens match by index. With user type "1", myProfile opens
        // Company_Profile_New, and settingsSearch opens search.
        View[] rows = {settings.myProfile, settings.changePassword, settings.changeLanguage, settings.reportProblem,
                settings.aboutSynerio, settings.termsCondition, settings.privacyPolicy, settings.settingsSearch};
        Class<?>[] screens = {Company_Profile_New.class, Change_Password_Activity.class, Change_Language_Activity.class,
                Report_Problem_Activity.class, About_Activity.class, Terms_Condition_Activity.class,
                Privacy_Policy_Activity.class, Search_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Log out tells the service and clears the stored session and the cached pages. */
    @Test
    public void logOutClearsTheStoredSession() throws Exception {
        ProfileSeed.signIn(ProfileSeed.user("1", "Anna"), "1");
        LocalDataPrefs cache = new LocalDataPrefs(RuntimeEnvironment.getApplication());
        // A key is put in LocalDataPrefs so the test can see log-out empty that cache too.
        cache.savePref("storage", "1");
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();

        settings.logout.performClick();
        GcmSettingPrefs session = new GcmSettingPrefs(settings);
        // Log-out clears the session after the service call, so the test waits for the user id to
        // disappear before checking that both stores are empty.
        Await.until(() -> session.prefs.getString("user_id", "").isEmpty());

        assertTrue(session.prefs.getAll().isEmpty());
        assertTrue(cache.prefs.getAll().isEmpty());
        // The camera folder may be deleted only with the storage permission, which is asked for.
        assertTrue(Arrays.asList(shadowOf(settings).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /** After a language change, back opens the home screen again (a customer's here) on top. */
    @Test
    public void backAfterALanguageChangeReopensTheHomeScreen() {
        ProfileSeed.signIn("7", "1");
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        // The flag is written through the screen's own preferencesEditor, so it lands in the store
        // the screen reads on Back; commit writes it at once.
        settings.preferencesEditor.putString("language_change_status", "true").commit();

        settings.onBackPressed();

        Intent home = shadowOf(settings).getNextStartedActivity();
        // With user type "1", Back opens MyCustomer_Activity with FLAG_ACTIVITY_CLEAR_TOP, so
        // activities already above it are removed.
        assertEquals(MyCustomer_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The flag is cleared, so only this Back press reopens the home screen.
        assertEquals("", settings.preferences.getString("language_change_status", ""));
        assertTrue(settings.isFinishing());
    }
}
