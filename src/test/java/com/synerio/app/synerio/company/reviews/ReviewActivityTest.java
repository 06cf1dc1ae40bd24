/*
 * Drives Review_Activity under Robolectric against the web service, which is started once for the
 * class. Each test first seeds users, albums and ratings through Providers. It then opens the
 * screen with a provider id and name as extras and waits for the asynchronous load. The checks
 * cover the paged list, the dialog shown when there are no reviews, and the route that reaches the
 * screen from Edit_Profile_Activity.
 */
package com.synerio.app.synerio.company.reviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Providers;
import com.synerio.app.synerio.profile.edit_profile.Edit_Profile_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void service() throws Exception {
        webservice.WebService.ensureStarted();
    }

    /**
     * Puts the id under user_id and the display name under user_name. setup() runs the activity
     * through create, start and resume, so the first page request is already under way when the
     * screen is returned.
     */
    static Review_Activity open(String sp, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Review_Activity.class)
                .putExtra("user_id", sp).putExtra("user_name", name);
        return Robolectric.buildActivity(Review_Activity.class, intent).setup().get();
    }

    /** The reviews of a provider with reviewer, rate and text, newest album first, ten a page. */
    @Test
    public void listsTheReviewsPageByPage() throws Exception {
        String sp = Providers.user("1", "Groomer", "1", "10");
        // Eleven reviews are one more than a ten-item page, so the second page holds exactly one.
        // The rate cycles through i % 5 + 1, so the last review (i = 10) gets 10 % 5 + 1 = 1,
        // which is the "1.0" checked below.
        for (int i = 0; i < 11; i++) {
            String customer = Providers.user("0", "Rita" + i, "", "");
            String album = Providers.album(customer, sp, "1", true);
            Providers.post("userrate", "post_id=" + album + "&user_id=" + customer + "&rate=" + (i % 5 + 1) + "&reviews=Nice" + i);
        }
        Review_Activity screen = open(sp, "Groomer");
        assertEquals("Groomer's Reviews", screen.headerTitle.getText().toString());
        Await.until(() -> screen.reviews.size() == 10);
        // Without a measure and layout the RecyclerView has no size and no children, so the
        // scrollBy below could not reach the end and ask for the next page.
        screen.recyclerView.measure(0, 0);
        screen.recyclerView.layout(0, 0, 1080, 600);
        // Rita10's album was created last, so under newest-first ordering it heads the list.
        assertEquals("Rita10", screen.reviews.get(0).userName);
        assertEquals("Nice10", screen.reviews.get(0).userReviews);
        assertEquals("1.0", screen.reviews.get(0).userRate);

        screen.recyclerView.scrollBy(0, 100000);
        // Waits until the page counter reaches 2 and canLoadMore is true again, meaning the second
        // fetch has been applied.
        Await.until(() -> screen.page == 2 && screen.canLoadMore);
        assertEquals(11, screen.reviews.size());
        // The oldest review, Rita0, is the only item on page two and lands at index 10.
        assertEquals("Rita0", screen.reviews.get(10).userName);
    }

    /** No reviews yet: the dialog says so and the screen closes with it. */
    @Test
    public void noReviewsClosesTheScreen() throws Exception {
        Review_Activity screen = open(Providers.user("1", "Newcomer", "1", "10"), "Newcomer");
        // The dialog appears after the asynchronous load. The wait also requires got_it to be
        // findable, so the dialog's content is in place before it is used.
        Await.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.got_it) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.no_review), ((TextView) popup.findViewById(R.id.title)).getText().toString());
        popup.findViewById(R.id.got_it).performClick();
        // Tapping got_it must finish the activity, not just dismiss the dialog.
        Await.until(screen::isFinishing);
    }

    /** From the edit-profile screen, the signed-in user's own reviews. */
    @Test
    public void editProfileOpensTheOwnReviews() throws Exception {
        String me = Providers.user("0", "Olga", "", "");
        String sp = Providers.user("1", "Tailor", "1", "10");
        // Here the album runs from the provider to the signed-in user, whose rating below is the
        // only review of theirs the screen should list.
        String album = Providers.album(sp, me, "1", true);
        Providers.post("userrate", "post_id=" + album + "&user_id=" + me + "&rate=5&reviews=Fits");
        ProfileSeed.signIn(me, "0");
        Edit_Profile_Activity edit = Robolectric.buildActivity(Edit_Profile_Activity.class).setup().get();
        edit.rightIconLayout.performClick();

        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the edit screen and built by hand.
        Intent own = shadowOf(edit).getNextStartedActivity();
        Review_Activity screen = Robolectric.buildActivity(Review_Activity.class, own).setup().get();
        Await.until(() -> screen.reviews.size() == 1);
        assertEquals("Fits", screen.reviews.get(0).userReviews);
    }
}
