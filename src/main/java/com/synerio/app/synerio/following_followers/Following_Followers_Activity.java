/*
 * Lists the followers or followings of one user, chosen by the "type" intent extra, in a
 * RecyclerView fed page by page from a form-encoded POST to followerFollowingUrl. onCreate picks
 * one of four paths from connectivity and a cached page-1 response stored under userId plus
 * listType. It either fetches, shows the cache and refreshes it in the background, shows the cache
 * under an offline banner, or shows a no-connection layout. LoadFollowListTask passes each
 * successful page through parseFollowList into appendItems, which grows followItems and rebuilds
 * the adapter; CacheFollowListTask only rewrites the stored page 1. pageNumber, scrollPosition and
 * canLoadMore are public fields, reachable by the scroll and refresh listener objects that receive
 * this activity.
 */
package com.synerio.app.synerio.following_followers;

import android.app.Activity;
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
import app.adapter.SearchAdapter;
import app.following.FollowingRetryClickListener;
import app.following.FollowingActionClickListener;
import app.following.FollowingHideClickListener;
import app.following.FollowingScrollListener;
import app.following.FollowingRefreshListener;
import app.model.NotificationItem;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Following_Followers_Activity extends AppCompatActivity {
    /**
     * Items parsed from the latest response only; followItems holds every page appended so far.
     */
    public ArrayList<NotificationItem> followList;
    public TextView noNotificationText;
    public Animation fabScaleDownAnim;
    public String userId, userName;
    /**
     * Also part of the cache key and request body. It is matched with contains for the header
     * title but with equals for the empty-list message.
     */
    public String listType = "";
    public String label;
    public RelativeLayout trendingLayout, noConnectionLayout;
    public LinearLayout offlineModeLayout, closeOfflineLayout;
    public fontview backButton;
    public TextView headerTitle;
    public ImageView notiBackImage;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Latest page request; replaced by a new task on each loadFollowPage call.
     */
    public LoadFollowListTask loadTask;
    /**
     * pageNumber starts at 1 and is sent as the counter. Caching and the empty-list message happen
     * only on page 1; pages above 1 make appendItems and the no-more-results branch drop the last
     * item.
     */
    public int pageNumber = 1, totalCount;
    /**
     * Set back to true after every append.
     */
    public boolean canLoadMore = true;
    public SearchAdapter followAdapter;
    public LoadingDialog progressHelper;
    public LocalDataPrefs storageCache;
    /**
     * Holds the last request body sent, not a storage key.
     */
    public String cachedKey;
    public CacheFollowListTask cacheTask;
    public ArrayList<NotificationItem> followItems = new ArrayList<>();

    //Provide scrollable list behavior
    public int pastVisibleCount;
    public int visibleCount;
    /**
     * appendItems scrolls back to this position after replacing the adapter, so the view does not
     * jump to the top.
     */
    public int scrollPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double screenSize = ScreenMetrics.getScreenDiagonal(Following_Followers_Activity.this);
        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.notification_activity_large);

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenSize >= 9.0) {
                setContentView(R.layout.notification_activity_xlarge);
            } else {
                setContentView(R.layout.notification_activity);
            }

        }

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.pulse);
        final Activity currentActivity = this;
        progressHelper = new LoadingDialog(currentActivity);
        storageCache = new LocalDataPrefs(currentActivity);
        GcmSettingPrefs settingsPrefs = new GcmSettingPrefs(currentActivity);
        try {
            // A missing extra yields null rather than an exception. A null userName makes the
            // equals call in the header block throw, and that catch leaves the title unset.
            userName = getIntent().getStringExtra("user_name");
            userId = getIntent().getStringExtra("user_id");
            listType = getIntent().getStringExtra("type");
        } catch (Exception e) {

        }

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "QTDoghausLight Regular.ttf");
        try {
            // An empty userName shows listType as the title. Otherwise the user's name is joined
            // with the followers string when listType contains "Followers", else with the
            // followings string.
            if (userName.equals("")) {
                headerTitle.setText(listType);
            } else {
                if (listType.contains("Followers")) {
                    headerTitle.setText(userName + "'s " + getResources().getString(R.string.followers));
                } else {
                    headerTitle.setText(userName + "'s " + getResources().getString(R.string.followings));
                }
            }

        } catch (Exception e) {

        }
        backButton.setOnClickListener(new FollowingActionClickListener(Following_Followers_Activity.this));
        notiBackImage = (ImageView) findViewById(R.id.noti_back);
        notiBackImage.setBackgroundResource(R.drawable.setting_back);
        noNotificationText = (TextView) findViewById(R.id.no_notification_txt);
        noNotificationText.setVisibility(View.INVISIBLE);
        fabScaleDownAnim = AnimationUtils.loadAnimation(Following_Followers_Activity.this, R.anim.fab_scale_down);


        trendingLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retryText = (TextView) findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new FollowingHideClickListener(this));
        retryText.setOnClickListener(new FollowingRetryClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();

        // Orientation 1 is LinearLayoutManager.VERTICAL and false means items are not reversed;
        // setOrientation repeats the same value.
        layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(1);

        recyclerView.setLayoutManager(layoutManager);


        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setOnScrollListener(new FollowingScrollListener(Following_Followers_Activity.this));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new FollowingRefreshListener(Following_Followers_Activity.this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Online without cache fetches pageNumber, showing the loading dialog on page 1. Online
        // with cache shows the cache, then refreshes it through prefetchFollowList. Offline with
        // cache shows it under the offline banner. Offline without cache hides the list and shows
        // the retry layout.
        boolean isConnected = NetworkUtils.isConnected(Following_Followers_Activity.this);
        // The cache key is userId followed directly by listType, so "42" and "Followers" give
        // "42Followers"; a missing entry reads as "".
        String cachedData = storageCache.getPref(userId + listType, "");
        if (isConnected) {
            if (cachedData.equals("")) {
                if (pageNumber == 1) {
                    progressHelper.show();
                }
                loadFollowPage();
            } else {
                try {
                    parseFollowList(cachedData);
                    prefetchFollowList();
                } catch (Exception e) {

                }

            }
        } else {
            if (cachedData.equals("")) {
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    parseFollowList(cachedData);
                } catch (Exception e) {

                }
            }

        }


    }

    /**
     * A missing field or malformed JSON throws inside the loop and is swallowed before appendItems
     * runs, so a page with one bad entry adds nothing.
     */
    public final void parseFollowList(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            followList = new ArrayList<NotificationItem>();
            JSONArray notiArray = jsonResponse.getJSONArray("listing");
            for (int i = 0; i < notiArray.length(); i++) {
                //Getting each user object
                JSONObject notiObject = notiArray.getJSONObject(i);
                NotificationItem item = new NotificationItem();
                item.userId = notiObject.getString("user_id");
                item.userName = notiObject.getString("user_name");
                item.userProfile = notiObject.getString("user_profile");
                item.userType = notiObject.getString("user_type");
                //Adding the user to the list
                followList.add(item);
            }
            appendItems(followList);
        } catch (Exception e) {

        }
    }

    /**
     * Each new item goes to index i + currentLength, so the page lands in order after the existing
     * items. The adapter is rebuilt on every call, the view is scrolled back to scrollPosition,
     * and canLoadMore is reopened.
     */
    public final void appendItems(ArrayList<NotificationItem> followList) {
        int arrayLength = followList.size();
        int currentLength = followItems.size();

        for (int i = 0; i < followList.size(); i++) {
            NotificationItem notiItem = followList.get(i);
            followItems.add(i + currentLength, notiItem);
        }
        try {

            followAdapter = new SearchAdapter(Following_Followers_Activity.this, followItems);
            recyclerView.setAdapter(followAdapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            followAdapter.notifyDataSetChanged();
            canLoadMore = true;
            // For pages after the first, the item that was last before this append is removed.
            // With 20 old and 20 new items the list reaches 40, then index 19 is dropped, leaving
            // 39.
            if (pageNumber > 1) {
                followItems.remove(currentLength - 1);
                followAdapter.notifyItemRemoved(currentLength);
            }

        } catch (Exception e) {

        }

    }


    public final void prefetchFollowList() {
        boolean isConnected = NetworkUtils.isConnected(Following_Followers_Activity.this);
        if (isConnected) {
            // The body always carries counter=1 regardless of pageNumber; nothing is sent when
            // offline.
            cachedKey = PopupHelper.builder("user_id=").append(userId).append("&type=").append(listType).append("&counter=").append(1).toString();
            cacheTask = new CacheFollowListTask(ApiUrls.followerFollowingUrl, cachedKey);
            cacheTask.execute();
        }
    }

    public final void loadFollowPage() {
        boolean isConnected = NetworkUtils.isConnected(Following_Followers_Activity.this);
        if (isConnected) {
            // Same body as prefetchFollowList but with the current pageNumber as counter; nothing
            // is sent when offline.
            cachedKey = PopupHelper.builder("user_id=").append(userId).append("&type=").append(listType).append("&counter=").append(pageNumber).toString();
            loadTask = new LoadFollowListTask(ApiUrls.followerFollowingUrl, cachedKey);
            loadTask.execute();
        }
    }

    /**
     * Fetches one page off the main thread. Back on the main thread it dismisses the loading
     * dialog and then appends the page, shows an empty message, or drops the trailing item. An
     * AsyncTask runs only once, so each request needs a new instance.
     */
    public class LoadFollowListTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String postData;

        public LoadFollowListTask(String url, String postData) {
            //Initialize values here
            this.url = url;
            this.postData = postData;
        }

        /**
         * Returns null when the client fails; onPostExecute then treats it like an error page.
         */
        @Override
        public String doInBackground(
                Void... params) {
            //Send your POST data
            String response = null;
            try {
                JsonPostClient client = new JsonPostClient(
                        url, postData);

                //Set headers, for example the content type
                client.headerName =
                        "content-type";
                client.headerValue =
                        "application/x-www-form-urlencoded";

                //Send the request
                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String response) {

            super.onPostExecute(response);
            //Handle the response

            try {

                // A null response or one containing "DOCTYPE" is taken as an error: the loading
                // dialog is dismissed and a toast is shown.
                if (response == null || response.contains("DOCTYPE")) {
                    progressHelper.dialog.dismiss();
                    Toast.makeText(Following_Followers_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    progressHelper.dialog.dismiss();

                    JSONObject jsonResponse = new JSONObject(response);
                    // Only "success" equal to "1" counts as data; a missing key throws and is
                    // swallowed after the dialog is already gone.
                    if (jsonResponse.getString("success").equals("1")) {
                        String casting = storageCache.prefs.getString("storage", "");
                        if (pageNumber == 1) {
                            // The response is stored only for page 1 and only when the "storage"
                            // preference is exactly "1"; later pages are never cached.
                            if (casting.equals("1")) {
                                storageCache.savePref(userId + listType, response);
                            }
                        }
                        parseFollowList(response);
                    } else {
                        //it will be last page
                        if (pageNumber == 1) {
                            //no users found, set the empty message
                            if (listType.equals("Followers")) {
                                noNotificationText.setVisibility(View.VISIBLE);
                                noNotificationText.setText(getResources().getString(R.string.no_follower_yet));
                            } else {
                                noNotificationText.setVisibility(View.VISIBLE);
                                noNotificationText.setText(getResources().getString(R.string.no_following_yet));
                            }

                        } else {
                            // On a later page with no more results, the trailing item is removed:
                            // 40 items become 39 and position 39 is notified. This local
                            // scrollPosition hides the field of the same name, and canLoadMore
                            // keeps its current value.
                            followItems.remove(followItems.size() - 1);
                            int scrollPosition = followItems.size();
                            followAdapter.notifyItemRemoved(scrollPosition);
                        }

                    }
                }

            } catch (Exception e) {

            }

        }
    }

    /**
     * Refreshes the stored page-1 response without touching the list on screen; prefetchFollowList
     * starts it once cached data is shown.
     */
    public class CacheFollowListTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String postData;

        public CacheFollowListTask(String url, String postData) {
            //Initialize values here
            this.url = url;
            this.postData = postData;
        }

        @Override
        public String doInBackground(
                Void... params) {
            //Send your POST data
            String response = null;
            try {
                JsonPostClient client = new JsonPostClient(
                        url, postData);

                //Set headers, for example the content type
                client.headerName =
                        "content-type";
                client.headerValue =
                        "application/x-www-form-urlencoded";

                //Send the request
                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String response) {

            super.onPostExecute(response);
            //Handle the response

            try {

                // A null response makes this call throw and the catch ends the method, so nothing
                // is stored. A "DOCTYPE" page shows the toast without dismissing the dialog.
                if (response.contains("DOCTYPE")) {
                    Toast.makeText(Following_Followers_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    progressHelper.dialog.dismiss();

                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.getString("success").equals("1")) {
                        String casting = storageCache.prefs.getString("storage", "");
                        // pageNumber is read when the task finishes, not when it started, so the
                        // write happens only if paging is still on page 1 at that moment.
                        if (pageNumber == 1) {
                            if (casting.equals("1")) {
                                storageCache.savePref(userId + listType, response);
                            }
                        }

                    }
                }

            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the reverse pair of the animations set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

}
