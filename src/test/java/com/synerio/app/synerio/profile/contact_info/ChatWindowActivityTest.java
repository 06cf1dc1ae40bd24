/*
 * Robolectric tests that drive the chat screen against a running web service. Each test seeds two
 * users and any messages through ProfileSeed, signs one user in, and opens the screen with the
 * partner's user_id and user_name extras. It then reads the screen's message list, list header,
 * input box and send button. Loads that finish later are awaited by polling a condition rather
 * than by idling the looper. The Cleanup rule wraps every test, while the service is started only
 * once for the whole class.
 */
package com.synerio.app.synerio.profile.contact_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.chatadapter.EventBus;
import app.chatadapter.MessageStatus;
import app.chatadapter.SenderType;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.ProfileSeed;

import com.synerio.app.synerio.R;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class ChatWindowActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void startService() throws Exception {
        // Runs once, before any test posts seed data to the service.
        WebService.ensureStarted();
    }

    /**
     * The newest page of the talk shows first; a full page offers the older one above it, which a
     * tap puts in front, in order; the header goes when the start of the talk is reached.
     */
    @Test
    public void showsTheLatestPageAndLoadsOlderPagesAbove() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        String bert = ProfileSeed.user("0", "Bert");
        // Twenty-one messages is one more than the page size of 20 that the test expects, so
        // exactly one message (m1) is left for the older page.
        for (int i = 1; i <= 21; i++) {
            ProfileSeed.post("chating", "from_user_id=" + bert + "&to_user_id=" + anna + "&message=m" + i + "&date_time=x");
        }
        ProfileSeed.signIn(anna, "1");

        Chat_Window_Activity chat = open(bert);
        // The first page holds the newest 20 of the 21 messages, oldest first, so it runs from m2
        // at index 0 to m21 at index 19.
        Await.until(() -> chat.messages.size() == 20);

        assertEquals("m2", chat.messages.get(0).text);
        assertEquals("m21", chat.messages.get(19).text);
        assertEquals(SenderType.SELF, chat.messages.get(19).sender);
        // The single header is the row for loading older messages, shown because the first page
        // came back full.
        assertEquals(1, chat.listView.getHeaderViewsCount());

        // Only m1 is older than the shown page, so the tap adds one message, the list grows to 21,
        // and m1 goes in front of m2.
        chat.listHeader.findViewById(R.id.header_view).performClick();
        Await.until(() -> chat.messages.size() == 21);

        assertEquals("m1", chat.messages.get(0).text);
        assertEquals("m2", chat.messages.get(1).text);
        // The second fetch returned one message, short of a full page, so the header is removed.
        assertEquals(0, chat.listView.getHeaderViewsCount());
    }

    /**
     * A sent message shows at once, is stored on the service and marked delivered; a message
     * pushed by broadcast is added below.
     */
    @Test
    public void sendsAMessageAndShowsOnesThatArriveByBroadcast() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        String bert = ProfileSeed.user("0", "Bert");
        ProfileSeed.post("chating", "from_user_id=" + bert + "&to_user_id=" + anna + "&message=hello&date_time=x");
        ProfileSeed.signIn(anna, "1");
        Chat_Window_Activity chat = open(bert);
        Await.until(() -> chat.messages.size() == 1);

        // The ampersand checks that the text reaches the service whole, as the stored chat_msg
        // read below confirms.
        chat.messageInput.setText("hi & welcome");
        chat.sendButton.performClick();

        // The input is cleared and the message appended at index 1, after the seeded "hello",
        // before any wait; only the delivered status arrives later.
        assertEquals("", chat.messageInput.getText().toString());
        assertEquals("hi & welcome", chat.messages.get(1).text);
        Await.until(() -> chat.messages.get(1).status == MessageStatus.DELIVERED);
        // Reads the conversation straight from the service, so the test checks what was stored and
        // not just what the screen shows.
        JSONArray talk = ProfileSeed.post("chatlisting", "to_user_id=" + bert + "&user_id=" + anna + "&counter=1")
                .getJSONArray("chat_listing");
        assertEquals("hi & welcome", talk.getJSONObject(1).getString("chat_msg"));

        // The action and the CHATMESSAGE key are what the screen listens for, and setPackage keeps
        // the broadcast inside this app.
        chat.sendBroadcast(new Intent("com.synerio.app.synerio").putExtra("CHATMESSAGE", "are you there?")
                .setPackage(chat.getPackageName()));
        Await.until(() -> chat.messages.size() == 3);
        assertEquals("are you there?", chat.messages.get(2).text);
    }

    /** A screen that only covers the chat (a pause without a stop) does not stop new messages. */
    @Test
    public void aMessageStillArrivesAfterAPauseWithoutAStop() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        String bert = ProfileSeed.user("0", "Bert");
        ProfileSeed.signIn(anna, "1");
        ActivityController<Chat_Window_Activity> screen = screen(bert);
        // A pause followed by a resume, with no stop in between, must leave the screen's receiver
        // registered.
        Chat_Window_Activity chat = screen.pause().resume().get();

        chat.sendBroadcast(new Intent("com.synerio.app.synerio").putExtra("CHATMESSAGE", "still there?")
                .setPackage(chat.getPackageName()));
        Await.until(() -> chat.messages.size() == 1);
        assertEquals("still there?", chat.messages.get(0).text);
    }

    /** A closed chat screen is no longer told of drawn emoji pictures. */
    @Test
    public void aClosedChatLeavesTheEventBus() throws Exception {
        String anna = ProfileSeed.user("1", "Anna");
        String bert = ProfileSeed.user("0", "Bert");
        ProfileSeed.signIn(anna, "1");
        ActivityController<Chat_Window_Activity> screen = screen(bert);
        Chat_Window_Activity chat = screen.get();
        // While open, the screen is registered on the bus under key 999.
        assertTrue(EventBus.getInstance().listeners.get(999).contains(chat));

        screen.pause().stop().destroy();
        // After destroy, the key may be gone or may hold other listeners, so the check accepts
        // either case as long as this screen is absent.
        assertFalse(EventBus.getInstance().listeners.containsKey(999)
                && EventBus.getInstance().listeners.get(999).contains(chat));
    }

    private static Chat_Window_Activity open(String partner) {
        return screen(partner).get();
    }

    /**
     * Returns the controller after setup (create, start, resume) so a test can drive further
     * lifecycle steps itself.
     */
    private static ActivityController<Chat_Window_Activity> screen(String partner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat_Window_Activity.class)
                .putExtra("user_id", partner).putExtra("user_name", "Bert");
        return Robolectric.buildActivity(Chat_Window_Activity.class, intent).setup();
    }
}
