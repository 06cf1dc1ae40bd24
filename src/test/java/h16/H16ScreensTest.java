package h16;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.adapter.LanguageAdapter;
import app.chatadapter.MessageStatus;
import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.config.ApiUrls;
import app.http.JsonPostClient;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.chat_listing.User_Chat_Listing;
import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.notification.Notification_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;
import com.synerio.app.synerio.search.Search_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;
import com.synerio.app.synerio.settings.Settings_Activity;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class H16ScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        WebService.ensureStarted();
    }

    static JSONObject post(String name, String body) throws Exception {
        String url = ApiUrls.baseUrl + "/webservice/" + name + "?";
        JsonPostClient c = new JsonPostClient(url, body);
        c.headerName = "content-type";
        c.headerValue = "application/x-www-form-urlencoded";
        return new JSONObject(c.send());
    }

    static String user(String email, String type, String name) throws Exception {
        String id = post("signup", "user_email=" + email + "&user_type=" + type).getString("user_id");
        post("spregistration", "user_id=" + id + "&userName=" + name + "&user_address=Town");
        return id;
    }

    static void signIn(String id, String type) {
        GcmSettingPrefs s = new GcmSettingPrefs(RuntimeEnvironment.getApplication());
        s.editor.putString("user_id", id).putString("userType", type).commit();
    }

    @Test
    public void notifications() throws Exception {
        String a = user("n1" + System.nanoTime() + "@x.org", "1", "Anna");
        String b = user("n2" + System.nanoTime() + "@x.org", "0", "Bert");
        post("follow", "from_user_id=" + b + "&to_user_id=" + a + "&follow_status=1");
        signIn(a, "1");
        Notification_Activity act = Robolectric.buildActivity(Notification_Activity.class).setup().get();
        Await.until(() -> act.notifications.size() == 1);
        assertEquals("Bert started following you", act.notifications.get(0).address);
        act.recyclerView.measure(0, 0); act.recyclerView.layout(0, 0, 1000, 2000);
        act.backButton.performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void chat() throws Exception {
        String a = user("c1" + System.nanoTime() + "@x.org", "1", "Anna");
        String b = user("c2" + System.nanoTime() + "@x.org", "0", "Bert");
        post("chating", "from_user_id=" + b + "&to_user_id=" + a + "&message=hello&date_time=x");
        signIn(a, "1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Chat_Window_Activity.class)
                .putExtra("user_id", b).putExtra("user_name", "Bert");
        Chat_Window_Activity act = Robolectric.buildActivity(Chat_Window_Activity.class, i).setup().get();
        Await.until(() -> act.messages.size() == 1);
        assertEquals("hello", act.messages.get(0).text);
        assertEquals(View.VISIBLE, act.chatLayout.getVisibility());
        act.listView.measure(0, 0); act.listView.layout(0, 0, 1000, 2000);
        act.messageInput.setText("hi 😀 there");
        act.sendButton.performClick();
        Await.until(() -> act.messages.get(1).status == MessageStatus.DELIVERED);
        JSONObject page = post("chatlisting", "to_user_id=" + b + "&user_id=" + a + "&counter=1");
        assertEquals("hi 😀 there", page.getJSONArray("chat_listing").getJSONObject(1).getString("chat_msg"));
        // broadcast
        act.sendBroadcast(new Intent("com.synerio.app.synerio").putExtra("CHATMESSAGE", "pushed").setPackage(act.getPackageName()));
        Await.until(() -> act.messages.size() == 3);
        // emoji drawn later redraws
        act.chatAdapter.getView(1, null, act.listView);
        Await.until(() -> app.chatadapter.EmojiParser.emojiBitmaps[0] != null);
        TextView row = (TextView) act.chatAdapter.getView(1, null, act.listView).findViewById(R.id.message_text);
        assertEquals(1, ((android.text.Spanned) row.getText()).getSpans(0, row.length(), app.chatadapter.EmojiParser.EmojiSpan.class).length);

        // listing of partners
        Intent li = new Intent(RuntimeEnvironment.getApplication(), User_Chat_Listing.class).putExtra("user_id", b);
        User_Chat_Listing list = Robolectric.buildActivity(User_Chat_Listing.class, li).setup().get();
        Await.until(() -> list.allChatItems.size() == 1);
        assertEquals("Bert", list.allChatItems.get(0).userName);
        assertEquals("pushed".equals("x") ? "" : "hi 😀 there", list.allChatItems.get(0).address);
    }

    @Test
    public void search() throws Exception {
        user("s1" + System.nanoTime() + "@x.org", "1", "Zorro Barber");
        signIn(user("s2" + System.nanoTime() + "@x.org", "0", "Viewer"), "0");
        Search_Activity act = Robolectric.buildActivity(Search_Activity.class).setup().get();
        act.searchEdit.setText("zorro");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        act.searchEdit.requestFocus(); shadowOf(act).setCurrentFocus(act.searchEdit); System.out.println("H16 cur=" + act.getCurrentFocus() + act.getWindow().getCurrentFocus() + act.getWindow().getClass()); System.out.println("H16 focus=" + act.searchEdit.requestFocus() + " " + act.searchEdit.isFocused() + act.getWindow().getDecorView().findFocus() + " " + act.searchEdit.getRootView() + act.getWindow().getDecorView() + " " + act.searchEdit.isFocusable()+act.searchEdit.isFocusableInTouchMode() + act.searchEdit.isShown());
        act.searchIcon.performClick();
        assertEquals(View.VISIBLE, act.mainTabLayout.getVisibility());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.search.list.SearchUserFragment f = (app.search.list.SearchUserFragment) act.getSupportFragmentManager().getFragments().get(0);
        Await.until(() -> f.items.size() == 1);
        assertEquals("Zorro Barber", f.items.get(0).serviceName);
        act.postTabLayout.performClick();
        assertEquals(2, act.headerPager.getCurrentItem());
    }

    @Test
    public void settingsAndLanguage() throws Exception {
        String a = user("t1" + System.nanoTime() + "@x.org", "1", "Anna");
        signIn(a, "1");
        Settings_Activity act = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        act.pushNotiSwitch.setChecked(false);
        GcmSettingPrefs s = new GcmSettingPrefs(act);
        Await.until(() -> "0".equals(s.prefs.getString("setting_noti", "")));
        act.changeLanguage.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Change_Language_Activity.class.getName(), next.getComponent().getClassName());
        Change_Language_Activity lang = Robolectric.buildActivity(Change_Language_Activity.class, next).setup().get();
        LanguageAdapter.selectedPosition = 1;
        lang.submitLayout.performClick();
        lang.rootView.findViewById(R.id.yes_txt).performClick();
        assertEquals(1, s.prefs.getInt("language_code", 100));
        act.logout.performClick();
        Await.until(() -> s.prefs.getString("user_id", "").isEmpty());
        Intent home = shadowOf(act).getNextStartedActivity();
        System.out.println("H16 home=" + home + " next=" + shadowOf(act).getNextStartedActivity()+ " app=" + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void guestSettings() throws Exception {
        signIn("", "");
        Setting_Screen_without_login act = Robolectric.buildActivity(Setting_Screen_without_login.class).setup().get();
        act.reportProblem.performClick();
        assertEquals(Login_Activity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        act.backImg.performClick();
        assertTrue(act.isFinishing());
    }
}
