/*
 * Shows a paged list of companies for the category named in the launching intent, showing cached
 * JSON first and then going to the server. onCreate builds the views and listeners and then calls
 * loadContent. loadContent either parses the cached first page and starts RefreshCacheTask to
 * renew that cache, or starts PageFetchTask for the page held in the page field. Both tasks POST a
 * form body with user id, category and counter. PageFetchTask passes a successful response to
 * parseResponse, which builds FeedItem objects and hands them to appendItems to grow feedItems and
 * rebind the RecyclerView.
 */
package com.synerio.app.synerio.company;

import android.content.Intent;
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
import app.adapter.CompanyFeedAdapter;
import app.model.AlbumItem;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.company.clicks.ListingScrollListener;
import app.company.clicks.ListingRefreshListener;
import app.company.clicks.ListingHideViewClickListener;
import app.company.clicks.ListingRetryClickListener;
import app.company.clicks.ListingActionClickListener;
import app.model.FeedItem;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every listener built in onCreate is given this activity instance itself rather than single views
 * or values.
 */
public class SP_Listing_By_Categories extends AppCompatActivity {

    public TextView noNotificationText;
    public TextView headerTitle;
    public fontview backButton;
    public RecyclerView recyclerView;
    public RelativeLayout mainLayout;
    public RelativeLayout noConnectionLayout;
    public LinearLayout offlineLayout;
    public LinearLayout offlineCloseLayout;
    public Animation fabScaleDownAnim;
    /**
     * This class only reads scrollPosition, reapplying it in appendItems after each adapter swap;
     * it never assigns these counters.
     */
    public int visibleItemCount, totalItemCount, pastVisibleItems, scrollPosition;
    public CompanyFeedAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<FeedItem> feedItems;
    public LoadingDialog loader;
    public RefreshCacheTask refreshTask;
    public PageFetchTask loadMoreTask;
    public GcmSettingPrefs prefs;
    public ScreenMetrics screenHelper;
    public String requestUrl;
    public LocalDataPrefs cache;
    public String category, filterText;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * page is sent as the counter field. It also decides whether a response may be cached (only at
     * 1) and whether the last row is removed after a batch or a failed fetch (only above 1).
     */
    public int page = 1;
    public boolean isLoading = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = new ScreenMetrics(this);

        // The layout is chosen by diagonal size in inches: below 6.5 gives the normal layout, 6.5
        // up to but not including 9.0 the large one, and 9.0 or more the extra-large one, so a 7.0
        // screen gets notification_activity_large. Each branch locks portrait orientation.
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        if (screenInches >= 6.5 && screenInches < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.notification_activity_large);
        } else if (screenInches >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.notification_activity_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.notification_activity);
        }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        AnimationUtils.loadAnimation(this, R.anim.pulse);
        loader = new LoadingDialog(this);
        cache = new LocalDataPrefs(this);
        prefs = new GcmSettingPrefs(this);
        // Marks category_visit as "1" in the settings preferences and commits it before any
        // loading starts.
        prefs.editor.putString("category_visit", "1");
        prefs.editor.commit();

        feedItems = new ArrayList<FeedItem>();
        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface custom_HeaderFont = Typeface.createFromAsset(this.getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setText("");
        headerTitle.setTypeface(custom_HeaderFont, Typeface.BOLD);

        backButton.setOnClickListener(new ListingActionClickListener(this));
        ImageView backImage = (ImageView) findViewById(R.id.noti_back);
        noNotificationText = (TextView) findViewById(R.id.no_notification_txt);
        noNotificationText.setVisibility(View.INVISIBLE);

        fabScaleDownAnim = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        mainLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineLayout.setVisibility(View.INVISIBLE);
        offlineCloseLayout = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retryConnection = (TextView) findViewById(R.id.retry);

        offlineCloseLayout.setOnClickListener(new ListingHideViewClickListener(this));
        retryConnection.setOnClickListener(new ListingRetryClickListener(this));

        try {
            Intent passedIntent = getIntent();
            // The category extra is both the server filter and the cache key; getStringExtra gives
            // null when the extra is absent.
            category = passedIntent.getStringExtra("category");
        } catch (Exception e) {
        }

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new ListingScrollListener(this));

        //swipe refresh layout listener
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new ListingRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Runs last because loadContent may parse cached data straight into the RecyclerView or
        // switch the offline layouts, so every view, listener and the category must already be
        // set.
        loadContent();
    }

    /**
     * Each user_detail entry becomes a FeedItem, and each entry's albums array becomes its list of
     * AlbumItem objects. A missing key or a non-array albums value throws JSONException, which
     * ends the whole parse; appendItems is reached only after the loop, so nothing from that
     * response is added. An empty user_detail array still calls appendItems with an empty list.
     */
    public final void parseResponse(JSONObject jsonObject) {
        try {
            ArrayList<FeedItem> filteredCompanies = new ArrayList<FeedItem>();
            ArrayList<FeedItem> companyItems = new ArrayList<FeedItem>();
            JSONArray jsonArray;

            jsonArray = jsonObject.getJSONArray("user_detail");
            for (int i = 0; i < jsonArray.length(); i++) {
                FeedItem feedItem = new FeedItem();
                JSONObject feed = jsonArray.getJSONObject(i);
                String string = feed + "";
                feedItem.userId = feed.getString("sp_user_id");
                feedItem.userName = feed.getString("user_name");
                feedItem.companyName = feed.getString("company_name");
                feedItem.userAddress = feed.getString("user_address");
                feedItem.contact = feed.getString("contact");

                feedItem.profileImage = feed.getString("profile_image");
                feedItem.serviceName = feed.getString("service_name");
                feedItem.servicePrice = feed.getString("service_price");
                feedItem.totalReviews = feed.getString("total_reviews");
                feedItem.totalRate = feed.getString("total_rate");
                feedItem.followStatus = feed.getString("follow_status");
                feedItem.userType = feed.getString("user_type");

                String userType = feed.getString("user_type");
                ArrayList<AlbumItem> albumItems = new ArrayList<>();
                JSONArray albumArray = feed.getJSONArray("albums");
                String string11 = albumArray + "";
                for (int j = 0; j < albumArray.length(); j++) {
                    JSONObject album = albumArray.getJSONObject(j);
                    string11 = album + "";
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.userId = album.getString("user_id");
                    albumItem.albumId = album.getString("album_id");
                    albumItem.albumImage = album.getString("album_image");
                    albumItem.userName = album.getString("user_name");
                    albumItem.rates = album.getString("rates");
                    albumItem.userType = album.getString("user_type");
                    albumItem.tagStatus = album.getString("tag_status");
                    albumItems.add(albumItem);
                }
                feedItem.albums = albumItems;
                companyItems.add(feedItem);
            }
            appendItems(companyItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the batch to feedItems, then builds a new adapter over the whole list and sets it on
     * the RecyclerView. scrollPosition is then reapplied so the view returns to the stored row.
     * Errors while binding are swallowed, so feedItems keeps the new rows even if the view update
     * fails.
     */
    public final void appendItems(ArrayList<FeedItem> companyItems) {
        int initialize = companyItems.size();
        int firstRow = feedItems.size();

        // Inserting at l + firstRow keeps arrival order at the end: with 11 rows already present,
        // three new items land at 11, 12 and 13.
        for (int l = 0; l < companyItems.size(); l++) {
            FeedItem feedItem = companyItems.get(l);
            feedItems.add(l + firstRow, feedItem);
        }
        try {
            adapter = new CompanyFeedAdapter(this, feedItems);
            recyclerView.setAdapter(adapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            adapter.notifyDataSetChanged();

            // isLoading is set back to true after every batch, including an empty one; true is
            // also its starting value.
            isLoading = true;
            // drop the trailing placeholder row left by the previous page
            if (page > 1) {
                // With 10 rows before this batch, firstRow is 10, so index 9, the last row before
                // the new items, is removed and the new items shift down to 9 onward.
                feedItems.remove(firstRow - 1);
                adapter.notifyItemRemoved(firstRow);
            }
        } catch (Exception e) {

        }
    }

    /**
     * URL-encodes a value as UTF-8 for the form body, so "Home Repair" becomes "Home+Repair" and
     * "A&B" becomes "A%26B", and a category containing & or = cannot split into extra fields. A
     * null value passes through String.valueOf and is sent as the text "null". Java platforms must
     * support UTF-8, so the catch branch is not reached in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Builds the same body as loadPage but runs RefreshCacheTask, which renews only the cached
     * JSON and leaves feedItems untouched. When offline nothing is sent and the shown cached list
     * stays as it is.
     */
    public final void refreshCache() {
        if (NetworkUtils.isConnected(this)) {
            // A missing user_id preference is sent as an empty value rather than leaving the field
            // out.
            String queryString = "user_id=" + prefs.preferences.getString("user_id", "");
            String queryString2 = "&category_name=" + encodeParam(category);
            queryString += queryString2;

            // For page 1 the finished body reads like user_id=42&category_name=Plumbing&counter=1.
            // It is built at call time, so later changes to page do not alter a task that has
            // already started.
            String queryString3 = "&counter=" + page;
            queryString += queryString3;
            requestUrl = queryString;

            refreshTask = new RefreshCacheTask(ApiUrls.onCategoryListingUrl, requestUrl);
            refreshTask.execute(new Void[0]);
        }
    }

    /**
     * Requests the page held in page and leaves appending, caching and loader dismissal to
     * PageFetchTask.
     */
    public final void loadPage() {
        if (NetworkUtils.isConnected(this)) {
            String queryString = "user_id=" + prefs.preferences.getString("user_id", "");
            String queryString2 = "&category_name=" + encodeParam(category);
            queryString += queryString2;

            String queryString3 = "&counter=" + page;
            queryString += queryString3;
            requestUrl = queryString;

            loadMoreTask = new PageFetchTask(ApiUrls.onCategoryListingUrl, requestUrl);
            // Each call replaces loadMoreTask with a new task; an earlier task is not cancelled
            // and still delivers its result.
            loadMoreTask.execute(new Void[0]);
        }
    }

    // Shows cached data when available; otherwise fetches from the server or shows the offline screen
    public final void loadContent() {
        // There are four cases. Offline with no cache shows the no-connection screen. Offline with
        // a cache shows the offline banner and the cached list. Online with no cache fetches from
        // the server. Online with a cache shows the cached list at once, then renews the cache in
        // the background.
        boolean connected = NetworkUtils.isConnected(this);
        // A missing cache entry comes back as the "" default given here, which both checks below
        // treat as having no cache.
        String data = cache.getPref(category, "");
        if (!connected) {
            if (data.equals("")) {
                mainLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // The banner is made visible before parsing, so it shows even when the cached
                    // JSON cannot be read and the list stays empty.
                    offlineLayout.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(data);
                    parseResponse(jsonObject);
                } catch (Exception e) {

                }
            }
        } else {
            if (data.equals("")) {
                // The loading dialog appears only for the first page; later pages are fetched
                // without it.
                if (page == 1)
                    loader.show();
                loadPage();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    parseResponse(jsonObject);
                    // Renewal starts only after the cached list is parsed. If the cached text is
                    // not valid JSON, the exception also skips refreshCache and nothing is
                    // fetched.
                    refreshCache();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Posts the form body on a background thread. On the main thread it closes the loader, checks
     * the success flag, and then either caches and appends the page or, past page 1, drops the
     * last row.
     */
    public class PageFetchTask extends AsyncTask {

        public String url, params;

        public PageFetchTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        /**
         * Returns the response body, or null when building the client or sending fails; exceptions
         * are printed, not rethrown.
         */
        @Override
        public Object doInBackground(Object[] params) {
            String result = null;
            try {
                JsonPostClient client = new JsonPostClient(url, this.params);
                // The content-type header declares the body as form fields, matching the
                // key=value&key=value text built by loadPage.
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    result = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(Object content) {
            String result = (String) content;
            super.onPostExecute(result);
            try {
                // A body containing "DOCTYPE" is taken as an HTML error page, not JSON. That
                // branch, like a null result, closes the loading dialog and shows an error.
                if (result == null || result.contains("DOCTYPE")) {
                    loader.dialog.dismiss();
                    Toast.makeText(SP_Listing_By_Categories.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                } else {
                    loader.dialog.dismiss();
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the string "1" counts as success. A missing success key throws, and the
                    // outer catch ignores it, leaving the list unchanged.
                    if (jsonObject.getString("success").equals("1")) {
                        String storageAvailable = cache.prefs.getString("storage", "");
                        // Both cache writes in this class require page 1, so the stored entry is
                        // only ever a first page, which loadContent can show on a later visit, and
                        // only when the storage preference is "1".
                        if (page == 1 && storageAvailable.equals("1")) {
                            cache.savePref(category, result);
                        }
                        parseResponse(jsonObject);
                    } else {
                        // A later page that is not a success removes the current last row, which
                        // would otherwise have been dropped by appendItems; on page 1 nothing is
                        // removed.
                        if (page > 1) {
                            feedItems.remove(feedItems.size() - 1);
                            adapter.notifyItemRemoved(feedItems.size());
                        }
                    }
                }

            } catch (Exception er) {

            }
        }
    }

    // Refreshes the cached first page without touching the list
    public class RefreshCacheTask extends AsyncTask {

        /**
         * params is the form body from refreshCache, including the counter value from the moment
         * that body was built.
         */
        public String url, params;

        public RefreshCacheTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public Object doInBackground(Object[] params) {
            String result = null;
            try {
                JsonPostClient client = new JsonPostClient(url, this.params);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    result = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Unlike PageFetchTask, the result is only written to the cache and never parsed into the
         * list, so the screen keeps showing the older cached rows until loadContent runs again.
         */
        @Override
        public void onPostExecute(Object content) {
            String result = (String) content;
            super.onPostExecute(result);
            try {
                // An HTML body only shows the error toast; the loader is dismissed only on the
                // JSON path.
                if (result.contains("DOCTYPE")) {
                    Toast.makeText(SP_Listing_By_Categories.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                } else {
                    loader.dialog.dismiss();
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("success").equals("1")) {
                        String storageAvailable = cache.prefs.getString("storage", "");
                        // Uses the same gate as PageFetchTask, page 1 and storage "1"; a success
                        // value other than "1" leaves the older cache in place.
                        if (page == 1 && storageAvailable.equals("1")) {
                            cache.savePref(category, result);
                        }
                    }
                }

            } catch (Exception er) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the closing transition pair when the screen pauses, the reverse of the opening pair
        // applied in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
