/*
 * Drives MyCustomer_Activity under Robolectric against the users and albums that the FeedWorld
 * fixture creates, checking the customers tab and the dialog about a waiting picture set. setUp
 * gives each test a fresh FeedWorld with one provider user signed in, and tearDown closes it. Most
 * tests build the activity, click tab_one, idle the main looper, look the page fragment up with
 * FeedWorld.page and then poll with Await.until. The polling is needed because the fragment loads
 * through AsyncTasks. Some tests point ApiUrls.myCustomerUrl at a page the test service does not
 * have, to take the error path.
 */
package com.synerio.app.synerio.com_customer_feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import app.config.ApiUrls;
import app.testing.Await;
import app.testing.Cleanup;
import app.trending.MyCustomerFragment;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The provider's feeds: its customers on the first tab, and its pending picture sets. */
@RunWith(RobolectricTestRunner.class)
public class MyCustomerActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private FeedWorld world;
    private JSONObject provider;

    @Before
    public void setUp() throws Exception {
        world = new FeedWorld();
        // The provider is the signed-in user in every test, and it is passed as the second
        // argument of each world.album call below.
        provider = world.user("1", "Paula Hair");
        FeedWorld.signIn(provider);
    }

    @After
    public void tearDown() {
        world.close();
    }

    @Test
    public void myCustomersListsWhoPostedAboutTheProviderAndFollowsThem() throws Exception {
        JSONObject carl = world.user("0", "Carl");
        // An album from Carl that names the provider, with sp_post_status set to "0", which the
        // customers list is expected to show as Carl.
        world.album(carl, provider).put("sp_post_status", "0");
        MyCustomer_Activity activity = Robolectric.buildActivity(MyCustomer_Activity.class).setup().get();

        activity.findViewById(R.id.tab_one).performClick();
        // Idling the main looper lets the pager attach the fragment for the clicked tab before
        // FeedWorld.page looks it up.
        ShadowLooper.idleMainLooper();
        MyCustomerFragment customers = FeedWorld.page(activity, MyCustomerFragment.class);
        // The list fills asynchronously, so the test polls for one customer instead of asserting
        // at once.
        Await.until(() -> customers.customers.size() == 1);
        View row = FeedWorld.row(customers.recyclerView, 0);
        assertEquals("Carl", ((TextView) row.findViewById(R.id.user_name)).getText().toString());

        TextView label = row.findViewById(R.id.follow_txt);
        // The label changes only after the follow request returns, and the stored follow record
        // then names Carl in to_user_id.
        row.findViewById(R.id.follow_layout).performClick();
        Await.until(() -> label.getText().toString().equals("Unfollow"));
        assertEquals(carl.getString("user_id"), world.service.store.follows.get(0).getString("to_user_id"));
    }

    @Test
    public void myCustomersStopTheSpinnerWhenAPullGetsAnErrorPage() throws Exception {
        // Every customers load now gets an error response instead of a list.
        ApiUrls.myCustomerUrl = world.service.url("no_such_page");
        MyCustomer_Activity activity = Robolectric.buildActivity(MyCustomer_Activity.class).setup().get();
        activity.findViewById(R.id.tab_one).performClick();
        ShadowLooper.idleMainLooper();
        MyCustomerFragment customers = FeedWorld.page(activity, MyCustomerFragment.class);
        // The initial load has to end first, so that the spinner state checked afterwards comes
        // from the pull alone.
        Await.until(() -> customers.loadTask.getStatus() == AsyncTask.Status.FINISHED);

        FeedWorld.pull(customers.swipeRefresh);
        Await.until(() -> customers.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        // The spinner must be off once the failed pull has finished.
        assertFalse(customers.swipeRefresh.isRefreshing());
    }

    /** The error page that refreshes the stored copy, coming after the user left, is dropped. */
    @Test
    public void myCustomersLeftBeforeTheStoredCopysErrorPageArrivesDropIt() throws Exception {
        world.album(world.user("0", "Carl"), provider).put("sp_post_status", "0");
        // With offline copies kept, the first activity stores the list that the second activity's
        // refreshTask then refreshes.
        FeedWorld.keepOfflineCopies();
        MyCustomer_Activity first = Robolectric.buildActivity(MyCustomer_Activity.class).setup().get();
        first.findViewById(R.id.tab_one).performClick();
        ShadowLooper.idleMainLooper();
        MyCustomerFragment stored = FeedWorld.page(first, MyCustomerFragment.class);
        Await.until(() -> stored.customers.size() == 1);

        ApiUrls.myCustomerUrl = world.service.url("no_such_page");
        MyCustomer_Activity activity = Robolectric.buildActivity(MyCustomer_Activity.class).setup().get();
        activity.findViewById(R.id.tab_one).performClick();
        MyCustomerFragment customers = FeedWorld.page(activity, MyCustomerFragment.class);
        // get() blocks until the task's background work ends, while its main-thread step stays
        // queued on the looper that the test has not idled.
        customers.refreshTask.get();

        // Switching the pager to another page without animation detaches the customers fragment
        // before that queued step runs.
        activity.viewPager.setCurrentItem(6, false);
        assertFalse(customers.isAdded());
        // The queued error result now reaches a fragment that is no longer added. The test expects
        // this to pass without throwing and the task to end FINISHED.
        ShadowLooper.idleMainLooper();
        assertEquals(AsyncTask.Status.FINISHED, customers.refreshTask.getStatus());
    }

    @Test
    public void aPictureSetWaitingForApprovalIsAnnouncedAndOkOpensThePendingPosts() throws Exception {
        // An album left with the fixture's default status. The activity is expected to announce it
        // in a dialog as soon as it starts.
        world.album(world.user("0", "Carl"), provider);
        MyCustomer_Activity activity = Robolectric.buildActivity(MyCustomer_Activity.class).setup().get();
        Await.until(() -> activity.dialog != null && activity.dialog.isShowing());

        activity.dialogView.findViewById(R.id.got_it).performClick();
        Intent next;
        // Other activities may have been started before the pending-posts screen, so started
        // intents are drained until one names Pending_Posts_Activity or none are left.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(Pending_Posts_Activity.class.getName()));
        assertNotNull(next);
        // Pressing got_it must also dismiss the dialog.
        assertTrue(!activity.dialog.isShowing());
    }
}
