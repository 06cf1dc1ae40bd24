/*
 * Runs the guest settings screen with no service. Each row's click is checked through the class of
 * the next started activity. The session stored by ProfileSeed.signIn decides whether reporting a
 * problem and logging out see a signed-in user.
 */
package com.synerio.app.synerio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.about_application.About_Activity;
import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;
import com.synerio.app.synerio.about_application.Report_Problem_Activity;
import com.synerio.app.synerio.about_application.Terms_Condition_Activity;
import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.edit_profile.Change_Password_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenWithoutLoginTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /** A guest's rows open their screens, but reporting a problem asks to log in first. */
    @Test
    public void aGuestsRowsOpenTheirScreensAndReportingAsksToLogIn() {
        Setting_Screen_without_login settings = Robolectric.buildActivity(Setting_Screen_without_login.class).setup().get();

        // Rows and screens are matched by index, so a row added to one array needs its screen at
        // the same position in the other.
        View[] rows = {settings.changePassword, settings.changeLanguage, settings.aboutSynerio,
                settings.termsCondition, settings.privacyPolicy};
        Class<?>[] screens = {Change_Password_Activity.class, Change_Language_Activity.class, About_Activity.class,
                Terms_Condition_Activity.class, Privacy_Policy_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // getNextStartedActivity removes each intent as it reads it, so every click is checked
            // against its own launch.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        // With no stored user, the report row sends the guest to login and finishes this screen.
        settings.reportProblem.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** With a stored user the report row opens the report screen; the back button leaves. */
    @Test
    public void withAStoredUserTheReportRowOpensTheReportScreen() {
        // ProfileSeed.signIn stores user "7" with type "0", which is enough for the report row to
        // open its screen.
        ProfileSeed.signIn("7", "0");
        Setting_Screen_without_login settings = Robolectric.buildActivity(Setting_Screen_without_login.class).setup().get();

        settings.reportProblem.performClick();
        assertEquals(Report_Problem_Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Back is checked only by the screen finishing.
        settings.backImg.performClick();
        assertTrue(settings.isFinishing());
    }

    /** Its log-out row clears the stored session and opens the login screen instead of this one. */
    @Test
    public void logOutClearsTheStoredSessionAndOpensLogin() {
        ProfileSeed.signIn("7", "0");
        Setting_Screen_without_login settings = Robolectric.buildActivity(Setting_Screen_without_login.class).setup().get();

        settings.logout.performClick();

        // Every key in the session prefs is removed, not just the user id.
        assertTrue(new GcmSettingPrefs(settings).prefs.getAll().isEmpty());
        assertEquals(Login_Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
