/*
 * Robolectric tests for Following_Followers_Activity against WebService, which is started once for
 * the class. Users and follow links are seeded with the ProfileSeed helpers, and the screen is
 * opened with user_id, user_name and type extras. Each test waits for followItems to fill. The
 * tests cover the first page of ten, the rest loaded after a scroll, the fallback name for an
 * empty user name, and the empty-list text.
 */
package com.synerio.app.synerio.following_followers;

import static app.testing.ProfileSeed.follow;
import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import app.testing.Await;
import app.testing.Cleanup;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class FollowingFollowersActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test, since every test posts its seed data to this service.
        WebService.ensureStarted();
    }

    /**
     * type chooses the list, "Followers" or "Following", and together with name forms the header,
     * e.g. "Anna" and "Followers" give "Anna's Followers".
     */
    private static Following_Followers_Activity open(String id, String name, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Following_Followers_Activity.class)
                .putExtra("user_id", id).putExtra("user_name", name).putExtra("type", type);
        return Robolectric.buildActivity(Following_Followers_Activity.class, intent).setup().get();
    }

    @Test
    public void followersComePageByPageAsTheListScrolls() throws Exception {
        String anna = user("0", "Anna");
        // Twelve followers make two pages: the first load stops at 10, and the scroll brings the
        // other 2, for 12 in total.
        for (int i = 0; i < 12; i++) {
            follow(user("0", "Fan" + i), anna);
        }
        Following_Followers_Activity activity = open(anna, "Anna", "Followers");
        Await.until(() -> activity.followItems.size() == 10);
        assertEquals("Anna's Followers", activity.headerTitle.getText().toString());
        // Fan0, the first follower created, heads the first page.
        assertEquals("Fan0", activity.followItems.get(0).userName);

        // Gives the list a 1000x300 viewport; a RecyclerView that has not been laid out does not
        // scroll, so scrollBy would not reach the end.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 300);
        activity.recyclerView.scrollBy(0, 5000);
        // Also waits for index 11 to be non-null, so the name assertion below reads a filled
        // entry.
        Await.until(() -> activity.followItems.size() == 12 && activity.followItems.get(11) != null);
        assertEquals("Fan11", activity.followItems.get(11).userName);
    }

    /** A follower who left the optional user name empty is named by its first and last name. */
    @Test
    public void aFollowerWithoutAUserNameIsNamedByItsNames() throws Exception {
        String dana = user("1", "Dana");
        // System.nanoTime makes the sign-up email unique on each run.
        String eve = post("signup", "user_email=eve" + System.nanoTime() + "@example.org&user_type=0").getString("user_id");
        // Sets first and last name but an empty user_name, the case this test covers.
        post("profileupdate", "user_id=" + eve + "&user_fname=Eve&user_lname=Hart&user_name=");
        follow(eve, dana);
        Following_Followers_Activity activity = open(dana, "Dana", "Followers");
        Await.until(() -> activity.followItems.size() == 1);
        // The fallback joins first and last name with one space: "Eve" and "Hart" give "Eve Hart".
        assertEquals("Eve Hart", activity.followItems.get(0).userName);
    }

    @Test
    public void followingsOfOneWhoFollowsNobodySayNoneYet() throws Exception {
        String bert = user("0", "Bert");
        // Bert follows one type "1" user, so his Following list holds one entry whose userType is
        // "1".
        follow(bert, user("1", "Barber"));
        Following_Followers_Activity activity = open(bert, "Bert", "Following");
        Await.until(() -> activity.followItems.size() == 1);
        assertEquals("Barber", activity.followItems.get(0).userName);
        assertEquals("1", activity.followItems.get(0).userType);

        // Cleo has no followers, so instead of list items the empty-state text becomes visible.
        Following_Followers_Activity none = open(user("0", "Cleo"), "Cleo", "Followers");
        Await.until(() -> none.noNotificationText.getVisibility() == View.VISIBLE);
        assertEquals("No followers yet", none.noNotificationText.getText().toString());
    }
}
