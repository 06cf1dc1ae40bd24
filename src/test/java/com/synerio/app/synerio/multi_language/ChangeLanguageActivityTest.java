/*
 * Robolectric tests for the language picker. Ticking row 1 and confirming it stores language code
 * 1 and a change flag, then reopens the screen; the splash screen then sets Chinese as the default
 * locale. Submitting with nothing ticked shows a toast, and row 3 shows a not-yet-available toast
 * without storing anything. Because the splash changes the process-wide locale and crash handler,
 * both are captured when each test instance is created and are restored after every test.
 */
package com.synerio.app.synerio.multi_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Splash_Activity;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * Captured in each new test instance, before any splash runs, so restore puts back the state
     * the test started with.
     */
    private final Locale locale = Locale.getDefault();
    private final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();

    /** The splash sets the locale and installs the app's crash handler; the other tests keep the platform's. */
    @After
    public void restore() {
        Locale.setDefault(locale);
        Thread.setDefaultUncaughtExceptionHandler(platformHandler);
    }

    /**
     * The language ticked and confirmed is stored; the screen opens again in it, and the splash
     * applies it on the next start.
     */
    @Test
    public void aConfirmedLanguageIsStoredAndTheSplashAppliesItOnTheNextStart() {
        Change_Language_Activity screen = Robolectric.buildActivity(Change_Language_Activity.class).setup().get();

        // Row 1 is the one whose confirmation names Chinese, as the assertion below checks.
        screen.languageListView.getChildAt(1).findViewById(R.id.check).performClick();
        screen.submitLayout.performClick();
        assertTrue(((TextView) screen.rootView.findViewById(R.id.exit_text)).getText().toString().endsWith(" Chinese?"));
        // The change is stored only after this confirmation.
        screen.rootView.findViewById(R.id.yes_txt).performClick();

        // The default of 100 would show up if no code had been stored.
        assertEquals(1, new GcmSettingPrefs(screen).prefs.getInt("language_code", 100));
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(screen).getString("language_change_status", ""));
        // The screen restarts itself in the new language and finishes.
        Intent reopened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Change_Language_Activity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Forcing English first shows that the "zh" below comes from the splash and not from
        // earlier state.
        Locale.setDefault(Locale.ENGLISH);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertEquals("zh", Locale.getDefault().getLanguage());
        assertEquals("zh", splash.getResources().getConfiguration().locale.getLanguage());
    }

    /** Submit with no language ticked asks for one; a language not yet translated says so. */
    @Test
    public void noTickAsksForOneAndAnUntranslatedLanguageSaysSo() {
        Change_Language_Activity screen = Robolectric.buildActivity(Change_Language_Activity.class).setup().get();

        // With no tick, the submit only shows a toast.
        screen.submitLayout.performClick();
        assertEquals(screen.getString(R.string.atleast_select_one), ShadowToast.getTextOfLatestToast());

        // Row 3 is a language whose confirmation yields the not-available toast.
        screen.languageListView.getChildAt(3).findViewById(R.id.check).performClick();
        screen.submitLayout.performClick();
        screen.rootView.findViewById(R.id.yes_txt).performClick();
        assertEquals("This language not yet available, will be included in upcoming version.", ShadowToast.getTextOfLatestToast());
        // A language that is not available leaves the change flag unset.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(screen).getString("language_change_status", ""));
    }
}
