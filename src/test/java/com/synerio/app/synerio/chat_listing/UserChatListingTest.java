/*
 * Tests the chat-partner list screen against the shared WebService, seeded through ProfileSeed
 * with users and chat messages. Each test opens User_Chat_Listing for one user id, passed as the
 * user_id intent extra. It then checks the items in allChatItems, the page cached in prefs under
 * that id followed by chat_listing, and which of the online, offline and retry layouts is visible.
 * Connectivity is switched off through the Robolectric shadow for the offline case. For the
 * failure case the static list URL is pointed at an unreachable port and restored afterwards.
 */
package com.synerio.app.synerio.chat_listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.config.ApiUrls;
import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class UserChatListingTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void startService() throws Exception {
        // Runs once before all tests in the class; the seeding calls in the first test post to
        // this service, so it must already be running.
        WebService.ensureStarted();
    }

    /**
     * The signed-in user's chat partners come from the service, the latest talk first with its
     * last message; with storage on, the page is cached; a tap opens the chat with that partner.
     */
    @Test
    public void listsTheChatPartnersFromTheServiceAndOpensAChat() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        String bert = ProfileSeed.user("0", "Bert");
        String cleo = ProfileSeed.user("0", "Cleo");
        // Bert writes to Anna first and Anna to Cleo second. Both posts carry the same date_time
        // value, so only the order of posting separates them, and Cleo's talk is expected at
        // position 0.
        ProfileSeed.post("chating", "from_user_id=" + bert + "&to_user_id=" + anna + "&message=hello&date_time=x");
        ProfileSeed.post("chating", "from_user_id=" + anna + "&to_user_id=" + cleo + "&message=see you&date_time=x");
        ProfileSeed.signIn(anna, "1");
        // Storage set to 1 turns on the cached copy that is checked at the end of the listing
        // assertions.
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("storage", "1");

        User_Chat_Listing list = open(anna);
        // The list loads asynchronously, so the test waits until both partners have arrived.
        Await.until(() -> list.allChatItems.size() == 2);

        assertEquals("Cleo", list.allChatItems.get(0).userName);
        // An item holds the last message in its address field, and the row shows that message in
        // the user_address view, as the check on Bert's row confirms.
        assertEquals("see you", list.allChatItems.get(0).address);
        assertEquals("Bert", list.allChatItems.get(1).userName);
        assertTrue(list.cacheStore.getPref(anna + "chat_listing", "").contains("see you"));
        // Position 1 is Bert, whose talk is the older one.
        View bertRow = list.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("hello", ((TextView) bertRow.findViewById(R.id.user_address)).getText().toString());

        bertRow.performClick();
        // The shadow records the started intent without launching anything, so its target and
        // extras can be read here.
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(Chat_Window_Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bert, chat.getStringExtra("user_id"));
        assertEquals("Bert", chat.getStringExtra("user_name"));
    }

    /** Offline, a cached page is shown under the offline banner; without one, the retry screen. */
    @Test
    public void offlineTheCachedPartnersShowOrTheRetryScreen() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the activity takes the device to be offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // User 41 has no cached page, so the retry layout is shown and the list layout is hidden.
        User_Chat_Listing empty = open("41");
        assertEquals(View.VISIBLE, empty.noConnectionLayout.getVisibility());
        assertEquals(View.INVISIBLE, empty.trendingLayout.getVisibility());

        // The cache key is the user id followed by chat_listing, the same key the first test
        // checks. The JSON has the service's shape: success 1 and a user_chat array with a single
        // partner.
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("42chat_listing",
                "{\"success\":\"1\",\"user_chat\":[{\"user_id\":\"43\",\"user_name\":\"Dora\",\"user_profile\":\"\",\"chat_msg\":\"bye\"}]}");
        User_Chat_Listing cached = open("42");
        assertEquals(View.VISIBLE, cached.offlineModeLayout.getVisibility());
        assertEquals(View.GONE, cached.noConnectionLayout.getVisibility());
        assertEquals(1, cached.allChatItems.size());
        assertEquals("Dora", cached.allChatItems.get(0).userName);
    }

    /** When the service cannot be reached, the loading dialog closes and the failure is told. */
    @Test
    public void aFailedFetchClosesTheLoadingDialogAndSaysSo() {
        String url = ApiUrls.userChatListUrl;
        // Port 1 on the loopback address is used so that the request cannot connect. The old value
        // was saved first because ApiUrls fields are static and later tests depend on them.
        ApiUrls.userChatListUrl = "http://127.0.0.1:1/webservice/userchatlisting?";
        try {
            User_Chat_Listing list = open("41");
            Await.until(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals(list.getString(R.string.something_went), ShadowToast.getTextOfLatestToast());
            assertFalse(list.loadingDialog.dialog.isShowing());
        } finally {
            // This runs in finally, so the URL is restored even when an assertion or the wait
            // fails.
            ApiUrls.userChatListUrl = url;
        }
    }

    private static User_Chat_Listing open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), User_Chat_Listing.class).putExtra("user_id", userId);
        return Robolectric.buildActivity(User_Chat_Listing.class, intent).setup().get();
    }
}
