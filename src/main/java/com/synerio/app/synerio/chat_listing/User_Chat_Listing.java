/*
 * Shows a paged list of the signed-in user's chat partners, choosing a layout by screen diagonal
 * and filling it either from a cached JSON reply or from the server. onCreate wires the views and
 * listeners, then checks the network and the per-user cache. With no cache it fetches page 1
 * behind a loading dialog. With a cache it shows the cached entries and, when online, also
 * requests a counter. Both requests post form-encoded bodies on AsyncTasks. The list reply flows
 * through parseChatJson into appendItems, which grows allChatItems and rebuilds the adapter. The
 * listeners in app.chatlist are handed this activity itself.
 */
package com.synerio.app.synerio.chat_listing;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import app.adapter.SearchResultAdapter;
import app.model.NotificationItem;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;
import app.chatlist.RetryClickListener;
import app.chatlist.BannerHideClickListener;
import app.chatlist.ChatReloadClickListener;
import app.chatlist.ChatScrollListener;
import app.chatlist.ChatRefreshListener;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_Chat_Listing extends AppCompatActivity {
    /**
     * scrollPosition is the row that appendItems scrolls back to after every adapter rebuild.
     */
    public int scrollPosition, firstVisibleItem,visibleItemCount,totalItemCount;
    public String  requestUrl;
    public LoadingDialog loadingDialog;
    public boolean hasMore = true;
    /**
     * Only page 1 shows the loading dialog, is written to the cache and shows the empty-list text.
     * Higher pages only append.
     */
    public int page=1;
    /**
     * In this class entries are only ever added here, page after page in arrival order, and never
     * removed.
     */
    public ArrayList<NotificationItem> allChatItems = new ArrayList<>();
    public SearchResultAdapter chatAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceHelper = new ScreenMetrics(this);
        double deviceScreenSize = ScreenMetrics.getScreenDiagonal(this);
        // A diagonal from 6.5 up to 9.0 picks the large layout, and 9.0 or more picks the
        // extra-large one. Anything smaller, such as 5.5, gets the default. Every branch locks
        // portrait.
        if (deviceScreenSize >= 6.5 && deviceScreenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.user_chat_listing_large);
        } else if (deviceScreenSize >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.user_chat_listing_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.user_chat_listing);
        }
        User_Chat_Listing.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.pulse);
        loadingDialog = new LoadingDialog(User_Chat_Listing.this);
        cacheStore = new LocalDataPrefs(this);
        userSession = new GcmSettingPrefs(this);

        // getStringExtra returns null for a missing extra rather than throwing. A missing
        // user_name then makes the title line below throw, and the title keeps its layout text.
        try {
            userName = getIntent().getStringExtra("user_name");
            userId = getIntent().getStringExtra("user_id");
            listType = getIntent().getStringExtra("type");
        } catch (Exception e) {}

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface customFont = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(customFont, Typeface.BOLD);
        try {
            // An empty name gives just the type, for example "Followers". Otherwise the title
            // reads "<name>'s Followers".
            headerTitle.setText(userName.equals("") ? listType : userName +"'s "+ listType);
        } catch (Exception e){}
        backButton.setOnClickListener(new ChatReloadClickListener(User_Chat_Listing.this));

        notiBackground = (ImageView) findViewById(R.id.noti_back);
        notiBackground.setBackgroundResource(R.drawable.setting_back);
        noNotificationText = (TextView) findViewById(R.id.no_notification_txt);
        noNotificationText.setVisibility(View.INVISIBLE);
        fabScaleDownAnim = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        trendingLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new BannerHideClickListener(User_Chat_Listing.this));
        retry.setOnClickListener(new RetryClickListener(User_Chat_Listing.this));

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        // 1 is LinearLayoutManager.VERTICAL and false means items are not reversed, so the list
        // runs top to bottom.
        layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setOnScrollListener(new ChatScrollListener(this));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new ChatRefreshListener(User_Chat_Listing.this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        boolean isNetwork = NetworkUtils.isNetworkAvailable(this);
        // The cache key is the intent's userId followed by "chat_listing". A null userId yields
        // the key "nullchat_listing", because Java string concatenation turns null into "null".
        String chatLocalPref = cacheStore.getPref(userId + "chat_listing","");
        if (isNetwork) {
            // Online without a cache, page 1 is fetched. Online with a cache, the cached list is
            // shown and only the counter request goes out, with no fresh list request.
            if (chatLocalPref.equals("")) {
                if (page == 1) loadingDialog.show();
                fetchChatList();
            } else {
                try {
                    parseChatJson(chatLocalPref);
                    fetchChatCounter();
                } catch (Exception e) {}
            }
        } else {
            // Offline without a cache, the list is hidden and the no-connection layout with its
            // retry button is shown. Offline with a cache, the offline banner is shown above the
            // cached list.
            if (chatLocalPref.equals("")) {
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try{
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    parseChatJson(chatLocalPref);
                } catch (Exception e){}
            }
        }
    }

    public final void fetchChatCounter() {
        boolean isNetworkPrefs = NetworkUtils.isNetworkAvailable(this);
        if (isNetworkPrefs) {
            // The counter body always sends counter=1, plus the intent's userId and type,
            // concatenated as-is. For example: user_id=42&type=Followers&counter=1.
            requestUrl = "user_id=" + userId + "&type=" + listType + "&counter=" + 1;
            chatCountTask = new ChatCountFetchTask(ApiUrls.followerFollowingUrl, requestUrl);
            chatCountTask.execute();
        }
    }

    public final void fetchChatList() {
        // Rechecks the network itself, so an offline call sends nothing and leaves the screen
        // unchanged.
        boolean isNetwork = NetworkUtils.isNetworkAvailable(this);
        if (isNetwork) {
            // The list request uses the signed-in user's id from session prefs, not the intent's
            // userId. It becomes empty when that pref is absent. counter is the page that the
            // scroll listener asks for.
            requestUrl = "user_id=" + userSession.prefs.getString("user_id", "") + "&counter=" + page;
            // A new task is built per call because an AsyncTask instance can be executed only
            // once.
            userListTask = new UserListFetchTask(ApiUrls.userChatListUrl, requestUrl);
            userListTask.execute();
        }
    }

    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView notiBackground;
    public TextView noNotificationText;
    public Animation fabScaleDownAnim;
    public ScreenMetrics deviceHelper;
    public TextView headerTitle;
    public fontview backButton;
    public GcmSettingPrefs userSession;
    public LocalDataPrefs cacheStore;
    public String userName, userId, pendingTag;
    public String listType = "";
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ArrayList<NotificationItem> parsedChatItems;
    public LinearLayout closeOfflineLayout, offlineModeLayout;
    public RelativeLayout trendingLayout, noConnectionLayout;
    public UserListFetchTask userListTask;
    public ChatCountFetchTask chatCountTask;

    public class UserListFetchTask extends AsyncTask {
        public String url, body;
        public UserListFetchTask(String url, String body) {
            this.url = url;
            this.body = body;
        }
        @Override
        public Object doInBackground(Object[] params) {
            // Any failure while building or sending leaves rc null, which onPostExecute reports as
            // an error.
            String rc = null;
            try {
                JsonPostClient client = new JsonPostClient(url, body);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    rc = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rc;
        }
        @Override
        public void onPostExecute(Object result) {
            String rc = (String) result;
            super.onPostExecute(rc);
            try {
                // The dialog is dismissed before the reply is inspected, so it also closes on the
                // error paths.
                loadingDialog.dialog.dismiss();
                // A reply containing "DOCTYPE" is treated as an HTML error page, and a null result
                // from a failed send is reported the same way.
                if (rc == null || rc.contains("DOCTYPE")) {
                    Toast.makeText(User_Chat_Listing.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject resultJson = new JSONObject(rc);
                    // success is compared as the string "1". getString turns a numeric 1 into "1"
                    // as well.
                    String success = resultJson.getString("success");
                    if (success.equals("1")) {
                        String storageString = cacheStore.prefs.getString("storage", "");
                        // Page 1 is cached only when the storage pref is "1". The key matches the
                        // one onCreate reads, so the next launch can start from this reply.
                        if (page == 1 && storageString.equals("1")) cacheStore.savePref(userId + "chat_listing", rc);
                        parseChatJson(rc);
                    } else {
                        // Any success value other than "1" on page 1 shows the empty text: the
                        // followers message when the type is exactly "Followers", and the
                        // following message otherwise, including an empty type.
                        if(page == 1) {
                            if (listType.equals("Followers")) {
                                noNotificationText.setVisibility(View.VISIBLE);
                                noNotificationText.setText(getResources().getString(R.string.no_follower_yet));
                            } else {
                                noNotificationText.setVisibility(View.VISIBLE);
                                noNotificationText.setText(getResources().getString(R.string.no_following_yet));
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Builds a fresh parsedChatItems from the user_chat array and hands it to appendItems. If any
     * entry lacks one of the four keys, the exception is swallowed before appendItems runs, so
     * nothing from that reply is added.
     */
    public final void parseChatJson(String rc) {
        try{
            JSONObject resultJson = new JSONObject(rc);
            parsedChatItems = new ArrayList<>();
            JSONArray notiItem = resultJson.getJSONArray("user_chat");
            for (int i = 0; i < notiItem.length(); i++) {
                JSONObject jsonObj = notiItem.getJSONObject(i);
                NotificationItem ni = new NotificationItem();
                ni.userId = jsonObj.getString("user_id");
                ni.userName = jsonObj.getString("user_name");
                ni.userProfile = jsonObj.getString("user_profile");
                // The chat message text is carried in the item's address field.
                ni.address = jsonObj.getString("chat_msg");
                parsedChatItems.add(ni);
            }
            appendItems(parsedChatItems);
        } catch (Exception e) {}
    }

    /**
     * Inserting at i+length is the same as appending in order. For example, 20 existing items plus
     * 10 new ones land at positions 20 to 29. The adapter is then rebuilt over the whole list, and
     * the view jumps to scrollPosition so the reader keeps their place.
     */
    public final void appendItems(ArrayList<NotificationItem> chatItems) {
        int size = chatItems.size();
        int length = allChatItems.size();
        for (int i = 0; i < chatItems.size(); i++) {
            NotificationItem noti = chatItems.get(i);
            allChatItems.add(i+length, noti);
        }
        try {
            chatAdapter = new SearchResultAdapter(this, allChatItems);
            recyclerView.setAdapter(chatAdapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {}
    }

    /**
     * Posts the counter request. Its reply is never displayed; on success for page 1 it is only
     * cached, under userId + listType.
     */
    public class ChatCountFetchTask  extends AsyncTask  {
        public String url, body;
        public ChatCountFetchTask(String url, String body) {
            this.url = url;
            this.body = body;
        }
        @Override
        public Object doInBackground(Object[] params) {
            String rc = null;
            try {
                JsonPostClient client = new JsonPostClient(url,body);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    rc = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } return rc;
        }
        @Override
        public void onPostExecute(Object result) {
            String rc = (String) result;
            super.onPostExecute(rc);
            try {
                // This path has no null check: a failed send makes contains throw, the catch
                // swallows it, and the dialog is not dismissed here.
                if (rc.contains("DOCTYPE")) {
                    Toast.makeText(User_Chat_Listing.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog.dialog.dismiss();
                    JSONObject resultJson = new JSONObject(rc);
                    String success = resultJson.getString("success");
                    if (success.equals("1")) {
                        String storageString = cacheStore.prefs.getString("storage", "");
                        // For example, userId 42 and type Followers give the cache key
                        // "42Followers", separate from the list cache key.
                        if (page == 1 && storageString.equals("1")) cacheStore.savePref(userId + listType,rc);
                    }
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the open_scale/close_translate pair when the activity pauses, the counterpart of
        // the translate/scale pair set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
