/*
 * Builds the data and device state the feed tests need, on top of an OwnService whose API URLs are
 * pointed at it on construction. Instance methods add users, albums and follows to the service's
 * store as JSON rows. These rows are linked by the user_id each user gets from store.newId. Static
 * methods set the signed-in session, the network state and the storage pref through the
 * Robolectric application. Other helpers find a fragment page, lay out a RecyclerView to reach one
 * of its rows, and fire a SwipeRefreshLayout's refresh listener. Tests create one instance per
 * test and close it afterwards, which stops the service.
 */
package com.synerio.app.synerio.com_customer_feeds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.testing.OwnService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The feed tests' own web service, with users, albums and follows put in its store as the
 * service keeps them, and the session of the user who looks at the feeds.
 */
final class FeedWorld implements AutoCloseable {

    final OwnService service;

    FeedWorld() throws Exception {
        service = new OwnService().pointApiUrls();
    }

    JSONObject user(String type, String name) throws Exception {
        // Every user gets a fresh id from the store. The email is the name with spaces turned into
        // dots, so distinct names give distinct emails. type is stored as user_type; the tests
        // pass 1 or 0. All other profile fields start empty.
        JSONObject u = new JSONObject().put("user_id", service.store.newId())
                .put("user_email", name.replace(' ', '.') + "@feeds.org").put("user_type", type)
                .put("account_type", "old").put("user_name", name).put("company_name", "")
                .put("user_address", "").put("contact", "").put("profile_image", "");
        service.store.users.add(u);
        return u;
    }

    /** An album that from posted about to, with one picture. */
    JSONObject album(JSONObject from, JSONObject to) throws Exception {
        // The album links the two users by their stored ids. Its single image named p.jpg is what
        // gives a trending row one picture in its child list.
        JSONObject album = new JSONObject().put("album_id", service.store.newId())
                .put("from_user_id", from.getString("user_id")).put("to_user_id", to.getString("user_id"))
                .put("images", new JSONArray().put(new JSONObject().put("image_name", "p.jpg")));
        service.store.albums.add(album);
        return album;
    }

    void follow(JSONObject from, JSONObject to) throws Exception {
        service.store.follows.add(new JSONObject().put("from_user_id", from.getString("user_id"))
                .put("to_user_id", to.getString("user_id")));
    }

    static void signIn(JSONObject user) throws Exception {
        // userType is written next to user_id so the screen sees the signed-in user's type as
        // well. commit writes both values together before any activity is built.
        new GcmSettingPrefs(RuntimeEnvironment.getApplication()).editor
                .putString("user_id", user.getString("user_id"))
                .putString("userType", user.getString("user_type")).commit();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline state the activities check for.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Puts back a connected Wi-Fi network so that the same activity instance can fetch again.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Only fragments the support fragment manager already holds are searched. A page that has not
     * been created yet is not found, which is why callers idle the main looper after switching
     * tabs.
     */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test outright rather than returning null, so a missing page is reported here
        // and not as a later null pointer.
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /** The offline copies are kept only while "storage" is "1". */
    static void keepOfflineCopies() {
        new LocalDataPrefs(RuntimeEnvironment.getApplication()).savePref("storage", "1");
    }

    /** Lays the list out on a phone-sized area and returns its row at position. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout gives the RecyclerView a size, so it binds the
        // rows that fit. Only those rows have a view holder.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position that lies off screen or has not been loaded yet has no holder, and the test
        // fails here with that position in the message.
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** What a pull on the list does: the layout calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The private mListener field is read by reflection, and its onRefresh is called the way a
        // finished pull would. If the field does not exist, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Override
    public void close() {
        service.close();
    }
}
