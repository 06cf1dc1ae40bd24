/*
 * Robolectric tests that deliver a messaging-event intent to FireBaseMessagingHandler as a started
 * service and check what follows. A follow or chat push must post a notification whose content
 * intent opens a screen, and building that screen must forward to the notification or chat list. A
 * chat from the conversation already open must produce a broadcast and no notification. Each test
 * signs in as user "7" with a type before pushing, and the shared service is started once for the
 * class.
 */
package com.synerio.app.synerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Cleanup;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import webservice.WebService;

/** Push messages: what reaches the messaging service becomes a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class FireBaseMessagingHandlerTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startService() throws Exception {
        // Started once for the class; the handler and the screens it opens may call the service.
        WebService.ensureStarted();
    }

    /** Hands the message to the service that the manifest registers for messaging events. */
    private void push(String... data) {
        // setPackage restricts the lookup to this app's own manifest entries.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(message, 0);
        // Fails if the manifest stops registering the handler for this action, rather than testing
        // a class the system would never call.
        assertEquals(FireBaseMessagingHandler.class.getName(), services.get(0).serviceInfo.name);
        // data holds key/value pairs in order: ("message","follow","submessage","Bea…") gives
        // extras message=follow and submessage=Bea…. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        // Flags 0 and start id 1 deliver the intent as a first start command, the way the system
        // hands a service its work.
        Robolectric.buildService(FireBaseMessagingHandler.class, message).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        // Lists every notification posted during the test, so get(0) is the one the push produced.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void signIn(String userType) {
        // Same keys as ProfileSeed.signIn, but with the fixed id "7"; type "0" is a customer and
        // "1" a provider.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("user_id", "7").putString("userType", userType).commit();
    }

    @Test
    public void aFollowBecomesANotificationThatOpensTheNotificationsOverTheFeed() {
        signIn("0");
        push("message", "follow", "submessage", "Bea started following you");

        Notification shown = notifications().get(0);
        // The text is looked for in the whole extras bundle, so the test does not depend on which
        // extra key holds it.
        assertTrue(shown.extras.toString().contains("Bea started following you"));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity_Company.class.getName(), open.getComponent().getClassName());

        // Building the feed from the notification's intent must start Notification_Activity during
        // setup; the next assertion reads that start.
        MainActivity_Company feed = Robolectric.buildActivity(MainActivity_Company.class, open).setup().get();
        assertEquals(Notification_Activity.class.getName(),
                shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChatFromSomeoneElseNotifiesAndOpensTheChatList() {
        signIn("1");
        // The chat comes from id "9" while no conversation is marked open, so a notification is
        // expected.
        push("message", "chat", "chat_message", "Hello", "chat_from_name", "Bea", "chat_from_id", "9", "msg_id", "3");

        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MyCustomer_Activity.class.getName(), open.getComponent().getClassName());
        MyCustomer_Activity feed = Robolectric.buildActivity(MyCustomer_Activity.class, open).setup().get();
        Intent list = shadowOf(feed).getNextStartedActivity();
        assertEquals(User_Chat_Listing.class.getName(), list.getComponent().getClassName());
        // The sender's chat_from_id travels on to the chat list as user_id.
        assertEquals("9", list.getStringExtra("user_id"));
    }

    @Test
    public void aChatFromTheOpenConversationIsHandedToItInstead() {
        signIn("1");
        // chat_user_id "9" in the default prefs marks the conversation with user 9 as open; it
        // matches chat_from_id below, which picks the broadcast path.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("chat_user_id", "9").commit();
        push("message", "chat", "chat_message", "Hello", "chat_from_name", "Bea", "chat_from_id", "9", "msg_id", "3");

        assertTrue(notifications().isEmpty());
        // The broadcast action is the app's package name, and the message travels in the
        // CHATMESSAGE extra.
        Intent handed = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.synerio.app.synerio", handed.getAction());
        assertEquals("Hello", handed.getStringExtra("CHATMESSAGE"));
    }
}
