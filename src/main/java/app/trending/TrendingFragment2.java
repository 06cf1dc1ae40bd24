/*
 * Shows a paged, vertically scrolling list of trending providers, each with its albums, fetched
 * from the trending endpoint and optionally cached as raw JSON in local preferences. onCreateView
 * picks a layout by screen diagonal, wires the views and listeners, then calls loadData. loadData
 * chooses between a network fetch, the cached copy plus a background cache refresh, an offline
 * banner or a no-connection screen. Both tasks send the same request: LoadTrendingTask passes a
 * successful response to parseResponse, which builds FeedItem lists and hands them to addItems for
 * display, while CacheTask only rewrites the cache. onPause cancels the fetch and stops the
 * offline polling loop.
 */
package app.trending;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CompanyFeedAdapter;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.model.AlbumItem;
import app.model.FeedItem;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;

import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingFragment2 extends Fragment {

    public View rootView;
    public ApiClient trendingApi;
    public GcmSettingPrefs userPreferences;
    public LoadingDialog loadingDialog;
    public LocalDataPrefs cachePreferences;
    public String userId;
    public TextView noDataText;
    public String gcmId;
    public String imeiId;
    public RecyclerView recyclerView;
    /**
     * Held as the string "true" or "false"; when it is "true", the next run of refreshRunnable
     * hides the offline banner and resets it to "false".
     */
    public String hideOfflineFlag = "false";
    public Animation fabScaleAnimation;
    public RelativeLayout trendingLayout;
    public RelativeLayout noConnectionLayout;
    public LoadTrendingTask loadTask;
    public CacheTask cacheTask;
    /**
     * Row that addItems scrolls back to, with a top offset of 0, after each adapter rebuild, so
     * the list does not jump to the top when a page is appended.
     */
    public int scrollPosition;
    /**
     * Page sent with every request. The value 1 decides whether the response is cached, whether a
     * failure shows the no-data text, and whether addItems removes an entry.
     */
    public int pageNumber = 1;
    /**
     * addItems sets this back to true after each page has been added.
     */
    public boolean isLoading = true;
    /**
     * Stays 0 until the first empty-cache fetch from loadData, so the loading dialog is shown at
     * most once per fragment instance.
     */
    public int retryCount = 0;
    public int itemCount, totalItemCount, firstVisibleItem;
    /**
     * Last "success" value seen. It persists across responses, so a response without the key
     * reuses the previous outcome.
     */
    public String successFlag;
    public LinearLayout offlineModeLayout, closeOfflineButton;
    public ArrayList<FeedItem> trendingItems;
    public CompanyFeedAdapter trendingAdapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Handler handler;

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the task keeps its onPostExecute from touching views after the pause, and
        // removing the callback ends the 100 ms polling loop; any exception here is ignored.
        try {
            if(loadTask!=null){
                loadTask.cancel(true);
            }
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int pageLayout = R.layout.trending_fragment;
        final Activity activity = getActivity();
        // For example, a 7.0 inch diagonal takes the large layout and 10.1 takes the xlarge one;
        // every branch locks the activity to portrait.
        double size = ScreenMetrics.getScreenDiagonal(activity);
        if (size < 6.5) {
            pageLayout = R.layout.trending_fragment;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (size >= 6.5 && size < 9) {
            /*screen size from 6.5 up to 9 inches*/
            pageLayout = R.layout.trending_fragment_large;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            pageLayout = R.layout.trending_fragment_xlarge;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Inflated without a parent, so the XML root's layout params are not resolved against the
        // container.
        rootView = inflater.inflate(pageLayout, null);

        trendingApi = new ApiClient();

        userPreferences = new GcmSettingPrefs(getActivity());
        userId = userPreferences.prefs.getString("user_id", "");
        String userType = userPreferences.prefs.getString("userType", "");

        loadingDialog = new LoadingDialog(getActivity());

        cachePreferences = new LocalDataPrefs(getActivity());

        trendingItems = new ArrayList<>();
        handler = new Handler();

        noDataText = rootView.findViewById(R.id.no_data);
        // The no-data text, offline banner and no-connection screen all start hidden; loadData and
        // the tasks reveal them as needed.
        noDataText.setVisibility(View.INVISIBLE);

        fabScaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_scale_down);

        trendingLayout = rootView.findViewById(R.id.trending_main_layout);
        noConnectionLayout = rootView.findViewById(R.id.no_connection_main);
        offlineModeLayout = rootView.findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = rootView.findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);

        TextView retryInternet = rootView.findViewById(R.id.retry);

        closeOfflineButton.setOnClickListener(new NearbyCloseOfflineListener(this));

        retryInternet.setOnClickListener(new NearbyRetryListener(this));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);

        swipeRefreshLayout.setOnRefreshListener(new NearbyRefreshListener(this));

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        TextView loadingText = rootView.findViewById(R.id.loading_txt);

        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new NearbyScrollListener(this));

        // Must run last, because it can immediately parse cached data into the adapter and toggle
        // the layouts set up above.
        this.loadData();

        return rootView;
    }

    // Re-posts itself every 100 ms and hides the offline banner once the network is back
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the checks keeps the loop alive whichever branch runs; only
            // removeCallbacks in onPause stops it.
            handler.postDelayed(refreshRunnable, 100);
            boolean isConnected = NetworkUtils.isConnected(getActivity());
            // A manual dismissal through the flag takes priority over the connectivity check.
            if (hideOfflineFlag.equals("true")) {
                offlineModeLayout.setVisibility(View.GONE);
                hideOfflineFlag = "false";
            } else if (offlineModeLayout.getVisibility() == View.VISIBLE) {
                // Once the banner is visible and the network is back, the banner is hidden and the
                // loop keeps polling.
                if (isConnected) {
                    if (offlineModeLayout.getVisibility() == View.VISIBLE) {
                        offlineModeLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (offlineModeLayout.getVisibility() == View.GONE) {
                        offlineModeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Four outcomes from connectivity and the cached "trending" string. Online with no cache
     * fetches the first page. Online with a cache shows the cache and starts CacheTask. Offline
     * with no cache shows the no-connection screen. Offline with a cache shows the cache under the
     * offline banner.
     */
    public final void loadData() {

        gcmId = userPreferences.prefs.getString("gcm_id", "");
        imeiId = userPreferences.prefs.getString("imei_id", "");

        boolean isConnected = NetworkUtils.isConnected(getActivity());
        String data = cachePreferences.prefs.getString("trending", "");
        if (isConnected) {
            if (data.equals("")) {
                // With retryCount at 0 the dialog opens and the count becomes 1, so later calls
                // fetch without the dialog.
                if (retryCount == 0) {
                    loadingDialog.show();
                    retryCount++;
                }
                fetchFromServer();
            } else {
                try {
                    JSONObject resultObject = new JSONObject(data);
                    // The cached page is drawn at once; CacheTask then refreshes only the stored
                    // copy, not the visible list.
                    this.parseResponse(resultObject);
                    if (NetworkUtils.isConnected(getActivity())) {
                        cacheTask = new CacheTask();
                        cacheTask.execute("");
                    }
                } catch (Exception e) {

                }
            }
        } else {
            if (data.equals("")) {
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    // Calling run directly does the first check now and schedules the next one 100
                    // ms later.
                    refreshRunnable.run();
                    JSONObject resultObject = new JSONObject(data);
                    this.parseResponse(resultObject);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Appends the new items after the existing ones and then rebuilds the adapter over the whole
     * list. Because of the rebuild, the scroll position is restored explicitly.
     */
    public final void addItems(ArrayList<FeedItem> moreFeedItems) {
        int addedItemsLen = moreFeedItems.size();
        int lastPosition = trendingItems.size();
        for (int i = 0; i < moreFeedItems.size(); i++) {
            FeedItem feedData = moreFeedItems.get(i);
            trendingItems.add(i + lastPosition, feedData);
        }
        try {
            this.trendingAdapter = new CompanyFeedAdapter(getActivity(), trendingItems);
            this.recyclerView.setAdapter(trendingAdapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            trendingAdapter.notifyDataSetChanged();
            isLoading = true;
            if (pageNumber > 1) {
                // On later pages, the entry that was last before the append is removed. For
                // example, with 10 existing and 10 new items, index 9 is dropped, leaving 19.
                trendingItems.remove(lastPosition - 1);
                trendingAdapter.notifyItemRemoved(lastPosition);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps each object in the "trending" array, and each of its "albums", to FeedItem and
     * AlbumItem string fields. Every key is read with getString or getJSONArray.
     */
    public final void parseResponse(JSONObject resultObject) {
        try {
            ArrayList<FeedItem> resultItems = new ArrayList<>();
            // A single missing key or wrong type throws JSONException, which is caught below. The
            // whole page is then dropped and addItems is never called.
            JSONArray resultArray = resultObject.getJSONArray("trending");
            for (int i = 0; i < resultArray.length(); i++) {
                FeedItem feedItem = new FeedItem();
                JSONObject userObject = resultArray.getJSONObject(i);
                feedItem.userId = userObject.getString("sp_user_id");
                feedItem.userName = userObject.getString("user_name");
                feedItem.companyName = userObject.getString("company_name");
                feedItem.userAddress = userObject.getString("user_address");
                feedItem.contact = userObject.getString("contact");
                feedItem.profileImage = userObject.getString("profile_image");
                feedItem.serviceName = userObject.getString("service_name");
                feedItem.servicePrice = userObject.getString("service_price");
                feedItem.totalReviews = userObject.getString("total_reviews");
                feedItem.totalRate = userObject.getString("total_rate");
                feedItem.followStatus = userObject.getString("follow_status");
                feedItem.userType = userObject.getString("user_type");
                ArrayList<AlbumItem> albumItems = new ArrayList<>();
                JSONArray albumArray = userObject.getJSONArray("albums");
                String str = albumArray + "";
                for (int j = 0; j < albumArray.length(); j++) {
                    JSONObject albumObject = albumArray.getJSONObject(j);
                    String str2 = albumObject + "";
                    AlbumItem albumItem = new AlbumItem();
                    albumItem.userId = albumObject.getString("user_id");
                    albumItem.albumId = albumObject.getString("album_id");
                    albumItem.albumImage = albumObject.getString("album_image");
                    albumItem.userName = albumObject.getString("user_name");
                    albumItem.rates = albumObject.getString("rates");
                    albumItem.userType = albumObject.getString("user_type");
                    albumItem.tagStatus = albumObject.getString("tag_status");
                    albumItems.add(albumItem);
                }
                feedItem.albums = albumItems;
                resultItems.add(feedItem);
            }
            this.addItems(resultItems);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void fetchFromServer() {
        boolean isConnected = NetworkUtils.isConnected(getActivity());
        if (isConnected) {
            // Kept in the loadTask field so that onPause can cancel it; when offline, no request
            // is made.
            loadTask = new LoadTrendingTask();
            loadTask.execute("");
        }
    }

    public class LoadTrendingTask extends AsyncTask {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Uses the ids read in loadData and the current pageNumber; the fourth argument is
            // fixed at "0".
            response = trendingApi.registerDevice(ApiUrls.trendingUrl, userId, pageNumber, gcmId, "0", imeiId);
            return response;
        }

        @Override
        public void onPostExecute(Object result) {
            String response = (String) result;
            super.onPostExecute(response);
            JSONObject resultObject = null;
            // Both progress indicators are cleared before the response is inspected, so they also
            // stop on failure.
            if (loadingDialog.isShowing()) {
                loadingDialog.dialog.dismiss();
            }
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A response containing either marker is treated as a server error: a toast is shown
            // and the list is left unchanged.
            if (response.contains("JSONException") || response.contains("DOCTYPE")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    resultObject = new JSONObject(response);
                    if (resultObject.has("success")) {
                        successFlag = resultObject.getString("success");
                    }
                    // Comparing from the literal side tolerates a successFlag that has never been
                    // set.
                    if ("1".equals(successFlag)) {
                        String timthumb = resultObject.getString("thumbnail_image");
                        userPreferences.editor.putString("timthumb", timthumb);
                        userPreferences.editor.commit();
                        String storage = cachePreferences.prefs.getString("storage", "");
                        // Only the first page is cached, and only when the "storage" preference is
                        // "1", so the cache always holds a first page.
                        if (pageNumber == 1) {
                            if (storage.equals("1")) {
                                cachePreferences.editor.putString("trending", response);
                                cachePreferences.editor.commit();
                            }
                        }
                        parseResponse(resultObject);
                    } else {
                        // On failure, page 1 shows the no-data text; later pages remove the list's
                        // last entry and notify the adapter.
                        if (pageNumber == 1) {
                            noDataText.setVisibility(View.VISIBLE);
                        } else {
                            trendingItems.remove(trendingItems.size() - 1);
                            trendingAdapter.notifyItemRemoved(trendingItems.size());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Repeats the same request in the background to refresh the cached JSON; it never parses into
     * the list or updates the views.
     */
    public class CacheTask extends AsyncTask {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            response = trendingApi.registerDevice(ApiUrls.trendingUrl, userId, pageNumber, gcmId, "0", imeiId);
            return response;
        }

        @Override
        public void onPostExecute(Object result) {
            String response = (String) result;
            super.onPostExecute(response);
            final String result2 = response;
            JSONObject resultObject = null;
            try {
                // Only the "DOCTYPE" marker is checked here, unlike LoadTrendingTask.
                if (response.contains("DOCTYPE")) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        resultObject = new JSONObject(response);
                        if (resultObject.has("success")) {
                            successFlag = resultObject.getString("success");
                        }
                        // Any other exception is swallowed by the outer catch, so a failed refresh
                        // leaves the old cache in place without a message.
                        if (successFlag.equals("1")) {
                            String timthumb = resultObject.getString("thumbnail_image");
                            userPreferences.editor.putString("timthumb", timthumb);
                            userPreferences.editor.commit();
                            String storage = cachePreferences.prefs.getString("storage", "");
                            // Writes whenever "storage" is "1", without checking pageNumber.
                            if (storage.equals("1")) {
                                cachePreferences.editor.putString("trending", result2);
                                cachePreferences.editor.commit();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

            }
        }

    }
}
