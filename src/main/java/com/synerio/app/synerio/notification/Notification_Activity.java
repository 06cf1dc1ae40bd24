/*
 * Lists notifications for the stored user_id and prefers a cached copy of the first page, kept in
 * LocalDataPrefs under user_id plus "noti". onCreate picks a portrait layout by screen diagonal,
 * wires listeners, then chooses a path. Online without a cache, it shows a loading dialog and runs
 * NotificationPageTask. Online with a cache, it shows the cache and runs NotificationLoadTask,
 * which only refreshes the cache. Offline, it shows the cache with an offline banner or else a
 * no-connection view. Displayed data always flows through parseNotifications into
 * appendNotifications, which grows the shared notifications list and rebinds the adapter.
 */
package com.synerio.app.synerio.notification;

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
import app.adapter.NotificationAdapter;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.model.NotificationItem;
import app.notification.listeners.NotificationActionClickListener;
import app.notification.listeners.NotificationHideClickListener;
import app.notification.listeners.NotificationRefreshListener;
import app.notification.listeners.NotificationRetryClickListener;
import app.notification.listeners.NotificationScrollListener;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notification_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public NotificationAdapter adapter;

    public fontview backButton;
    public ImageView notiBackground;
    public TextView headerTitle;

    /**
     * Set back to true after every append in appendNotifications.
     */
    public boolean canLoadMore = true;
    public Animation fabScaleDown;
    /**
     * Every item received, page after page, in order. It backs the adapter and is never cleared in
     * this class.
     */
    public ArrayList<NotificationItem> notifications = new ArrayList<>();

    public NotificationLoadTask loadTask;
    public NotificationPageTask pageTask;

    public int pastVisibleItems, visibleCount, totalCount;
    /**
     * Sent as the counter parameter. Only page 1 responses are cached, and values above 1 make
     * appendNotifications and NotificationPageTask drop a trailing row.
     */
    public int pageCounter = 1;
    /**
     * Adapter position restored, with zero offset, after each adapter rebuild in
     * appendNotifications.
     */
    public int scrollPosition;
    /**
     * The last form body sent, for example "user_id=42&counter=2".
     */
    public String requestParams;

    public RelativeLayout mainLayout, noConnectionLayout;
    public LinearLayout offlineLayout, closeOfflineLayout;
    public TextView noNotificationText;

    public LoadingDialog progressHelper;
    public LocalDataPrefs cacheHelper;

    public GcmSettingPrefs prefManager;

    public String cachedUserKey;

    /**
     * Items of the most recently parsed response only, replaced on every parse.
     */
    public ArrayList<NotificationItem> parsedNotifications;
    public SwipeRefreshLayout swipeRefresh;



    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Example: 7.0 picks the large layout, 9.0 or more picks xlarge, and anything below 6.5
        // picks the default. All three lock portrait.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);

        // Select layout based on screen size
        int layoutId;

        if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
            // Large screen (6.5" to 9")
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.notification_activity_large;
        } else if (screenDiagonal >= 9.0) {
            // X-Large screen (9" and above)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.notification_activity_xlarge;
        } else {
            // Default layout
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.notification_activity;
        }

            setContentView(layoutId);


        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        AnimationUtils.loadAnimation(this, R.anim.pulse);

        progressHelper = new LoadingDialog(this);
        cacheHelper = new LocalDataPrefs(this);
        prefManager = new GcmSettingPrefs(this);

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);

        // Tv Font setup
        final Typeface typefaceBold = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(typefaceBold, Typeface.BOLD);

        backButton.setOnClickListener(new NotificationActionClickListener(this));

        notiBackground = (ImageView) findViewById(R.id.noti_back);
        notiBackground.setBackgroundResource(R.drawable.setting_back);
        noNotificationText = (TextView) findViewById(R.id.no_notification_txt);
        // Stays hidden until a response reports a non-"1" success status.
        noNotificationText.setVisibility(View.INVISIBLE);

        fabScaleDown = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        mainLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // The offline banner appears only when cached data is shown without a network.
        offlineLayout.setVisibility(View.INVISIBLE);

        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);

        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new NotificationHideClickListener(this));
        retry.setOnClickListener(new NotificationRetryClickListener(this));

        // Recycler view initialize
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();



        // Orientation 1 is vertical and false means not reversed. The next call sets the same
        // orientation again.
        layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);



        recyclerView.setOnScrollListener(new NotificationScrollListener(this));


        // Initialize SwipeRefreshLayout
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new NotificationRefreshListener(this));

        // Define colors resources:
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        boolean isNetworkAvailable= NetworkUtils.isNetworkAvailable(this);
        if(isNetworkAvailable){
            // Internet Connection is Present
            // make HTTP requests

            String prefValue = cacheHelper.getPref( prefManager.prefs.getString("user_id", "")+"noti", "");
            // With no cache, the loading dialog is shown for the first page and
            // NotificationPageTask fetches, parses and displays the result.
            if (prefValue.equals("")) {
                if (pageCounter == 1) {
                    progressHelper.show();
                }
                fetchMoreNotifications();

            } else {
                try {
                    // On a cache hit, cached items are displayed at once, and then
                    // NotificationLoadTask requests the page again. Its result only refreshes the
                    // cache, so the list on screen stays the cached one.
                    parseNotifications(prefValue);
                    fetchNotifications();
                } catch (Exception e) {

                }
            }

        } else {

            String prefValue = cacheHelper.getPref(prefManager.prefs.getString("user_id", "")+"noti", "");
            // Offline without a cache, the list is hidden and the no-connection view with its
            // retry button is shown.
            if (prefValue.equals("")) {
                mainLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineLayout.setVisibility(View.VISIBLE);
                    parseNotifications(prefValue);
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * Expects a "listing" array whose objects each hold the six string keys read below. A missing
     * key or malformed JSON ends in the empty catch and drops the whole response before
     * appendNotifications runs. An empty array still reaches appendNotifications, which rebuilds
     * the adapter.
     */
    public final void parseNotifications(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            parsedNotifications = new ArrayList<>();

            JSONArray listingArray = jsonObject.getJSONArray("listing");

            for (int i = 0; i < listingArray.length(); i++) {

                JSONObject jsonNotiObject = listingArray.getJSONObject(i);
                NotificationItem item = new NotificationItem();

                item.userId = jsonNotiObject.getString("user_id");
                item.notificationId = jsonNotiObject.getString("notify_id");
                item.userName = jsonNotiObject.getString("user_name");
                item.userProfile = jsonNotiObject.getString("user_profile");
                // notify_msg is stored in the address field.
                item.address = jsonNotiObject.getString("notify_msg");
                item.userType = jsonNotiObject.getString("user_type");

                parsedNotifications.add(item);
            }
            appendNotifications(parsedNotifications);

        } catch (Exception e) {

        }
    }

    /**
     * Raw AsyncTask. url and params are fixed at construction, and the execute arguments are
     * ignored. Its result is parsed and displayed, and page 1 may also be cached.
     */
    public class NotificationPageTask extends AsyncTask {
        public String url, params;

        public NotificationPageTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public Object doInBackground(Object[] urls) {
            // Stays null when the request fails. onPostExecute then shows the same toast as for an
            // HTML error page.
            String responseStr = null;

            try {
                // Sends params with a form-urlencoded content-type header. Either exception is
                // only logged.
                final JsonPostClient client = new JsonPostClient(url, params);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try {
                    responseStr = client.send();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return responseStr;
        }

        @Override
        public void onPostExecute(Object o) {
            // URL holds the response body, not an address.
            String URL = (String) o;
            super.onPostExecute(URL);

            try {
                // The loading dialog is dismissed before any check, so every outcome closes it.
                progressHelper.dialog.dismiss();

                // A body containing "DOCTYPE" is treated as an HTML error page. The user gets a
                // toast and nothing is parsed. A missing body gets the same toast.
                if (URL == null || URL.contains("DOCTYPE")) {
                    Toast.makeText(Notification_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();

                } else {

                    JSONObject jsonObject = new JSONObject(URL);
                    // Only the string "1" counts as success. A missing "success" key throws and is
                    // swallowed.
                    String successStatus = jsonObject.getString("success");

                    if (successStatus.equals("1")) {

                        String storageStatus = cacheHelper.prefs.getString( "storage", "");
                        // Only page 1 is cached, and only when the "storage" preference is "1", so
                        // a cache hit always shows the first page.
                        if (pageCounter == 1 && storageStatus.equals("1")) {
                            cacheHelper.savePref( prefManager.prefs.getString("user_id", "")+"noti", URL);
                        }

                        parseNotifications(URL);

                    } else {
                        if(pageCounter==1){
                            noNotificationText.setVisibility(View.VISIBLE);
                        } else {
                            // When a later page brings no data, this removes the last row of the
                            // list. It is the same trailing row that appendNotifications drops
                            // when a page does arrive.
                            notifications.remove(notifications.size() - 1);
                            adapter.notifyItemRemoved(notifications.size());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the form body from the stored user_id and pageCounter and starts
     * NotificationPageTask. Offline it does nothing. Example: user 42 on page 3 sends
     * "user_id=42&counter=3".
     */
    public final void fetchMoreNotifications() {
        boolean isNetworkAvailable= NetworkUtils.isNetworkAvailable(this);
        if(isNetworkAvailable){
            // Internet Connection is Present
            // make HTTP requests

            requestParams = "user_id=" + prefManager.prefs.getString("user_id", "") + "&counter=" + pageCounter;
            pageTask = new NotificationPageTask(ApiUrls.notificationListingUrl, requestParams);
            pageTask.execute(new Void[0]);
        }
    }

    /**
     * Makes the same request as NotificationPageTask but is used to refresh the cache. Its result
     * is never parsed or displayed.
     */
    public class NotificationLoadTask extends AsyncTask {

        public String url, params;

        public NotificationLoadTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public Object doInBackground(Object[] urls) {
            String responseStr = null;

            try {
                final JsonPostClient client = new JsonPostClient(url, params);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try {
                    responseStr = client.send();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return responseStr;
        }

        @Override
        public void onPostExecute(Object o) {
            String URL = (String) o;
            super.onPostExecute(URL);

            try {
                // A null body throws here and lands in the empty catch. On the DOCTYPE path the
                // loading dialog is left as it is.
                if (URL.contains("DOCTYPE")) {
                    Toast.makeText(Notification_Activity.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();

                } else {
                    progressHelper.dialog.dismiss();

                    JSONObject jsonObject = new JSONObject(URL);

                    String successStatus = jsonObject.getString("success");

                    if (successStatus.equals("1")) {

                        String storageStatus = cacheHelper.prefs.getString( "storage", "");
                        // Uses the same page-1 and "storage" equals "1" condition as
                        // NotificationPageTask.
                        if (pageCounter == 1 && storageStatus.equals("1")) {
                            cacheHelper.savePref( prefManager.prefs.getString("user_id", "")+"noti", URL);
                        }
                    } else {
                        // Any non-"1" status shows the empty message, even when cached items are
                        // already listed.
                        noNotificationText.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the same body as fetchMoreNotifications but starts NotificationLoadTask. onCreate
     * calls it after cached data is shown.
     */
    public final void fetchNotifications() {
        boolean isNetworkAvailable= NetworkUtils.isNetworkAvailable(this);
        if(isNetworkAvailable){
            // Internet Connection is Present
            // make HTTP requests

            requestParams = "user_id=" + prefManager.prefs.getString("user_id", "") + "&counter=" + pageCounter;
            loadTask = new NotificationLoadTask(ApiUrls.notificationListingUrl, requestParams);
            loadTask.execute(new Void[0]);
        }
    }


    /**
     * Appends data to notifications, since inserting at oldSize + i is the same as adding to the
     * end. It then builds a fresh adapter and scrolls to scrollPosition. Example: on page 2, 10
     * rows plus 8 new ones give 18 rows. The row at index 9, the last one before this page, is
     * then removed, leaving 17.
     */
    public final void appendNotifications(ArrayList<NotificationItem> data) {
        int size = data.size();
        int oldSize = notifications.size();

        for (int i = 0; i < data.size(); i++) {

            NotificationItem item = data.get(i);
            notifications.add(oldSize + i, item);
        }

        try {
            adapter = new NotificationAdapter(this, notifications);
            recyclerView.setAdapter(adapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            adapter.notifyDataSetChanged();

            // Loading is reopened only after a page has been appended.
            canLoadMore = true;

            if (pageCounter > 1) {
                notifications.remove(oldSize - 1);
                adapter.notifyItemRemoved(oldSize);
            }

        } catch (Exception e) {

        }
    }
}
