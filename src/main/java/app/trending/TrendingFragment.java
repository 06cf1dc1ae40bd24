/*
 * Shows a list of suggested feed items, preferring a cached JSON copy while fetching a fresh one.
 * loadData picks a path from the network state and the cached "suggested" preference, and parses
 * cached JSON at once. When online, FetchTrendingTask POSTs the user id in the background. Its
 * onPostExecute caches the reply when the "storage" preference is "1" and passes it to
 * parseSuggested, which builds FeedItems and gives them to showItems to rebuild the adapter.
 * TrendingScrollTracker keeps firstVisiblePosition current so each rebuild can restore the scroll,
 * and onPause cancels the fetch and stops the connectivity poll.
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

import app.helper.PopupHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingFragment extends Fragment {

    public View rootView;
    /**
     * Created empty in onCreateView and handed to every new CompanyFeedAdapter; parseSuggested
     * refills it through showItems.
     */
    public ArrayList<FeedItem> trendingItems;

    public CompanyFeedAdapter adapter;
    public TextView noDataText;
    public ScreenMetrics screenHelper;
    public FetchTrendingTask fetchTask;
    public String successStatus;
    public GcmSettingPrefs userPrefs;
    public LoadingDialog loadingDialog;
    public ApiClient apiClient;
    /**
     * Kept as a string: the checker compares it with "true", hides the offline banner once, and
     * resets it to "false".
     */
    public String offlineFlag = "false";
    public LocalDataPrefs cachePrefs;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Starts true; TrendingScrollTracker sets it false once the list has been scrolled to its end.
     */
    public boolean trackingEnd = true;
    public int firstVisibleItem;
    public int childCount;
    /**
     * Updated on every scroll event and read by showItems to put the list back on the same row
     * after the adapter is replaced.
     */
    public int itemCount, firstVisiblePosition;
    public Animation scaleAnimation;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout offlineModeLayout, closeOfflineLayout;
    public RelativeLayout trendingLayout, noConnectionLayout;
    public Handler handler;
    /**
     * Limits the loading dialog to the first online load with an empty cache; later such loads
     * fetch without it.
     */
    public int requestCount = 0;
    public String userId;
    /**
     * Reschedules itself first, so it polls every 100 ms for as long as it stays posted; onPause
     * removes it from handler.
     */
    public final Runnable connectivityChecker = new Runnable() {
        @Override
        public void run() {

            handler.postDelayed(this, 100);
            final boolean hasConnection = NetworkUtils.isNetworkAvailable(getActivity());

            // A pending "true" flag wins: the banner is hidden and the flag reset without checking
            // the network.
            if (offlineFlag.equals("true")) {
                offlineModeLayout.setVisibility(View.GONE);
                offlineFlag = "false";
            } else if (offlineModeLayout.getVisibility() == View.VISIBLE) {
                // While the banner is VISIBLE, it is hidden as soon as a connection is reported.
                if (hasConnection) {
                    if (offlineModeLayout.getVisibility() == View.VISIBLE)
                        offlineModeLayout.setVisibility(View.GONE);
                } else {
                    if (offlineModeLayout.getVisibility() == View.GONE)
                        offlineModeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutId;
        Activity getActivity = getActivity();
        screenHelper = new ScreenMetrics(getActivity);
        // The diagonal picks the layout: from 6.5 up to 9 uses xlarge, 9 and above uses large,
        // smaller uses the default; e.g. 7.0 gives trending_fragment_xlarge. Every branch locks
        // portrait.
        double screenSize = ScreenMetrics.getScreenDiagonal(getActivity);

        //Finding screen size
        if ((screenSize >= 6.5) && (screenSize < 9.0)) {

            getActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.trending_fragment_xlarge;
        }
        else if (screenSize >= 9.0)  {

            getActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.trending_fragment_large;
        } else {

            getActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.trending_fragment;
        }
        rootView = inflater.inflate(layoutId, null);
        apiClient = new ApiClient();
        userPrefs = new GcmSettingPrefs(getActivity());
        // Empty string when no id is stored; FetchTrendingTask posts this value as user_id.
        userId = userPrefs.prefs.getString("user_id", "");
        userPrefs.prefs.getString("userType", "");
        loadingDialog = new LoadingDialog(getActivity());
        cachePrefs = new LocalDataPrefs(getActivity());
        // Bound to the looper of the thread running onCreateView, so the checker's view changes
        // run on that thread.
        handler = new Handler();

        // Must exist before loadData, which can call parseSuggested synchronously with cached
        // JSON.
        trendingItems = new ArrayList<>();

        View rootLayout = rootView;

        swipeRefreshLayout = rootLayout.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        noDataText = rootLayout.findViewById(R.id.no_data);

        noDataText.setVisibility(View.GONE);

        scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_scale_down);

        trendingLayout = rootLayout.findViewById(R.id.trending_main_layout);
        noConnectionLayout = rootLayout.findViewById(R.id.no_connection_main);

        offlineModeLayout = rootLayout.findViewById(R.id.offline_mode_layout);
        // INVISIBLE is neither VISIBLE nor GONE, so the checker changes nothing until loadData
        // makes the banner VISIBLE.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = rootLayout.findViewById(R.id.close_offline);

        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = rootLayout.findViewById(R.id.retry);

        closeOfflineLayout.setOnClickListener(new CloseOfflineClickListener(this));
        retry.setOnClickListener(new RetryClickListener(this));


        recyclerView = rootView.findViewById(R.id.my_recycler_view);

        recyclerView.isInEditMode();
        //Finding orientation
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);
        // The tracker updates firstVisiblePosition and the end-of-list fields on this fragment as
        // the user scrolls.
        recyclerView.setOnScrollListener(new TrendingScrollTracker(this));

        // Runs last because it can touch the layouts, the dialog and the recycler view straight
        // away.
        loadData();

        return rootView;
    }

    // Shows cached suggestions when available and fetches fresh ones while online.
    public final void loadData() {

        boolean hasConnection = NetworkUtils.isNetworkAvailable(getActivity());
        String cache = cachePrefs.prefs.getString("suggested", "");
        if (hasConnection) {

            // Online with an empty cache: the dialog is shown on the first attempt only, and the
            // list waits for the server.
            if (cache.equals("")) {
                if (requestCount == 0) {
                    loadingDialog.show();
                    requestCount += 1;
                }
                fetchSuggested();
            } else {
                // Cached content is shown at once and then replaced when the fetch completes; a
                // cache that fails to parse also skips the fetch, since both calls sit in the same
                // try.
                try {
                    JSONObject object = new JSONObject(cache);
                    parseSuggested(object);
                    fetchSuggested();

                } catch (Exception e) {
                }
            }
        }
        else {
            // Offline with nothing cached: the list is hidden and the no-connection screen with
            // its retry button is shown.
            if (cache.equals("")) {
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // Making the banner VISIBLE before the first direct run lets the checker keep
                    // polling and hide it once the network returns.
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    connectivityChecker.run();
                    JSONObject object = new JSONObject(cache);
                    parseSuggested(object);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Every key is read with getString/getJSONArray, so one missing key throws JSONException
     * before trendingItems is cleared, leaving the previous list on screen.
     */
    public final void parseSuggested(JSONObject responseObject) {
        try {
            ArrayList<FeedItem> trendItems = new ArrayList<>();
            JSONArray jsonArray = responseObject.getJSONArray("suggested");
            FeedItem trendingItem;
            for (int i = 0; i < jsonArray.length(); i++) {
                trendingItem = new FeedItem();
                JSONObject firstObject = jsonArray.getJSONObject(i);

                //Sps user id...
                String test = firstObject + "";

                trendingItem.userId = firstObject.getString("sp_user_id");
                trendingItem.userName = firstObject.getString("user_name");
                trendingItem.companyName = firstObject.getString("company_name");
                trendingItem.userAddress = firstObject.getString("user_address");
                trendingItem.contact = firstObject.getString("contact");
                trendingItem.profileImage = firstObject.getString("profile_image");
                trendingItem.serviceName = firstObject.getString("service_name");
                trendingItem.servicePrice = firstObject.getString("service_price");
                trendingItem.totalReviews = firstObject.getString("total_reviews");
                trendingItem.totalRate= firstObject.getString("total_rate");
                trendingItem.followStatus = firstObject.getString("follow_status");
                trendingItem.userType = firstObject.getString("user_type");
                String userType = firstObject.getString("user_type");

                ArrayList<AlbumItem> suggestItems = new ArrayList<>();
                JSONArray innerArray = firstObject.getJSONArray("albums");
                String innerObjectArray = innerArray+"";
                AlbumItem trendSubItem;
                if (innerArray.length() > 0) {
                    for (int j = 0; j < innerArray.length(); j++) {
                        JSONObject lastObject = innerArray.getJSONObject(j);
                        String testF = lastObject + "";
                        trendSubItem = new AlbumItem();
                        trendSubItem.userId = lastObject.getString("user_id");
                        trendSubItem.albumId = lastObject.getString("album_id");
                        trendSubItem.albumImage = lastObject.getString("album_image");
                        trendSubItem.userName = lastObject.getString("user_name");
                        trendSubItem.rates = lastObject.getString("rates");
                        trendSubItem.userType = lastObject.getString("user_type");
                        trendSubItem.tagStatus = lastObject.getString("tag_status");
                        String image = lastObject.getString("album_image");

                        // Albums with an empty album_image are dropped; e.g. three albums with one
                        // blank image leave two AlbumItems.
                        if (!image.equals("")) {
                            suggestItems.add(trendSubItem);
                        }
                    }
                }
                trendingItem.albums = suggestItems;

                trendItems.add(trendingItem);
            }
            // showItems appends to trendingItems, so the old items are cleared first.
            trendingItems.clear();
            showItems(trendItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void fetchSuggested() {

        // A new task for each call, since an AsyncTask instance runs only once; fetchTask keeps
        // the latest one so onPause can cancel it.
        fetchTask = new FetchTrendingTask();
        fetchTask.execute("");
    }

    public class FetchTrendingTask extends AsyncTask {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
        }

        public String responseText = "";

        /**
         * POSTs user_id form-encoded to ApiUrls.suggestedUrl and joins the reply lines without
         * separators. On a protocol or IO failure the result is whatever was read so far, possibly
         * an empty string. The client is passed to PopupHelper.closeClient in finally either way.
         */
        @Override
        public Object doInBackground(Object[] objects) {
            InputStream inputStream;
            String line;
            String response = "";

            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(ApiUrls.suggestedUrl);
            try {
                ArrayList<BasicNameValuePair> params = new ArrayList<>(10);
                params.add(new BasicNameValuePair("user_id", "" + userId));
                try {
                    httpPost.setEntity(new UrlEncodedFormEntity(params));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                inputStream = httpClient.execute(httpPost).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                while ((line = reader.readLine()) != null) {
                    response = response + line;
                }
                reader.close();
                response.equalsIgnoreCase("");
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.getMessage();
            } finally {
                PopupHelper.closeClient(httpClient);
            }
            responseText = response;
            return response;
        }

        @Override
        public void onPostExecute(Object responseObj) {
            String result = (String) responseObj;
            super.onPostExecute(result);

            // Both progress indicators are cleared before the reply is examined, so they stop
            // whatever it contains.
            if(loadingDialog.isShowing()) {
                loadingDialog.dialog.dismiss();
            }
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // A reply containing "DOCTYPE", such as an HTML error page, is reported with a generic
            // toast instead of being parsed.
            if (result.contains("DOCTYPE")) {
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            } else {
                JSONObject responseObject;
                try {
                    responseObject = new JSONObject(result);
                    // successStatus is a field, so a reply without a "success" key is judged by
                    // the value left from an earlier reply.
                    if (responseObject.has("success")) {
                        successStatus = responseObject.getString("success");
                    }
                    // Only "1" counts as success; any other value shows the no-data text and
                    // leaves the current list as it is.
                    if ("1".equals(successStatus)) {

                        // A missing thumbnail_image throws JSONException here, which skips both
                        // caching and display of this reply.
                        String thumb = responseObject.getString("thumbnail_image");
                        userPrefs.editor.putString("timthumb", thumb);
                        userPrefs.editor.commit();

                        String status = cachePrefs.prefs.getString("storage", "");
                        // The raw reply is cached only when "storage" is "1"; loadData can then
                        // show it later without a network.
                        if (status.equals("1")) {
                            cachePrefs.editor.putString("suggested", result);
                            cachePrefs.editor.commit();
                        }
                        parseSuggested(responseObject);
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends after the existing items, builds a fresh adapter over the whole list and scrolls to
     * firstVisiblePosition; e.g. 4 items present plus 3 new ones places the new items at indexes
     * 4, 5 and 6.
     */
    public final void showItems(ArrayList<FeedItem> trendItems) {
        int labelId;
        int itemCount = trendItems.size();
        int oldSize = trendingItems.size();

        for (int i = 0; i < trendItems.size(); i++) {
            FeedItem items = trendItems.get(i);
            labelId = i + (oldSize);
            trendingItems.add(labelId, items);
        }

        try {
            adapter = new CompanyFeedAdapter(getActivity(), trendingItems);

            recyclerView.setAdapter(adapter);
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition, 0);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (fetchTask != null) {
                // A cancelled AsyncTask does not run onPostExecute, so a late reply cannot touch
                // the views after the pause.
                fetchTask.cancel(true);
            }
            // Stops the 100 ms connectivity poll, which would otherwise keep rescheduling itself.
            handler.removeCallbacks(connectivityChecker);
        } catch (Exception ignored) {
        }
    }
}
