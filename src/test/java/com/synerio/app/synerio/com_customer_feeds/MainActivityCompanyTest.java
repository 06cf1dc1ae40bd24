/*
 * Drives MainActivity_Company under Robolectric against a FeedWorld, which serves users, albums
 * and follows from its own web service and store. Before each test a fresh world is made and a
 * customer is signed in. A test then adds providers, picture sets or follows to the world and
 * opens the screen. It reaches a page's fragment through FeedWorld.page and uses Await.until to
 * wait for that fragment's AsyncTask and list state. Some tests point a static ApiUrls field at a
 * page the service does not have, to produce an error reply. Screens opened by open() stay alive
 * until the Cleanup rule ends them.
 */
package com.synerio.app.synerio.com_customer_feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.testing.Await;
import app.testing.Cleanup;
import app.trending.AlbumsFragment;
import app.trending.GalleryFragment;
import app.trending.TrendingFragment;
import app.trending.TrendingFragment2;
import app.trending.TrendingFragment3;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.pending_posts.Customer_Pending_Posts_Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The customer's feeds: trending first, then the tabs and the filter row. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityCompanyTest {

    /**
     * JUnit runs tearDown, and with it world.close, inside this rule. So the rule destroys the
     * screens only after the service has closed.
     */
    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * A new world per test, holding the service and the store that the assertions read.
     */
    private FeedWorld world;
    private JSONObject customer;

    @Before
    public void setUp() throws Exception {
        // The customer must exist and be signed in before any screen opens, since screens read the
        // signed-in user during setup.
        world = new FeedWorld();
        customer = world.user("0", "Carl");
        FeedWorld.signIn(customer);
    }

    @After
    public void tearDown() {
        world.close();
    }

    /**
     * Each call builds a new screen with no extras; earlier ones stay alive until Cleanup destroys
     * them.
     */
    private MainActivity_Company open() {
        return Robolectric.buildActivity(MainActivity_Company.class).setup().get();
    }

    @Test
    public void trendingShowsEachProviderWithTheirPicturesAndFollowsFromTheRow() throws Exception {
        JSONObject anna = world.user("1", "Anna Hair");
        // The album is made by Anna for Anna, so she appears in trending with one picture set.
        world.album(anna, anna);
        MainActivity_Company activity = open();
        TrendingFragment2 trending = FeedWorld.page(activity, TrendingFragment2.class);
        // The list fills only after the background load posts its result to the main looper.
        Await.until(() -> trending.trendingItems.size() == 1);

        View row = FeedWorld.row(trending.recyclerView, 0);
        assertEquals("Anna Hair", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.childRecyclerView)).getAdapter().getItemCount());
        row.findViewById(R.id.user_name).performClick();
        // Tapping the name starts the provider's profile with her user_id.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(Comapny_Profile_Without_Login.class.getName(), profile.getComponent().getClassName());
        assertEquals(anna.getString("user_id"), profile.getStringExtra("user_id"));

        TextView label = row.findViewById(R.id.follow_txt);
        // Anna is not yet followed, so the row starts with "Follow".
        assertEquals("Follow", label.getText().toString());

        row.findViewById(R.id.follow_layout).performClick();
        Await.until(() -> label.getText().toString().equals("Unfollow"));
        // The follow must reach the service: the store's first follow points at Anna.
        assertEquals(anna.getString("user_id"), world.service.store.follows.get(0).getString("to_user_id"));
        // A second tap unfollows. The label returns to "Follow" and the store has no follow left.
        row.findViewById(R.id.follow_layout).performClick();
        Await.until(() -> label.getText().toString().equals("Follow"));
        assertTrue(world.service.store.follows.isEmpty());
    }

    @Test
    public void aFollowThatTheServiceRefusesLeavesTheButtonAsItWas() throws Exception {
        JSONObject anna = world.user("1", "Anna Hair");
        world.album(anna, anna);
        MainActivity_Company activity = open();
        TrendingFragment2 trending = FeedWorld.page(activity, TrendingFragment2.class);
        Await.until(() -> trending.trendingItems.size() == 1);
        View row = FeedWorld.row(trending.recyclerView, 0);
        TextView label = row.findViewById(R.id.follow_txt);

        // Without Anna in the store the service refuses the follow. The row must then keep
        // "Follow", stay enabled and leave followStatus at "0".
        world.service.store.users.remove(anna);
        row.findViewById(R.id.follow_layout).performClick();
        Await.until(() -> label.getText().toString().equals("Follow"));
        assertTrue(row.findViewById(R.id.follow_layout).isEnabled());
        assertEquals("0", trending.trendingItems.get(0).followStatus);
    }

    @Test
    public void trendingKeepsItsOwnProvidersWhenTheFollowingTabLoads() throws Exception {
        JSONObject anna = world.user("1", "Anna Hair");
        JSONObject bea = world.user("1", "Bea Nails");
        world.album(anna, anna);
        world.album(bea, bea);
        // Only Anna is followed, so the following tab gets one item while trending has two.
        world.follow(customer, anna);
        MainActivity_Company activity = open();
        TrendingFragment2 trending = FeedWorld.page(activity, TrendingFragment2.class);
        Await.until(() -> trending.trendingItems.size() == 2);

        activity.findViewById(R.id.filter_tab_one).performClick();
        // Idling runs the pager switch and the new page's creation before the page is looked up.
        ShadowLooper.idleMainLooper();
        GalleryFragment following = FeedWorld.page(activity, GalleryFragment.class);
        Await.until(() -> following.followingList.size() == 1);
        // The trending list must still hold two rows after the following page has loaded its one.
        assertEquals(2, trending.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void trendingLoadsTheNextPageAtTheEndAndStartsAgainOnPull() throws Exception {
        // Twelve providers span two pages: ten on the first and two on the next.
        for (int i = 0; i < 12; i++) {
            world.user("1", "Provider " + i);
        }
        MainActivity_Company activity = open();
        TrendingFragment2 trending = FeedWorld.page(activity, TrendingFragment2.class);
        Await.until(() -> trending.trendingItems.size() == 10);

        // Getting a row lays the list out, so the scroll can reach its end.
        FeedWorld.row(trending.recyclerView, 0);
        // Scrolling far past the end asks for the next page.
        trending.recyclerView.scrollBy(0, 100_000);
        // The list ends at twelve entries and must hold no null entry once the second page has
        // arrived.
        Await.until(() -> trending.trendingItems.size() == 12 && !trending.trendingItems.contains(null));
        assertEquals("Provider 11", trending.trendingItems.get(11).userName);

        // A thirteenth provider exists, yet a pull shows only the first page of ten and resets
        // pageNumber to 1.
        world.user("1", "Provider 12");
        FeedWorld.pull(trending.swipeRefreshLayout);
        Await.until(() -> trending.trendingItems.size() == 10 && !trending.swipeRefreshLayout.isRefreshing());
        assertEquals(1, trending.pageNumber);
    }

    @Test
    public void trendingStopsTheSpinnerWhenAPullGetsAnErrorPage() throws Exception {
        // The static URL is changed before the screen opens, so the first load and the pull both
        // get the error page.
        ApiUrls.trendingUrl = world.service.url("no_such_page");
        TrendingFragment2 trending = FeedWorld.page(open(), TrendingFragment2.class);
        // The first load must end before the pull, so the pull starts a load of its own.
        Await.until(() -> trending.loadTask.getStatus() == AsyncTask.Status.FINISHED);

        FeedWorld.pull(trending.swipeRefreshLayout);
        Await.until(() -> trending.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(trending.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void offlineTheFeedShowsItsLastCopyUnderTheBannerOrElseTheRetryPage() throws Exception {
        world.user("1", "Anna Hair");
        // With offline copies kept, this first screen stores the trending list it loads.
        FeedWorld.keepOfflineCopies();
        TrendingFragment2 online = FeedWorld.page(open(), TrendingFragment2.class);
        Await.until(() -> online.trendingItems.size() == 1);

        FeedWorld.offline();
        MainActivity_Company activity = open();
        TrendingFragment2 trending = FeedWorld.page(activity, TrendingFragment2.class);
        // Checked at once, without waiting: offline, the stored copy is shown as the screen is set
        // up.
        assertEquals("Anna Hair", trending.trendingItems.get(0).userName);
        assertEquals(View.VISIBLE, trending.offlineModeLayout.getVisibility());
        // The suggested list was never stored, so its page asks to retry.
        activity.findViewById(R.id.filter_tab_two).performClick();
        ShadowLooper.idleMainLooper();
        TrendingFragment suggested = FeedWorld.page(activity, TrendingFragment.class);
        assertEquals(View.VISIBLE, suggested.noConnectionLayout.getVisibility());
        assertTrue(suggested.trendingItems.isEmpty());

        FeedWorld.online();
        // Back online, retry loads the suggested list and hides the no-connection page.
        suggested.rootView.findViewById(R.id.retry).performClick();
        Await.until(() -> suggested.trendingItems.size() == 1);
        assertEquals(View.GONE, suggested.noConnectionLayout.getVisibility());
    }

    @Test
    public void myServicesShowTheCustomersPictureSets() throws Exception {
        JSONObject anna = world.user("1", "Anna Hair");
        // The album is by Anna for the customer, so it appears under the customer's services with
        // Anna's user_id.
        world.album(anna, customer);
        MainActivity_Company activity = open();

        activity.findViewById(R.id.tab_one).performClick();
        ShadowLooper.idleMainLooper();
        // tab_one selects pager page 0, where the services page lives.
        assertEquals(0, activity.servicesPager.getCurrentItem());
        AlbumsFragment services = FeedWorld.page(activity, AlbumsFragment.class);
        Await.until(() -> services.items.size() == 1);
        assertEquals(anna.getString("user_id"), services.items.get(0).userId);
        // Getting the row checks that the services grid lays out its item.
        FeedWorld.row(services.recyclerView, 0);
    }

    /** A pull over the stored copy shows the services as they are now, and the spinner stops. */
    @Test
    public void myServicesOnPullDropAPictureSetDeletedSinceTheStoredCopy() throws Exception {
        JSONObject anna = world.user("1", "Anna Hair");
        world.album(anna, customer);
        // The second album is kept so it can be taken out of the store before the pull.
        JSONObject deleted = world.album(anna, customer);
        FeedWorld.keepOfflineCopies();
        MainActivity_Company activity = open();
        activity.findViewById(R.id.tab_one).performClick();
        ShadowLooper.idleMainLooper();
        AlbumsFragment services = FeedWorld.page(activity, AlbumsFragment.class);
        Await.until(() -> services.items.size() == 2);
        // Laid out, the grid asks for the (empty) next page; that ends before the pull.
        FeedWorld.row(services.recyclerView, 0);
        Await.until(() -> services.servicesTask.getStatus() == AsyncTask.Status.FINISHED);

        // The stored copy still holds both sets; the pull must replace it with the service's
        // current single set.
        world.service.store.albums.remove(deleted);
        FeedWorld.pull(services.swipeRefresh);
        Await.until(() -> !services.swipeRefresh.isRefreshing());
        assertEquals(1, services.items.size());
    }

    @Test
    public void myServicesStopTheSpinnerWhenAPullGetsAnErrorPage() throws Exception {
        // The error URL is set before the screen opens, so both the first load and the pull fail.
        ApiUrls.myServicesUrl = world.service.url("no_such_page");
        MainActivity_Company activity = open();
        activity.findViewById(R.id.tab_one).performClick();
        AlbumsFragment services = FeedWorld.page(activity, AlbumsFragment.class);
        Await.until(() -> services.servicesTask.getStatus() == AsyncTask.Status.FINISHED);

        FeedWorld.pull(services.swipeRefresh);
        Await.until(() -> services.servicesTask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(services.swipeRefresh.isRefreshing());
    }

    /** The error page of a load that the user left before it ended is dropped. */
    @Test
    public void myServicesLeftBeforeAnErrorPageArrivesDropIt() throws Exception {
        ApiUrls.myServicesUrl = world.service.url("no_such_page");
        MainActivity_Company activity = open();
        activity.findViewById(R.id.tab_one).performClick();
        AlbumsFragment services = FeedWorld.page(activity, AlbumsFragment.class);
        // get() blocks until the task's background part is done. Its result is then still waiting
        // on the main looper.
        services.servicesTask.get();

        // Off to the following page at once: the reply, still waiting on the main looper, comes
        // after the page has left.
        activity.servicesPager.setCurrentItem(6, false);
        // Page 6 is the following page, so the services fragment is detached before its reply
        // runs.
        assertFalse(services.isAdded());
        // Running the queued reply on the detached fragment must throw nothing, and the task must
        // end FINISHED.
        ShadowLooper.idleMainLooper();
        assertEquals(AsyncTask.Status.FINISHED, services.servicesTask.getStatus());
    }

    @Test
    public void localShowsTheProvidersNearTheDevice() throws Exception {
        // Near is about 0.01 degrees from the device's fix of 48.21, 16.36; Far is more than 8
        // degrees away in latitude.
        world.user("1", "Near").put("lat", "48.20").put("long", "16.37");
        world.user("1", "Far").put("lat", "40.40").put("long", "-3.70");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.21);
        here.setLongitude(16.36);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location is granted, GPS is enabled and a last known GPS fix exists.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity_Company activity = open();

        activity.findViewById(R.id.tab_two).performClick();
        // Advances the main looper clock by four seconds, so posts delayed up to then also run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        TrendingFragment3 local = FeedWorld.page(activity, TrendingFragment3.class);
        // Only Near is listed; Far is filtered out.
        Await.until(() -> local.services.size() == 1);
        assertEquals("Near", local.services.get(0).userName);
    }

    @Test
    public void localStopsTheSpinnerWhenAPullFindsNobodyNear() throws Exception {
        // No provider exists besides the customer, so a pull finds nobody near.
        MainActivity_Company activity = open();
        activity.findViewById(R.id.tab_two).performClick();
        ShadowLooper.idleMainLooper();
        TrendingFragment3 local = FeedWorld.page(activity, TrendingFragment3.class);

        FeedWorld.pull(local.swipeRefresh);
        Await.until(() -> local.fetchTask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(local.swipeRefresh.isRefreshing());
    }

    @Test
    public void localWithoutAFixAsksToSwitchTheLocationOn() {
        // The permission is granted, but no provider is enabled and there is no fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity_Company activity = open();

        activity.findViewById(R.id.tab_two).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        TrendingFragment3 local = FeedWorld.page(activity, TrendingFragment3.class);
        assertTrue(local.locationDialog.isShowing());
        // The dialog's enable button opens the location source settings.
        local.locationDialog.findViewById(R.id.butten_enable).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void theFilterRowOpensFollowingAndSuggested() throws Exception {
        JSONObject anna = world.user("1", "Anna Hair");
        world.user("1", "Bea Nails");
        world.follow(customer, anna);
        MainActivity_Company activity = open();

        activity.findViewById(R.id.filter_tab_one).performClick();
        ShadowLooper.idleMainLooper();
        // The first filter opens pager page 6, the following list, and records "following" under
        // "clickontab".
        assertEquals(6, activity.servicesPager.getCurrentItem());
        GalleryFragment following = FeedWorld.page(activity, GalleryFragment.class);
        Await.until(() -> following.followingList.size() == 1);
        assertEquals("Anna Hair", following.followingList.get(0).userName);
        assertEquals("following", activity.prefs.getString("clickontab", ""));

        // The second filter opens the suggested list, which shows only Bea, the provider not
        // followed.
        activity.findViewById(R.id.filter_tab_two).performClick();
        ShadowLooper.idleMainLooper();
        TrendingFragment suggested = FeedWorld.page(activity, TrendingFragment.class);
        Await.until(() -> suggested.trendingItems.size() == 1);
        assertEquals("Bea Nails", suggested.trendingItems.get(0).userName);
    }

    @Test
    public void followingStopsTheSpinnerWhenAPullGetsAnErrorPage() throws Exception {
        // The error URL is set before opening, so both the first load and the pull get the error
        // page.
        ApiUrls.followingUrl = world.service.url("no_such_page");
        MainActivity_Company activity = open();
        activity.findViewById(R.id.filter_tab_one).performClick();
        ShadowLooper.idleMainLooper();
        GalleryFragment following = FeedWorld.page(activity, GalleryFragment.class);
        Await.until(() -> following.followingLoadTask.getStatus() == AsyncTask.Status.FINISHED);

        FeedWorld.pull(following.swipeRefreshLayout);
        Await.until(() -> following.followingLoadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(following.swipeRefreshLayout.isRefreshing());
    }

    /** The error page that refreshes the stored copy, coming after the user left, is dropped. */
    @Test
    public void followingLeftBeforeTheStoredCopysErrorPageArrivesDropsIt() throws Exception {
        world.follow(customer, world.user("1", "Anna Hair"));
        // The first screen loads the following list once so that a copy is stored.
        FeedWorld.keepOfflineCopies();
        MainActivity_Company first = open();
        first.findViewById(R.id.filter_tab_one).performClick();
        ShadowLooper.idleMainLooper();
        GalleryFragment stored = FeedWorld.page(first, GalleryFragment.class);
        Await.until(() -> stored.followingList.size() == 1);

        // The second screen shows the stored copy and refreshes it from the error URL.
        ApiUrls.followingUrl = world.service.url("no_such_page");
        MainActivity_Company activity = open();
        activity.findViewById(R.id.filter_tab_one).performClick();
        GalleryFragment following = FeedWorld.page(activity, GalleryFragment.class);
        // get() waits for the refresh's background part; its reply is still queued on the main
        // looper.
        following.cacheSyncTask.get();

        // Moving to page 0 detaches the following fragment before the queued reply runs.
        activity.servicesPager.setCurrentItem(0, false);
        assertFalse(following.isAdded());
        ShadowLooper.idleMainLooper();
        assertEquals(AsyncTask.Status.FINISHED, following.cacheSyncTask.getStatus());
    }

    /** Online over its stored copy, the suggested list shows each provider once. */
    @Test
    public void suggestedShowsEachProviderOnceOverItsStoredCopy() throws Exception {
        world.user("1", "Bea Nails");
        // The first screen stores the suggested list, holding Bea once.
        FeedWorld.keepOfflineCopies();
        MainActivity_Company first = open();
        first.findViewById(R.id.filter_tab_two).performClick();
        ShadowLooper.idleMainLooper();
        TrendingFragment stored = FeedWorld.page(first, TrendingFragment.class);
        Await.until(() -> stored.trendingItems.size() == 1);

        MainActivity_Company activity = open();
        activity.findViewById(R.id.filter_tab_two).performClick();
        ShadowLooper.idleMainLooper();
        TrendingFragment suggested = FeedWorld.page(activity, TrendingFragment.class);
        // fetchTask is null until the fetch starts, so it is checked before its status.
        Await.until(() -> suggested.fetchTask != null && suggested.fetchTask.getStatus() == AsyncTask.Status.FINISHED);
        // Bea must appear once, even though both the stored copy and the fetched list hold her.
        assertEquals(1, suggested.trendingItems.size());
    }

    @Test
    public void pendingPictureSetsAreAnnouncedAndOkOpensThem() throws Exception {
        // The album is by Anna for the customer, which gives the customer a pending picture set.
        world.album(world.user("1", "Anna Hair"), customer);
        MainActivity_Company activity = open();
        // The dialog is made only after the load returns, so it may still be null when first
        // checked.
        Await.until(() -> activity.pendingDialog != null && activity.pendingDialog.isShowing());

        activity.pendingDialogView.findViewById(R.id.got_it).performClick();
        assertFalse(activity.pendingDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other screens may have been started before, so started intents are skipped until the
        // pending posts screen is found.
        while (next != null && !next.getComponent().getClassName().equals(Customer_Pending_Posts_Activity.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(next != null);
    }
}
