/*
 * A Robolectric test for the signed-in user's own profile feed. It seeds one follower and four
 * albums, two marked "1" and two marked "0", and expects all four to be counted and listed, with
 * the View All row visible. It also checks that tapping followers opens the followers list for
 * this user, and that tapping a post's first image opens its reviews with that album's id.
 */
package com.synerio.app.synerio.indivisual_profile;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.follow;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;
import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class UserProfileFeedTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    @Test
    public void showsTheOwnProfileWithItsCountsAndPostsAndOpensWhatItsPartsName() throws Exception {
        String anna = user("0", "Anna");
        // One follower and no followings, so the counts must read "1" and "0".
        follow(user("0", "Fan"), anna);
        for (int i = 0; i < 4; i++) {
            // Albums alternate between "1" and "0". On the owner's own feed, all four count.
            album(anna, anna, i % 2 == 0 ? "1" : "0", "Front");
        }
        signIn(anna, "0");

        User_Profile_Feed feed = Robolectric.buildActivity(User_Profile_Feed.class).setup().get();
        Await.until(() -> feed.feedPosts != null);

        assertEquals("Anna", feed.headerTitleText.getText().toString());
        assertEquals("4", feed.postNumberText.getText().toString());
        assertEquals("1", feed.followersNumberText.getText().toString());
        assertEquals("0", feed.followingNumberText.getText().toString());
        assertEquals(4, feed.postAdapter.getItemCount());
        assertEquals(View.VISIBLE, feed.viewAllLayout.getVisibility());
        // The notification count loads separately from the feed, so it is awaited on its own.
        Await.until(() -> "1".equals(feed.notiNumberText.getText().toString()));

        feed.followersLayout.performClick();
        Intent followers = shadowOf(feed).getNextStartedActivity();
        assertEquals(Following_Followers_Activity.class.getName(), followers.getComponent().getClassName());
        assertEquals(anna, followers.getStringExtra("user_id"));
        assertEquals("Followers", followers.getStringExtra("type"));

        // An unattached RecyclerView has no children until it is measured and laid out. Without
        // this step, getChildAt(0) would return null.
        feed.postRecyclerView.measure(0, 0);
        feed.postRecyclerView.layout(0, 0, 900, 1200);
        feed.postRecyclerView.getChildAt(0).findViewById(R.id.image_first).performClick();
        Intent post = shadowOf(feed).getNextStartedActivity();
        assertEquals(Customer_Reviews.class.getName(), post.getComponent().getClassName());
        // The first card's click must pass the album id of the first post in feedPosts.
        assertEquals(feed.feedPosts.get(0).albumId, post.getStringExtra("album_id"));
    }
}
