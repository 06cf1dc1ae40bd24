/*
 * Tests the screen listing the customers who posted albums about a provider, using the shared web
 * service. The first test seeds three albums from two customers with storage set to "1", checks
 * the rows and the cache under the provider id plus "cust". It then opens a second screen offline
 * that shows the cached list. The second test opens a provider without customers and follows the
 * popup until the screen finishes.
 */
package com.synerio.app.synerio.company.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Providers;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    /**
     * setup runs the activity to resumed, which starts its load or, when offline, its cached view.
     */
    static Customer_Activity open(String sp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Customer_Activity.class).putExtra("user_id", sp);
        return Robolectric.buildActivity(Customer_Activity.class, intent).setup().get();
    }

    /** Each customer once, with the categories of its album; kept for offline use, shown offline. */
    @Test
    public void listsTheCustomersAndShowsThemOffline() throws Exception {
        String sp = Providers.user("1", "Parlour", "1", "10");
        String anna = Providers.user("0", "Anna", "", "");
        // One customer posts two albums with categories "1" and "1,3". That customer must still
        // appear once, with the category names joined by ", ".
        Providers.album(anna, sp, "1", true);
        Providers.album(anna, sp, "1,3", true);
        Providers.album(Providers.user("0", "Bea", "", ""), sp, "2", true);
        LocalDataPrefs cache = new LocalDataPrefs(RuntimeEnvironment.getApplication());
        // storage is set to "1" before opening; the test then expects the list saved under the
        // provider id plus "cust".
        cache.savePref("storage", "1");

        Customer_Activity screen = open(sp);
        // Two customers are expected from three albums.
        Await.until(() -> screen.customers.size() == 2);
        Providers.layOut(screen.recyclerView);
        View first = screen.recyclerView.getChildAt(0);
        assertEquals("Anna", ((TextView) first.findViewById(R.id.customer_name)).getText().toString());
        assertEquals("Hair, Make-up", ((TextView) first.findViewById(R.id.service_name)).getText().toString());
        // The cache holds the whole list, including the second customer, not just the visible
        // rows.
        assertTrue(cache.getPref(sp + "cust", "").contains("Bea"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is read as offline by the next screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Opened offline, the second screen shows the offline layout and reads the cached list,
        // keeping its order.
        Customer_Activity offline = open(sp);
        assertEquals(View.VISIBLE, offline.offlineLayout.getVisibility());
        assertEquals("Bea", offline.customers.get(1).phone);
    }

    /** A provider without customers: the popup says so and the screen closes with it. */
    @Test
    public void noCustomersClosesTheScreen() throws Exception {
        // A fresh provider with no albums, so the list comes back empty.
        Customer_Activity screen = open(Providers.user("1", "Lonely", "1", "10"));
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("No customers available!", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        // Pressing got_it finishes the screen; the wait ends once isFinishing is true.
        popup.findViewById(R.id.got_it).performClick();
        Await.until(screen::isFinishing);
    }
}
