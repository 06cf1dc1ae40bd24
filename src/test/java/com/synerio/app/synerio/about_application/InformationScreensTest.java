/*
 * Runs one scenario for each information screen. The active network is cleared, and building the
 * screen must show the no-internet dialog and leave the text view empty. The network is then
 * restored and the dialog's got_it clicked, and the test waits until the text arrives from the
 * shared service and matches the seeded catalogue entry for the screen's key. The function
 * argument picks out the TextView each screen fills.
 */
package com.synerio.app.synerio.about_application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webservice.Store;
import webservice.WebService;

/**
 * About, privacy policy and terms: each screen fetches its text from the service; offline, the
 * no-internet dialog shows and its retry fetches again.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void startService() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void aboutShowsTheServicesTextAfterARetry() throws Exception {
        // "about_us" names both the catalogue entry the service returns and the expected text.
        showsTheTextAfterARetry(About_Activity.class, a -> a.contentText, "about_us");
    }

    @Test
    public void privacyPolicyShowsTheServicesTextAfterARetry() throws Exception {
        showsTheTextAfterARetry(Privacy_Policy_Activity.class, a -> a.policyText, "privacy_policy");
    }

    @Test
    public void termsShowTheServicesTextAfterARetry() throws Exception {
        showsTheTextAfterARetry(Terms_Condition_Activity.class, a -> a.termsText, "terms_condition");
    }

    private static <A extends Activity> void showsTheTextAfterARetry(Class<A> screen, Function<A, TextView> text,
                                                                     String key) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is what the screen sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        A activity = Robolectric.buildActivity(screen).setup().get();

        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_internet_connection),
                ((TextView) offline.findViewById(R.id.title)).getText().toString());
        // Empty text shows no fetch succeeded while offline.
        assertEquals("", text.apply(activity).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        offline.findViewById(R.id.got_it).performClick();
        // The text arrives some time after the click, so the test waits until the view holds any
        // text rather than checking at once.
        Await.until(() -> text.apply(activity).getText().length() > 0);

        // A freshly seeded Store gives the expected text, so this relies on the shared service
        // serving the seeded catalogue unchanged.
        assertEquals(Store.seeded().catalogue.getString(key), text.apply(activity).getText().toString());
    }
}
