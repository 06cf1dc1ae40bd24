/*
 * Opens Customer_Reviews on picture sets that ProfileSeed creates on the shared WebService, which
 * is started once per class. The tests check what the screen shows and what it writes back to the
 * service. open signs the customer in, starts the activity with the album_id and user_id extras,
 * and waits until its loaded field reads 1, so every test acts on a filled screen. toastAfter
 * clears the recorded toasts, runs an action and waits for a new toast, then returns that toast's
 * text. Server state is read back with ProfileSeed.post, which takes an endpoint name and a form
 * string and returns JSON.
 */
package com.synerio.app.synerio.customer_set_pic_view;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

/** A customer's own picture set: its pictures, rating, review, public or private, deletion. */
@RunWith(RobolectricTestRunner.class)
public class CustomerReviewsTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    private static Customer_Reviews open(String album, String customer) {
        signIn(customer, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Customer_Reviews.class)
                .putExtra("album_id", album).putExtra("user_id", customer);
        Customer_Reviews set = Robolectric.buildActivity(Customer_Reviews.class, intent).setup().get();
        // Tests read views right after open returns, so it waits for loaded to reach 1 rather than
        // relying on setup() alone.
        Await.until(() -> set.loaded == 1);
        return set;
    }

    private static String toastAfter(Runnable action) {
        // Resetting first keeps a toast from an earlier step from ending the wait.
        ShadowToast.reset();
        action.run();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheProvidersSetAndTakesOneRatingWithAReview() throws Exception {
        String anna = user("0", "Anna");
        String barber = user("1", "Barber");
        // One set that links the barber and Anna, with status "1" and three pictures of the types
        // Front, Left and Back.
        String set = album(barber, anna, "1", "Front", "Left", "Back");
        Customer_Reviews first = open(set, anna);
        // The second screen is opened before the first one rates, so it still offers rating, and
        // the service is expected to refuse its later submit.
        Customer_Reviews second = open(set, anna);

        assertEquals("Cut", first.categoryTitle.getText().toString());
        assertEquals("Barber", first.companyName.getText().toString());
        assertEquals(View.VISIBLE, first.imageThird.getVisibility());
        // The pictures are spread over imageArrays: Front heads the first group and Back heads the
        // second.
        assertEquals("Front", first.imageArrays.get(0).getJSONObject(0).getString("image_type"));
        assertEquals("Back", first.imageArrays.get(1).getJSONObject(0).getString("image_type"));
        assertEquals(View.VISIBLE, first.rateThisLayout.getVisibility());

        first.rateThisText.performClick();
        // Submitting with an empty review puts the error on the review field instead of showing a
        // toast.
        first.dialogView.findViewById(R.id.view_all_items).performClick();
        assertEquals("Type Something", first.reviewEdit.getError().toString());

        ((RatingBar) first.dialogView.findViewById(R.id.rating_bar)).setRating(4);
        first.reviewEdit.setText("Clean fade");
        assertEquals("Your rating has been submitted",
                toastAfter(() -> first.dialogView.findViewById(R.id.view_all_items).performClick()));
        assertEquals(View.GONE, first.rateThisLayout.getVisibility());
        // The stored review keeps the text, and it keeps the rating as the string "4.0", the float
        // form of 4 stars.
        JSONObject review = post("customerreviews", "user_id=" + anna).getJSONArray("user_rateReviews").getJSONObject(0);
        assertEquals("Clean fade", review.getString("user_reviews"));
        assertEquals("4.0", review.getString("user_rate"));

        second.rateThisText.performClick();
        ((RatingBar) second.dialogView.findViewById(R.id.rating_bar)).setRating(1);
        second.reviewEdit.setText("Again");
        // The second screen's submit is refused because Anna has already rated this set.
        assertEquals("You have already rated",
                toastAfter(() -> second.dialogView.findViewById(R.id.view_all_items).performClick()));
        // A screen opened fresh on a set that has already been rated hides the rating row.
        assertEquals(View.GONE, open(set, anna).rateThisLayout.getVisibility());
    }

    @Test
    public void anApprovedSetTurnsPrivateButOneUnderReviewStaysPublic() throws Exception {
        String anna = user("0", "Anna");
        String barber = user("1", "Barber");
        String approved = album(barber, anna, "1", "Front");
        Customer_Reviews set = open(approved, anna);
        // Unchecking the switch on this set shows a toast, and the stored post_status becomes "0".
        assertEquals("The picture set is private", toastAfter(() -> set.albumStatusSwitch.setChecked(false)));
        assertEquals("0", post("albumimages", "album_id=" + approved).getString("post_status"));

        // With the first two arguments swapped, unchecking is undone: the switch returns to
        // checked, a dialog gives the reason, and post_status stays "1".
        String underReview = album(anna, barber, "1", "Front");
        Customer_Reviews pending = open(underReview, anna);
        pending.albumStatusSwitch.setChecked(false);
        assertTrue(pending.albumStatusSwitch.isChecked());
        assertEquals("This post is under review",
                ((TextView) pending.dialogView.findViewById(R.id.exit_text)).getText().toString());
        assertEquals("1", post("albumimages", "album_id=" + underReview).getString("post_status"));
    }

    /** The share button hands a picture of the set to other apps as a content link they can read. */
    @Test
    public void sharesAPictureOfTheSetAsReadableContent() throws Exception {
        String anna = user("0", "Anna");
        // The share path runs here with external storage mounted and the write permission granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Customer_Reviews set = open(album(anna, anna, "0", "Front"), anna);
        set.shareIcon.performClick();

        Intent chooser = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, and the picture travels as that intent's
        // EXTRA_STREAM.
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // Opening the stream through the resolver checks that the link leads to readable data,
        // beyond having the content scheme.
        set.getContentResolver().openInputStream(picture).close();
    }

    @Test
    public void deletingTheSetRemovesItAndAsksTheProfileToReload() throws Exception {
        String anna = user("0", "Anna");
        String own = album(anna, anna, "0", "Front");
        Customer_Reviews set = open(own, anna);
        set.deleteIcon.performClick();
        // yes_txt confirms the deletion in the dialog.
        set.dialogView.findViewById(R.id.yes_txt).performClick();
        Await.until(set::isFinishing);
        // The delete_album preference set to "true" is what the profile reads to know it must
        // reload.
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(set).getString("delete_album", ""));
        // Once the set is deleted, a lookup of the album reports success as "0".
        assertEquals("0", post("albumimages", "album_id=" + own).getString("success"));
    }
}
