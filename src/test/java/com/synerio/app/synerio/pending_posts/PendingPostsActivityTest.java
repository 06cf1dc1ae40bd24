/*
 * Exercises the provider's and the customer's pending-post lists against one shared web service.
 * Each test seeds a customer, a provider and an album that links them, signs in as one side and
 * waits for the list to fill. It then taps the first row and follows it into the screen that
 * opens. The provider tests share the album through its switch, after which the list is empty, or
 * delete it through a confirmation dialog. The customer test only checks which screen the row
 * starts and with which ids.
 */
package com.synerio.app.synerio.pending_posts;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class PendingPostsActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    /** Taps the first row of a pending list and returns the screen it starts. */
    private static Intent openFirst(Activity list, RecyclerView rows) {
        // Forces a measure and a layout, so the row views exist before getChildAt(0) is asked for
        // the first one. The 1000 by 2000 size leaves room for at least that row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        // Returns null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    private static Customer_Set_Pic_View_Activity setOf(Intent intent) {
        Customer_Set_Pic_View_Activity set = Robolectric.buildActivity(Customer_Set_Pic_View_Activity.class, intent).setup().get();
        // Waits until albumLoaded reaches 1, the sign that the album has loaded, before a test
        // touches the switch or the delete icon.
        Await.until(() -> set.albumLoaded == 1);
        return set;
    }

    @Test
    public void theProviderSharesACustomersSetAndTheListEmpties() throws Exception {
        String anna = user("0", "Anna");
        String barber = user("1", "Barber");
        String set = album(anna, barber, "0", "Front");
        signIn(barber, "1");

        Pending_Posts_Activity pending = Robolectric.buildActivity(Pending_Posts_Activity.class).setup().get();
        Await.until(() -> pending.posts.size() == 1);
        // The row carries the customer's bio, which tells a provider whose set it is.
        assertEquals("Anna Ltd", pending.posts.get(0).bio);
        Intent opened = openFirst(pending, pending.recyclerView);
        assertEquals(Customer_Set_Pic_View_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(set, opened.getStringExtra("album_id"));

        Customer_Set_Pic_View_Activity view = setOf(opened);
        // The status switch is shown to the provider, so it can be flipped.
        assertEquals(View.VISIBLE, view.switchLayout.getVisibility());
        // Clears earlier toasts, so the wait below can only end on the toast the switch causes.
        ShadowToast.reset();
        ((Switch) view.findViewById(R.id.switch_album_status)).setChecked(true);
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Album shared", ShadowToast.getTextOfLatestToast());
        // After sharing, the service reports the album's post status as "0".
        assertEquals("0", post("albumimages", "album_id=" + set).getString("sp_post_status"));

        ShadowToast.reset();
        // A fresh list screen is built, because the first one is not reloaded. With nothing left
        // pending, it reports that by a toast instead of rows.
        Robolectric.buildActivity(Pending_Posts_Activity.class).setup();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Pending Posts", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProviderDeletesAPendingSet() throws Exception {
        String anna = user("0", "Anna");
        String barber = user("1", "Barber");
        String set = album(anna, barber, "1", "Front");
        signIn(barber, "1");
        Pending_Posts_Activity pending = Robolectric.buildActivity(Pending_Posts_Activity.class).setup().get();
        Await.until(() -> pending.posts.size() == 1);
        Customer_Set_Pic_View_Activity view = setOf(openFirst(pending, pending.recyclerView));

        view.deleteIcon.performClick();
        // Deleting needs confirmation: the icon opens exitDialog, and its yes button does the
        // delete and closes the album screen.
        view.exitDialog.findViewById(R.id.yes_txt).performClick();
        Await.until(view::isFinishing);
        // Asking the service for the deleted album now answers with success "0".
        assertEquals("0", post("albumimages", "album_id=" + set).getString("success"));
    }

    @Test
    public void aCustomerOpensTheProvidersSetFromItsPendingList() throws Exception {
        String anna = user("0", "Anna");
        String set = album(user("1", "Barber"), anna, "1", "Front");
        // Signs in as Anna with type "0", so the customer's pending list is used, and the album's
        // roles are swapped compared with the provider tests.
        signIn(anna, "0");
        Customer_Pending_Posts_Activity pending = Robolectric.buildActivity(Customer_Pending_Posts_Activity.class).setup().get();
        Await.until(() -> pending.posts.size() == 1);
        assertEquals("Barber Ltd", pending.posts.get(0).bio);
        Intent opened = openFirst(pending, pending.recyclerView);
        assertEquals(Customer_Reviews.class.getName(), opened.getComponent().getClassName());
        assertEquals(set, opened.getStringExtra("album_id"));
        // The review screen also gets the signed-in customer's id, not only the album.
        assertEquals(anna, opened.getStringExtra("user_id"));
    }
}
