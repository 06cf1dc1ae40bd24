/*
 * Drives the notification screen under Robolectric against one web service started for the whole
 * class. Each test seeds users and follows through ProfileSeed, signs in as the receiving provider
 * and polls the screen's own list until its rows arrive. The first test checks that rows come
 * newest first in pages of ten and that scrolling adds the next page. The second test checks that
 * tapping a row starts the sender's profile and lowers the unread count, both in GcmSettingPrefs
 * and on the service.
 */
package com.synerio.app.synerio.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void startService() throws Exception {
        // Runs once before any test of the class, so the seeding calls and the screen reach the
        // service from the first test on.
        WebService.ensureStarted();
    }

    /** The newest page of ten shows first; scrolling to its end adds the next page after it. */
    @Test
    public void listsTheNotificationsPageByPage() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        // Eleven followers are one more than a page of ten, so a second page exists and holds
        // exactly one row.
        for (int i = 1; i <= 11; i++) {
            ProfileSeed.post("follow", "from_user_id=" + ProfileSeed.user("0", "Fan" + i) + "&to_user_id=" + anna + "&follow_status=1");
        }
        ProfileSeed.signIn(anna, "1");

        Notification_Activity screen = Robolectric.buildActivity(Notification_Activity.class).setup().get();
        // Loading is asynchronous, so the test polls. Index 0 is Fan11, the last follow made,
        // because the newest row comes first.
        Await.until(() -> screen.notifications.size() == 10);
        assertEquals("Fan11 started following you", screen.notifications.get(0).address);

        // Scrolling far past the end of the first page is what asks for the next page.
        screen.recyclerView.scrollBy(0, 10_000);
        // Index 10 must also be non-null, so a null entry in that slot does not count as loaded.
        Await.until(() -> screen.notifications.size() == 11 && screen.notifications.get(10) != null);

        // Fan11 down to Fan2 fill the ten rows of page one, so Fan2 closes it and Fan1 alone makes
        // up page two.
        assertEquals("Fan2 started following you", screen.notifications.get(9).address);
        assertEquals("Fan1 started following you", screen.notifications.get(10).address);
        // The adapter count must equal the list size, so the adapter shows no extra row beyond the
        // loaded items.
        assertEquals(11, screen.recyclerView.getAdapter().getItemCount());
    }

    /**
     * A tap opens the profile of the one it comes from, a provider's or a customer's, and marks it
     * read on the service, which answers how many stay unread.
     */
    @Test
    public void aTappedNotificationOpensItsSenderAndIsMarkedRead() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        String provider = ProfileSeed.user("1", "Pia");
        String customer = ProfileSeed.user("0", "Carl");
        ProfileSeed.post("follow", "from_user_id=" + provider + "&to_user_id=" + anna + "&follow_status=1");
        ProfileSeed.post("follow", "from_user_id=" + customer + "&to_user_id=" + anna + "&follow_status=1");
        ProfileSeed.signIn(anna, "1");
        GcmSettingPrefs session = new GcmSettingPrefs(RuntimeEnvironment.getApplication());
        // The unread count starts at "2" so that each of the two taps has to lower it by one.
        session.editor.putString("noti_count", "2").commit();
        Notification_Activity screen = Robolectric.buildActivity(Notification_Activity.class).setup().get();
        Await.until(() -> screen.notifications.size() == 2);

        // Position 0 is Carl, the customer, because he followed last. A customer opens
        // Indivisual_Profile_Without_Login with his id.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent first = shadowOf(screen).getNextStartedActivity();
        assertEquals(Indivisual_Profile_Without_Login.class.getName(), first.getComponent().getClassName());
        assertEquals(customer, first.getStringExtra("user_id"));
        Await.until(() -> "1".equals(session.prefs.getString("noti_count", "")));

        // Position 1 is Pia, the provider, whose row opens Comapny_Profile_Without_Login instead.
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent second = shadowOf(screen).getNextStartedActivity();
        assertEquals(Comapny_Profile_Without_Login.class.getName(), second.getComponent().getClassName());
        assertEquals(provider, second.getStringExtra("user_id"));
        // After the last read the stored value is empty, not "0". The default "x" tells an empty
        // stored value from a missing key.
        Await.until(() -> "".equals(session.prefs.getString("noti_count", "x")));
        // The service's own counter confirms that both rows were marked read there as well.
        assertEquals("0", ProfileSeed.post("counter", "user_id=" + anna).getString("counter"));

        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
