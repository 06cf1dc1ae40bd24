/*
 * Robolectric tests for two contact screens, Contact_Information and Contact_Info_Without_Login,
 * run against the web service. Each test seeds the shown person through a spregistration or
 * profileupdate post and signs in another user. It then opens the screen with user_id and
 * user_name extras. The tests check the texts and visibility of rows and the intents that taps
 * start. Other tests cover a pre-filled local cache under the key user id + "contact_info", and a
 * missing network faked through the ConnectivityManager shadow.
 */
package com.synerio.app.synerio.profile.contact_info;

import static app.testing.ProfileSeed.post;
import static app.testing.ProfileSeed.signIn;
import static app.testing.ProfileSeed.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.sps.prefs.LocalDataPrefs;
import app.testing.Await;
import app.testing.Cleanup;

import com.synerio.app.synerio.map.Map_Activity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webservice.WebService;

@RunWith(RobolectricTestRunner.class)
public class ContactInformationTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    @BeforeClass
    public static void start() throws Exception {
        // Started once for the class, before any seeding.
        WebService.ensureStarted();
    }

    /**
     * Both screens read the same two extras, so one builder serves them.
     */
    private static Intent contactOf(Class<?> screen, String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("user_id", id).putExtra("user_name", name);
    }

    @Test
    public void showsAProvidersDetailsAndCallsMailsAndBrowses() throws Exception {
        String barber = user("1", "Barber");
        post("spregistration", "user_id=" + barber + "&userName=Barber&userwebsite=www.barber.example"
                + "&usercontact=0123456789&user_address=Town");
        signIn(user("0", "Anna"), "0");
        Contact_Information contact = Robolectric.buildActivity(Contact_Information.class,
                contactOf(Contact_Information.class, barber, "Barber")).setup().get();
        // userEmail becomes non-null once the load has finished. No email is seeded, so the mailto
        // check below compares against whatever value the screen received.
        Await.until(() -> contact.userEmail != null);
        // The header is built from the user_name extra.
        assertEquals("Barber's Contact information", contact.headerTitle.getText().toString());
        assertEquals("0123456789", contact.phoneText.getText().toString());
        assertEquals("www.barber.example", contact.websiteText.getText().toString());

        // CALL_PHONE is not yet granted, so the first tap only asks for it with request code 1 and
        // starts no call.
        contact.callLayout.performClick();
        assertEquals(1, shadowOf(contact).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the same tap now starts the call, so the next started
        // intent is the dial.
        contact.callLayout.performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0123456789", call.getDataString());

        contact.emailLayout.performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + contact.userEmail, mail.getDataString());

        contact.websiteLayout.performClick();
        Intent web = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.barber.example", web.getDataString());

        contact.addressLayout.performClick();
        Intent map = shadowOf(contact).getNextStartedActivity();
        // The address tap opens the map screen and hands it the address as clicked_address.
        assertEquals(Map_Activity.class.getName(), map.getComponent().getClassName());
        assertEquals("Town", map.getStringExtra("clicked_address"));
    }

    /** A website that the cached details lacked shows once the refresh brings it. */
    @Test
    public void aRowEmptyInTheCacheShowsWhenTheRefreshFillsIt() throws Exception {
        String barber = user("1", "Barber");
        post("spregistration", "user_id=" + barber + "&userName=Barber&userwebsite=www.barber.example");
        signIn(user("0", "Anna"), "0");
        // Fills the cache with an entry whose website and other fields are empty, so the first
        // render has no website. Only the refresh from the service can bring the row back.
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).editor.putString(barber + "contact_info", "{\"user_name\":\"Barber\","
                + "\"userAddress\":\"\",\"user_web\":\"\",\"user_email\":\"\",\"user_contactno\":\"\"}").commit();
        Contact_Information contact = Robolectric.buildActivity(Contact_Information.class,
                contactOf(Contact_Information.class, barber, "Barber")).setup().get();
        Await.until(() -> contact.userWeb.equals("www.barber.example"));
        assertEquals(View.VISIBLE, contact.websiteLayout.getVisibility());
    }

    /** Offline, one person's kept details are not shown as another's. */
    @Test
    public void offlineAnotherPersonIsNotShownTheDetailsKeptOfTheLast() throws Exception {
        String barber = user("1", "Barber");
        post("spregistration", "user_id=" + barber + "&userName=Barber&usercontact=0123456789");
        String cleo = user("1", "Cleo");
        signIn(user("0", "Anna"), "0");
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("storage", "1");
        Contact_Information first = Robolectric.buildActivity(Contact_Information.class,
                contactOf(Contact_Information.class, barber, "Barber")).setup().get();
        // The first screen's load must finish before the network is cut, so that Barber's details
        // are already kept.
        Await.until(() -> "0123456789".equals(first.userContactNo));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the second screen see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Contact_Information second = Robolectric.buildActivity(Contact_Information.class,
                contactOf(Contact_Information.class, cleo, "Cleo")).setup().get();
        // Offline, Cleo's screen shows the no-connection layout and an empty phone field rather
        // than Barber's number.
        assertEquals(View.VISIBLE, second.noConnectionLayout.getVisibility());
        assertEquals("", second.phoneText.getText().toString());
    }

    @Test
    public void othersSeeNoHiddenDetailsAndChatWithTheUser() throws Exception {
        String cleo = user("0", "Cleo");
        // The profile is saved with hide_info=1 and includes a contact number and an address.
        post("profileupdate", "user_id=" + cleo + "&user_fname=Cleo&user_name=Cleo&user_contact=0123456789"
                + "&user_address=Town&hide_info=1");
        signIn(user("0", "Anna"), "0");
        Contact_Info_Without_Login contact = Robolectric.buildActivity(Contact_Info_Without_Login.class,
                contactOf(Contact_Info_Without_Login.class, cleo, "Cleo")).setup().get();
        Await.until(() -> contact.userEmail != null);
        assertEquals("Town", contact.addressText.getText().toString());
        // With hide_info set, the address still shows but the phone and website rows are INVISIBLE
        // and the email is empty.
        assertEquals(View.INVISIBLE, contact.phoneLayout.getVisibility());
        assertEquals(View.INVISIBLE, contact.websiteLayout.getVisibility());
        assertEquals("", contact.userEmail);

        // The chat row opens the chat screen with the same id and name extras this screen was
        // given.
        contact.chatLayout.performClick();
        Intent chat = shadowOf(contact).getNextStartedActivity();
        assertEquals(Chat_Window_Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals(cleo, chat.getStringExtra("user_id"));
        assertEquals("Cleo", chat.getStringExtra("user_name"));
    }
}
