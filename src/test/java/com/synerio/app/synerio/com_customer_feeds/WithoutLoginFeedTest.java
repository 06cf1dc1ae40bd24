/*
 * Tests Without_Login_Feed, the guest feed, with no user signed in and a fresh FeedWorld per test.
 * The tutorial dialog is recognised by its donot_ok view, and the choice made in it is read from
 * DemoScreenPrefs under without_login_feed.
 */
package com.synerio.app.synerio.com_customer_feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import app.sps.prefs.DemoScreenPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.trending.TrendingFragment2;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The guest's feed and its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class WithoutLoginFeedTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private FeedWorld world;

    @Before
    public void setUp() throws Exception {
        world = new FeedWorld();
    }

    @After
    public void tearDown() {
        world.close();
    }

    private static Dialog tutorial() {
        // The isShowing check skips dialogs that were shown earlier and have since been closed.
        // The method returns null when no tutorial is open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.donot_ok) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theTutorialShowsUntilItsOkIsPressedWithDontShowAgainTicked() {
        Robolectric.buildActivity(Without_Login_Feed.class).setup();
        // OK with the box unticked closes the tutorial but stores false, so the next launch shows
        // it again.
        tutorial().findViewById(R.id.donot_ok).performClick();
        assertNull(tutorial());
        DemoScreenPrefs prefs = new DemoScreenPrefs(RuntimeEnvironment.getApplication());
        assertEquals("false", prefs.prefs.getString("without_login_feed", ""));

        Robolectric.buildActivity(Without_Login_Feed.class).setup();
        Dialog again = tutorial();
        ((CheckBox) again.findViewById(R.id.donot_cbk)).setChecked(true);
        again.findViewById(R.id.donot_ok).performClick();
        assertEquals("true", prefs.prefs.getString("without_login_feed", ""));

        Without_Login_Feed third = Robolectric.buildActivity(Without_Login_Feed.class).setup().get();
        // With true stored, the third launch creates no feedStateHelper and shows no tutorial.
        assertNull(third.feedStateHelper);
        assertNull(tutorial());
    }

    @Test
    public void aGuestSeesTrendingAndIsAskedToLogInToFollow() throws Exception {
        world.user("1", "Anna Hair");
        Without_Login_Feed activity = Robolectric.buildActivity(Without_Login_Feed.class).setup().get();
        TrendingFragment2 trending = FeedWorld.page(activity, TrendingFragment2.class);
        Await.until(() -> trending.trendingItems.size() == 1);

        // A guest's follow tap must start Login_Activity and send nothing to the service.
        FeedWorld.row(trending.recyclerView, 0).findViewById(R.id.follow_layout).performClick();
        assertEquals(Login_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(world.service.store.follows.size() > 0);
    }
}
