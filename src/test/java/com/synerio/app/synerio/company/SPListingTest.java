/*
 * Tests the provider listings by category and by tag. Each test makes a fresh own service with
 * pointApiUrls, so the counts are not mixed with data on the shared service. Each test seeds
 * eleven matching providers, waits for the first page of ten, and scrolls to the bottom to load
 * the eleventh. The finally block clears Providers.own even when an assertion fails.
 */
package com.synerio.app.synerio.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Providers listed by category and by tag, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class SPListingTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        // The shared web service is started once for the class before any test runs.
        webservice.WebService.ensureStarted();
    }

    @Test
    public void listsProvidersOfACategoryPageByPage() throws Exception {
        try (OwnService own = new OwnService().pointApiUrls()) {
            Providers.own = own;
            // Eleven matches are one more than a page, so the second page holds exactly one.
            for (int i = 0; i < 11; i++) {
                Providers.user("1", "Nails" + i, "3", "10");
            }
            // A provider with a different service id. Only the eleven are expected in the list, so
            // it must not appear.
            Providers.user("1", "Cutter", "1", "10");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SP_Listing_By_Categories.class)
                    .putExtra("category", "Nails");
            SP_Listing_By_Categories screen = Robolectric.buildActivity(SP_Listing_By_Categories.class, intent).setup().get();
            Await.until(() -> screen.feedItems.size() == 10);
            // Opening the category screen stores "1" under category_visit.
            assertEquals("1", new GcmSettingPrefs(screen).prefs.getString("category_visit", ""));
            assertEquals("Nails0", screen.feedItems.get(0).userName);
            assertEquals("Manicure", screen.feedItems.get(0).serviceName);

            // The list is laid out before scrolling so it has rows to scroll past and can reach
            // its bottom.
            Providers.layOut(screen.recyclerView);
            screen.recyclerView.scrollBy(0, 100000);
            // After the scroll, page is 2 and the eleventh provider has been added.
            Await.until(() -> screen.page == 2 && screen.isLoading);
            assertEquals(11, screen.feedItems.size());
            assertEquals("Nails10", screen.feedItems.get(10).userName);

            Providers.layOut(screen.recyclerView);
            // A second scroll advances page to 3 but finds nothing more, so the list stays at
            // eleven.
            screen.recyclerView.scrollBy(0, 100000);
            Await.until(() -> screen.page == 3 && screen.feedItems.size() == 11);
            assertEquals("Nails10", screen.feedItems.get(10).userName);
        } finally {
            Providers.own = null;
        }
    }

    @Test
    public void listsProvidersWithATagPageByPage() throws Exception {
        try (OwnService own = new OwnService().pointApiUrls()) {
            Providers.own = own;
            // A customer, type "0", who posts all the albums.
            String customer = Providers.user("0", "Cara", "", "");
            for (int i = 0; i < 11; i++) {
                // Each provider gets one approved "curls" album, so all eleven match the tag.
                Providers.album(customer, Providers.user("1", "Curler" + i, "1", "10"), "1", true);
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SP_Listing_By_Tags.class)
                    .putExtra("tag", "curls");
            SP_Listing_By_Tags screen = Robolectric.buildActivity(SP_Listing_By_Tags.class, intent).setup().get();
            Await.until(() -> screen.feedItems.size() == 10);
            assertEquals("1", new GcmSettingPrefs(screen).prefs.getString("tag_visit", ""));
            assertEquals("Curler0", screen.feedItems.get(0).userName);
            // Each listed provider carries its albums, just one here.
            assertEquals(1, screen.feedItems.get(0).albums.size());

            Providers.layOut(screen.recyclerView);
            screen.recyclerView.scrollBy(0, 100000);
            Await.until(() -> screen.pageNumber == 2 && screen.isLoading);
            assertEquals(11, screen.feedItems.size());
            assertEquals("Curler10", screen.feedItems.get(10).userName);
        } finally {
            Providers.own = null;
        }
    }
}
