/*
 * Checks Indivisual_Profile_Without_Login, the profile screen opened for a given user_id, as
 * another signed-in user sees it and as a guest sees it. Users and albums are created through
 * ProfileSeed on the shared WebService, which is started once per class, and open starts the
 * screen with only the user_id extra. Loads finish asynchronously. So before asserting, each test
 * waits for a field the screen sets once data arrives (postAdapter or userName), or waits for
 * followLayout to be enabled again after a follow request.
 */
package com.synerio.app.synerio.indivisual_profile;

import static app.testing.ProfileSeed.album;
import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;
import com.synerio.app.synerio.profile.Login_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class IndivisualProfileWithoutLoginTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    private static Indivisual_Profile_Without_Login open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Indivisual_Profile_Without_Login.class)
                .putExtra("user_id", id);
        return Robolectric.buildActivity(Indivisual_Profile_Without_Login.class, intent).setup().get();
    }

    @Test
    public void othersSeeThePublicPostsAndFollowAndUnfollow() throws Exception {
        String anna = user("0", "Anna");
        // Anna has two albums, one with status "1" and one with "0". The screen is expected to
        // count and list only one of them.
        album(anna, anna, "1", "Front");
        album(anna, anna, "0", "Front");
        String bert = user("0", "Bert");
        signIn(bert, "0");

        Indivisual_Profile_Without_Login profile = open(anna);
        Await.until(() -> profile.postAdapter != null);
        assertEquals("Anna", profile.headerTitle.getText().toString());
        assertEquals("1", profile.postNumber.getText().toString());
        assertEquals(1, profile.postList.size());

        profile.followLayout.performClick();
        // followLayout is enabled again when the follow request returns, which makes it the signal
        // to wait for.
        Await.until(() -> profile.followLayout.isEnabled());
        assertEquals("Unfollow", profile.followText.getText().toString());
        // For this pair of users the service then reports follow_status "1".
        assertEquals("1", post("consumerprofile", "user_id=" + anna + "&sp_id=" + bert).getString("follow_status"));

        profile.followLayout.performClick();
        Await.until(() -> profile.followLayout.isEnabled());
        assertEquals("Follow", profile.followText.getText().toString());
        // After the unfollow, Anna's follower count reads "0" again.
        assertEquals("0", post("consumerprofile", "user_id=" + anna + "&sp_id=" + bert).getString("user_followers"));
    }

    /** The "update" flag of an edited profile loads it again, and each post is listed once. */
    @Test
    public void aProfileLoadedAgainListsEachPostOnce() throws Exception {
        String anna = user("0", "Anna");
        album(anna, anna, "1", "Front");
        signIn(user("0", "Bert"), "0");
        // The "update" preference makes the screen load the profile a second time. The test checks
        // that this reload does not add the same post again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("update", "update").commit();

        Indivisual_Profile_Without_Login profile = open(anna);
        // Background work is drained so that both loads have ended before the posts are counted,
        // because postAdapter is already set after the first load.
        Cleanup.finishBackgroundWork();
        assertEquals(1, profile.postList.size());
    }

    /** The fourth, fifth and sixth pictures open the picture view on their own album. */
    @Test
    public void theLaterPicturesOpenTheirOwnAlbum() throws Exception {
        String anna = user("0", "Anna");
        // Six albums with status "1", enough to fill imageFourth through imageSixth.
        for (int i = 0; i < 6; i++) {
            album(anna, anna, "1", "Front");
        }
        signIn(user("0", "Bert"), "0");
        Indivisual_Profile_Without_Login profile = open(anna);
        Await.until(() -> profile.postAdapter != null);

        ImageView[] pictures = {profile.imageFourth, profile.imageFifth, profile.imageSixth};
        for (int i = 0; i < pictures.length; i++) {
            pictures[i].performClick();
            Intent started = shadowOf(profile).getNextStartedActivity();
            assertEquals(Customer_Set_Pic_View_Activity.class.getName(), started.getComponent().getClassName());
            // Picture i maps to posts index 3 + i. For example, imageFifth (i = 1) opens the album
            // of posts.get(4).
            assertEquals(profile.posts.get(3 + i).albumId, started.getStringExtra("album_id"));
        }
    }

    @Test
    public void aGuestWhoFollowsOrChatsIsSentToLogIn() throws Exception {
        String anna = user("0", "Anna");
        // Empty credentials leave the screen with no signed-in user.
        signIn("", "");
        Indivisual_Profile_Without_Login profile = open(anna);
        Await.until(() -> profile.userName != null);

        profile.followLayout.performClick();
        // For a guest, each tap starts Login_Activity instead of following or chatting.
        assertEquals(Login_Activity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.chatLayout.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
