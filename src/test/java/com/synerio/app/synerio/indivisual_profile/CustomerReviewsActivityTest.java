/*
 * Robolectric tests for Customer_Reviews_Activity against WebService, which is started once for
 * the class. Albums and their ratings are seeded through ProfileSeed, and open signs in as the
 * customer before showing that customer's reviews. The tests cover pages of ten with no repeats
 * after a scroll, one customer's stored reviews not shown as another's, and the dialog that closes
 * the screen when there are no reviews.
 */
package com.synerio.app.synerio.indivisual_profile;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class CustomerReviewsActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test, since every test seeds its data through this service.
        WebService.ensureStarted();
    }

    private static Customer_Reviews_Activity open(String id, String name) {
        // Signs in as the viewed customer with type "0" before the screen is built.
        signIn(id, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Customer_Reviews_Activity.class)
                .putExtra("user_id", id).putExtra("user_name", name);
        return Robolectric.buildActivity(Customer_Reviews_Activity.class, intent).setup().get();
    }

    @Test
    public void listsTheCustomersReviewsPageByPageWithoutRepeats() throws Exception {
        String anna = user("0", "Anna");
        // Eleven rated albums: the first page holds 10, and the scroll must bring exactly 1 more.
        for (int i = 0; i < 11; i++) {
            String album = album(user("1", "Barber" + i), anna, "1", "Front");
            post("userrate", "post_id=" + album + "&user_id=" + anna + "&rate=4&reviews=Neat" + i);
        }
        Customer_Reviews_Activity reviews = open(anna, "Anna");
        Await.until(() -> reviews.allReviews.size() == 10);
        assertEquals("Anna's Reviews", reviews.headerTitle.getText().toString());
        // Index 0 holds the last review created, Barber10 with "Neat10", so newest comes first.
        assertEquals("Barber10", reviews.allReviews.get(0).userName);
        assertEquals("Neat10", reviews.allReviews.get(0).userReviews);

        // A 1000x300 viewport lets scrollBy reach the end of the list and ask for the next page.
        reviews.reviewsRecycler.measure(0, 0);
        reviews.reviewsRecycler.layout(0, 0, 1000, 300);
        reviews.reviewsRecycler.scrollBy(0, 5000);
        Await.until(() -> reviews.allReviews.size() == 11 && reviews.allReviews.get(10) != null);
        HashSet<String> albums = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            albums.add(reviews.allReviews.get(i).albumId);
        }
        // Eleven distinct album ids among 11 items show the second page repeated nothing from the
        // first.
        assertEquals(11, albums.size());
    }

    /** The stored first page of one customer's reviews is not shown as another's. */
    @Test
    public void anotherCustomersStoredReviewsAreNotShown() throws Exception {
        // Sets "storage" to "1" in LocalDataPrefs, the setting under which this test checks stored
        // reviews.
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("storage", "1");
        String anna = user("0", "Anna");
        post("userrate", "post_id=" + album(user("1", "Barber"), anna, "1", "Front") + "&user_id=" + anna + "&rate=4&reviews=Neat");
        String bert = user("0", "Bert");
        post("userrate", "post_id=" + album(user("1", "Tailor"), bert, "1", "Front") + "&user_id=" + bert + "&rate=2&reviews=Loose");
        Customer_Reviews_Activity first = open(anna, "Anna");
        Await.until(() -> first.allReviews.size() == 1);
        // Lets the first screen's background work finish before the second opens, so anything it
        // stored is in place.
        Cleanup.finishBackgroundWork();

        Customer_Reviews_Activity second = open(bert, "Bert");
        Await.until(() -> second.allReviews.size() == 1);
        // "Loose" is Bert's own review; Anna's "Neat" would mean her stored page was shown.
        assertEquals("Loose", second.allReviews.get(0).userReviews);
    }

    @Test
    public void aCustomerWithoutReviewsIsToldSoAndTheScreenCloses() throws Exception {
        Customer_Reviews_Activity reviews = open(user("0", "Cleo"), "Cleo");
        // Waits for a dialog that has got_it, because a dialog without it can be the latest one
        // first.
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Reviews Available !", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.got_it).performClick();
        // got_it is expected to close the screen, possibly after the click returns, so the test
        // waits for isFinishing.
        Await.until(reviews::isFinishing);
    }
}
