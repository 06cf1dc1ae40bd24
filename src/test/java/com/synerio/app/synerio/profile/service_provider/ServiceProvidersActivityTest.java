/*
 * Checks that a customer's list of service providers loads from the shared web service, is cached
 * in LocalDataPrefs and is served from that cache on later and offline opens. Seed users and
 * albums are made with the Providers helpers. The screen is opened with the customer id and name
 * as extras, and the assertions wait on its bookings list and on the cache entry.
 */
package com.synerio.app.synerio.profile.service_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.company.Providers;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        // ensureStarted is called once for the class, so every test here shares one running
        // service and seeds its own users.
        webservice.WebService.ensureStarted();
    }

    /**
     * open: builds and starts the screen for the given user id, with "Mia" as the name shown in
     * the header.
     */
    static Service_Providers_Activity open(String user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Service_Providers_Activity.class)
                .putExtra("user_id", user).putExtra("user_name", "Mia");
        return Robolectric.buildActivity(Service_Providers_Activity.class, intent).setup().get();
    }

    /**
     * The providers a customer posted about, with rating and date; a later visit shows the kept
     * copy and refreshes it in the background, and offline the refreshed copy is shown.
     */
    @Test
    public void listsTheProvidersAndKeepsTheListFresh() throws Exception {
        String mia = Providers.user("0", "Mia", "", "");
        String album = Providers.album(mia, Providers.user("1", "Atelier", "1", "10"), "1", true);
        Providers.post("userrate", "post_id=" + album + "&user_id=" + mia + "&rate=4&reviews=Good");
        Providers.album(mia, Providers.user("1", "Studio", "2", "10"), "1", true);
        LocalDataPrefs cache = new LocalDataPrefs(RuntimeEnvironment.getApplication());
        // The "storage" flag is set so the fetched list is cached under the user id followed by
        // "sp", the key the wait below reads.
        cache.savePref("storage", "1");

        Service_Providers_Activity screen = open(mia);
        assertEquals("Mia's Service providers", screen.headerTitle.getText().toString());
        Await.until(() -> screen.bookings.size() == 2);
        // Each item holds the provider name in bookingId, the company name in customerName, the
        // rating as text in timeSlot and today's date in notes.
        assertEquals("Atelier", screen.bookings.get(0).bookingId);
        assertEquals("Atelier Ltd", screen.bookings.get(0).customerName);
        assertEquals("4.0", screen.bookings.get(0).timeSlot);
        assertEquals(java.time.LocalDate.now().toString(), screen.bookings.get(0).notes);
        // The RecyclerView has children only after layout, so two children show that both rows
        // were bound.
        Providers.layOut(screen.recyclerView);
        assertEquals(2, screen.recyclerView.getChildCount());

        Providers.album(mia, Providers.user("1", "Corner", "3", "10"), "1", true);
        Service_Providers_Activity again = open(mia);
        // The second open shows the two cached providers at once, even though a third now exists;
        // the wait then sees the background refresh add Corner to the cache.
        assertEquals(2, again.bookings.size());
        Await.until(() -> cache.getPref(mia + "sp", "").contains("Corner"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the screen then shows the offline
        // layout with the three refreshed entries.
        shadowOf(cm).setActiveNetworkInfo(null);
        Service_Providers_Activity offline = open(mia);
        assertEquals(View.VISIBLE, offline.offlineLayout.getVisibility());
        assertEquals(3, offline.bookings.size());
    }
}
