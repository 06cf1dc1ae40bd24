/*
 * Shows a location-based list of service providers that pages in from the server as the user
 * scrolls. onCreateView starts a location request, wires the list, retry, refresh and
 * offline-banner listeners, shows the loading dialog and checks the location permission. A granted
 * permission schedules LocationCheckRunnable, which calls fetchServices once latitude is set.
 * fetchServices runs FetchServicesTask, which posts the user id, coordinates and pageNumber, then
 * parses the my_services array through parseServices into showServices. Paging state is shared
 * through public fields: TrendingScrollListener sets pageNumber, canLoadMore and a trailing null
 * loading row in services, and these are cleared again when a page arrives or fails.
 */
package app.trending;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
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

import app.ui.dialog.LoadingDialog;
import app.sps.prefs.GcmSettingPrefs;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;
import app.metrics.ScreenMetrics;
import app.model.FeedItem;
import app.model.AlbumItem;
import app.adapter.CompanyFeedAdapter;
import app.helper.PopupHelper;

import com.synerio.app.synerio.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Trending fragment – location‑based "my_services" feed with pull‑to‑refresh and infinite scroll. */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation", "null", "unused"})
public class TrendingFragment3 extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Handler handler;
    public Animation scaleDownAnimation;
    public RelativeLayout trendingLayout, noConnectionLayout;
    public LinearLayout offlineLayout, closeOfflineButton;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataView;
    public CompanyFeedAdapter serviceAdapter;
    // Loading dialog. dismissProgress nulls it after dismissing, so each show path creates a new
    // one when it is null.
    public LoadingDialog progressHelper;
    // Set by LocationCheckRunnable and dismissed by DismissDialogListener and
    // EnableLocationListener; it is null until that dialog is first built.
    public Dialog locationDialog;
    // Holds only the latest task, because each fetchServices call replaces it.
    public FetchServicesTask fetchTask;
    public ApiClient apiClient;
    public GcmSettingPrefs sessionManager;

    // Backing list for the adapter. A null entry at the end is the loading row added by
    // TrendingScrollListener.
    public ArrayList<FeedItem> services;
    // Paired with request code 1 in checkLocationPermission and onRequestPermissionsResult.
    public String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    // Filled by TrendingScrollListener on each scroll. showServices restores scrollPosition after
    // it rebuilds the adapter.
    public int firstVisibleItem, visibleItemCount, totalItemCount, scrollPosition;
    // Kept as the strings "true" and "false" and compared with equals.
    public String offlineHidden = "false";
    // A 1-based page number sent as counter. It is raised before each scroll-triggered request and
    // lowered again if that request fails.
    public int pageNumber = 1;
    // A value of 0 means no location yet; LocationCheckRunnable compares latitude against 0.
    public double latitude = 0, longitude = 0;
    // successStatus is overwritten only when a response has a success key, so otherwise the
    // previous response's value is used.
    public String userId, successStatus;
    // fetchServices shows the loading dialog only while this is 0 and then sets it to 1; this
    // class never sets it back, so later pages and refreshes load without the dialog.
    public int requestCount = 0;

    /* --------------------------------------------------------------------- */
    /* Stop the connectivity checker                                      */
    /* --------------------------------------------------------------------- */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stops the self-reposting connectivityChecker. The catch covers a handler that is
            // still null.
            handler.removeCallbacks(connectivityChecker);
        } catch (Exception e) {
            // ignore
        }
    }

    /* --------------------------------------------------------------------- */
    /* Connectivity checker runnable                                     */
    /* --------------------------------------------------------------------- */
    public final Runnable connectivityChecker = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the check running every 100 ms until onPause removes it, even
            // if a later line throws.
            handler.postDelayed(this, 100);
            boolean hasNetwork = NetworkUtils.isNetworkAvailable(getActivity());
            // A close-button press wins for one tick: the banner is hidden and the flag reset, so
            // later ticks follow network state again.
            if (offlineHidden.equals("true")) {
                offlineLayout.setVisibility(View.GONE);
                offlineHidden = "false";
            } else {
                // Nothing changes while the banner is not VISIBLE, and onCreateView starts it
                // INVISIBLE.
                if (offlineLayout.getVisibility() == View.VISIBLE) {
                    if (hasNetwork) {
                        if (offlineLayout.getVisibility() == View.VISIBLE) {
                            offlineLayout.setVisibility(View.GONE);
                        }
                    } else if (offlineLayout.getVisibility() == View.GONE) {
                        offlineLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /* --------------------------------------------------------------------- */
    /* Location handling                                                 */
    /* --------------------------------------------------------------------- */
    public final void scheduleLocationFetch() {
        // LocationCheckRunnable reads latitude only when the delay ends. A fix delivered by
        // TrendingLocationListener within the delay leads to fetchServices; without one, and with
        // a network, the enable-location dialog opens.
        new Handler().postDelayed(new LocationCheckRunnable(this),3500); // 3.5 s
    }

    /* --------------------------------------------------------------------- */
    /* Service fetch async task                                           */
    /* --------------------------------------------------------------------- */
    public class FetchServicesTask extends AsyncTask<String, String, String> {
        /**
         * The last body that was read; it is empty after a failed request.
         */
        public String lastResult = "";
        @Override
        public String doInBackground(String... params) {
            // The fields are copied when the background work starts, so a later change to
            // pageNumber does not alter this request.
            String url = ApiUrls.localUrl;
            String user = userId;
            double lat = latitude;
            double lng = longitude;
            int page = pageNumber;
            String response = "";
            // A new client is created for each request and released by PopupHelper.closeClient in
            // the finally block.
            DefaultHttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            try {
                // The form fields are user_id, long, lat and counter. Numbers become text by
                // concatenation, for example page 2 becomes "2" and latitude 12.5 becomes "12.5".
                ArrayList<NameValuePair> form = new ArrayList<>(10);
                form.add(new BasicNameValuePair("user_id", user));
                form.add(new BasicNameValuePair("long", "" + lng));
                form.add(new BasicNameValuePair("lat", "" + lat));
                form.add(new BasicNameValuePair("counter", "" + page));
                try {
                    post.setEntity(new UrlEncodedFormEntity(form));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                InputStream content = client.execute(post).getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content, StandardCharsets.UTF_8));
                response = "";
                String line;
                // Lines are joined with no separator, so a body of the two lines "{" and "}"
                // becomes "{}".
                while ((line = reader.readLine()) != null) {
                    response = response + line;
                }
                reader.close();
                response.equalsIgnoreCase("");
            } catch (ClientProtocolException e) {
                // ignore
            } catch (IOException e) {
                e.getMessage();
            } finally {
                PopupHelper.closeClient(client);
            }
            // After a protocol or I/O failure, response holds what was read before the error,
            // which is empty if execute itself failed; onPostExecute treats empty as an error.
            lastResult = response;
            return lastResult;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loading dialog and refresh spinner are cleared before parsing, so they stop
            // whatever the result.
            dismissProgress();
            if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
            try {
                // An HTML page rather than JSON, or an empty result after a network error, shows a
                // generic error and skips parsing; on later pages the loading row is removed and
                // the next scroll asks for the same page again.
                if (result.isEmpty() || result.contains("DOCTYPE")) {
                    Toast.makeText(getActivity(),
                            getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                    // The null check makes sure only a loading row is removed. For example, a
                    // failed page 3 leaves pageNumber at 2, so the next scroll asks for page 3
                    // again.
                    if (pageNumber > 1 && !services.isEmpty() && services.get(services.size() - 1) == null) {
                        services.remove(services.size() - 1);
                        // The old last index equals the new size after the remove.
                        serviceAdapter.notifyItemRemoved(services.size());
                        pageNumber--;
                        canLoadMore = true;
                    }
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    // Without a success key, the previous successStatus is used.
                    if (obj.has("success")) successStatus = obj.getString("success");
                    if (successStatus.equals("1")) {
                        noDataView.setVisibility(View.INVISIBLE);
                        // parseServices passes the page to showServices, which appends it and
                        // removes the loading row.
                        parseServices(TrendingFragment3.this, obj);
                    } else {
                        // A status other than "1" on page 1 shows the no-data text. On later pages
                        // it removes the trailing loading row, and canLoadMore stays false, so
                        // scrolling requests no more pages until a refresh.
                        if (pageNumber == 1) {
                            noDataView.setText("No data Available!");
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            services.remove(services.size() - 1);
                            serviceAdapter.notifyItemRemoved(services.size());
                        }
                    }
                } catch (JSONException e) { e.printStackTrace(); }
            } catch (Exception e) { e.printStackTrace(); }
        }

        @Override
        public void onPreExecute() { super.onPreExecute(); }
    }

    /* --------------------------------------------------------------------- */
    /* Fetch services, showing the loading dialog on the first request   */
    /* --------------------------------------------------------------------- */
    public final void fetchServices() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Only the first call shows the loading dialog; refreshes and later pages run without
            // it.
            if (requestCount == 0) {
                if (progressHelper == null) {
                    progressHelper = new LoadingDialog(getActivity());
                    progressHelper.show();
                } else if (!progressHelper.isShowing()) progressHelper.show();
                requestCount++;
            }
            // A new task is needed for each call, because an AsyncTask instance can be executed
            // only once.
            fetchTask = new FetchServicesTask();
            fetchTask.execute("");
        } else {
            // When offline, the list area is hidden and the no-connection screen, with its retry
            // button, is shown instead.
            dismissProgress();
            trendingLayout.setVisibility(View.INVISIBLE);
            noConnectionLayout.setVisibility(View.VISIBLE);
        }
    }

    // Dismisses through the dialog field and drops the reference, so the next show path builds a
    // new LoadingDialog. A dialog that exists but is not showing is kept.
    private void dismissProgress() {
        if (progressHelper != null && progressHelper.isShowing()) {
            progressHelper.dialog.dismiss();
            progressHelper = null;
        }
    }

    /* --------------------------------------------------------------------- */
    /* Lifecycle                                                          */
    /* --------------------------------------------------------------------- */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The location request starts before the view is built. Its listener only stores
        // coordinates, and loading starts later through scheduleLocationFetch.
        NetworkUtils.requestLocation(getActivity(), new TrendingLocationListener(this));
        ScreenMetrics.getScreenDiagonal(getActivity());
        rootView = inflater.inflate(R.layout.trending_fragment, null);
        services = new ArrayList<>();
        apiClient = new ApiClient();
        sessionManager = new GcmSettingPrefs(getActivity());
        final String prefId = "user_id";
        // userId is read once here and sent by every FetchServicesTask; a missing preference gives
        // an empty string.
        userId = sessionManager.prefs.getString(prefId, "");
        final String prefType = "userType";
        sessionManager.prefs.getString(prefType, "");
        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);

        // TrendingScrollListener drives paging through canLoadMore, pageNumber and services.
        recyclerView.setOnScrollListener(new TrendingScrollListener(this));

        /* ----------------- UI widgets ----------------- */

        if (progressHelper == null) {
            // The dialog shows at once and is dismissed when the first response arrives, or when
            // offline or the location permission is denied.
            progressHelper = new LoadingDialog(getActivity());
            progressHelper.show();
        } else if (!progressHelper.isShowing()) progressHelper.show();

        handler = new Handler();
        scaleDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_scale_down);
        trendingLayout = rootView.findViewById(R.id.trending_main_layout);
        noConnectionLayout = rootView.findViewById(R.id.no_connection_main);
        offlineLayout = rootView.findViewById(R.id.offline_mode_layout);
        // The banner starts INVISIBLE rather than GONE, and connectivityChecker acts only on a
        // VISIBLE banner.
        offlineLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = rootView.findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retryBtn = rootView.findViewById(R.id.retry);

        closeOfflineButton.setOnClickListener(new TrendingCloseOfflineListener(this));

        retryBtn.setOnClickListener(new TrendingRetryListener(this));

        /* Swipe refresh */
        swipeRefresh = rootView.findViewById(R.id.activity_main_swipe_refresh_layout);

        swipeRefresh.setOnRefreshListener(new TrendingRefreshListener2(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        noDataView = rootView.findViewById(R.id.no_data);

        noDataView.setVisibility(View.INVISIBLE);
        // With no network, the loading dialog closes at once and the no-connection screen replaces
        // the list; the permission check below still runs.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            dismissProgress();
            trendingLayout.setVisibility(View.INVISIBLE);
            noConnectionLayout.setVisibility(View.VISIBLE);
        }

        // Starts the chain of permission check, delayed location check and fetchServices.
        checkLocationPermission();

        // Tapping the no-data text, which holds the permission prompt after a denial, repeats the
        // permission check.
        noDataView.setOnClickListener(view -> checkLocationPermission());
        return rootView;
    }

    /* --------------------------------------------------------------------- */
    /* Return from the location settings screen                         */
    /* --------------------------------------------------------------------- */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 100 is the request code EnableLocationListener uses for the location settings screen. On
        // return, whatever the resultCode, the permission check and the delayed location check run
        // again.
        if (requestCode == 100) {
            checkLocationPermission();
        }
    }

    /**
     * Handle location‑permission result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request made in checkLocationPermission. An empty grantResults,
            // as given when the request is interrupted, counts as denied.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scheduleLocationFetch();
                } else {
                    // On denial, the loading dialog closes and the no-data view shows a prompt;
                    // tapping it asks again.
                    dismissProgress();
                    noDataView.setText("Please enable the location permission to get the result nearby.");
                    noDataView.setGravity(Gravity.CENTER);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /* --------------------------------------------------------------------- */
    /* Show services inside list                                        */
    /* --------------------------------------------------------------------- */
    public final void showServices(ArrayList<FeedItem> parsed) {
        noDataView.setVisibility(View.GONE);
        // On later pages start includes the trailing loading row. For example, 10 rows plus the
        // loading row gives start 11, so new items go in at index 11 onward.
        int start = services.size();
        for (int i = 0; i < parsed.size(); i++) {
            FeedItem item = parsed.get(i);
            services.add(i + start, item);
        }
        try {
            // A new adapter is built for every page, and the list scrolls back to the position
            // TrendingScrollListener last saved.
            serviceAdapter = new CompanyFeedAdapter(getActivity(), services);
            recyclerView.setAdapter(serviceAdapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            serviceAdapter.notifyDataSetChanged();
            // Paging is re-enabled after each page that arrives, even an empty one.
            canLoadMore = true;
            if (pageNumber > 1) {
                // On later pages the loading row sits at start - 1 (index 10 in the example above)
                // and is removed after the adapter is set.
                services.remove(start - 1);
                serviceAdapter.notifyItemRemoved(start);
            }
            // An empty first page shows the no-data text; an empty later page only removes the
            // loading row.
            if (parsed.isEmpty() && pageNumber == 1) {
                noDataView.setText("No data Available!");
                noDataView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* --------------------------------------------------------------------- */
    /* Location‑permission helper                                       */
    /* --------------------------------------------------------------------- */
    public final void checkLocationPermission() {
        try {
            // A missing permission is requested with code 1, and the result arrives in
            // onRequestPermissionsResult; a granted permission goes straight to the delayed
            // location check.
            if (!NetworkUtils.hasPermissions(getContext(), locationPermissions))
                requestPermissions(locationPermissions, 1);
            else
                scheduleLocationFetch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Paging gate. TrendingScrollListener clears it before requesting a page; showServices, the
    // refresh listener and the empty-result path set it true again.
    public boolean canLoadMore = true;
    // Builds one FeedItem for each my_services entry, with its album list, then passes the list to
    // showServices. A missing my_services key or an empty array gives an empty list. Any missing
    // field makes getString or getJSONArray throw a JSONException, which is caught here and skips
    // showServices for the whole page.
    public static void parseServices(TrendingFragment3 f,JSONObject responseObj) {
        try {
            ArrayList<FeedItem> parsed = new ArrayList<>();
            if (responseObj.has("my_services")) {
                JSONArray arr = responseObj.getJSONArray("my_services");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        FeedItem item = new FeedItem();
                        JSONObject obj = arr.getJSONObject(i);
                        String jsonText = "" + obj;
                        item.userId = obj.getString("sp_user_id");
                        item.userName = obj.getString("user_name");
                        item.companyName = obj.getString("company_name");
                        item.userAddress = obj.getString("user_address");
                        item.contact = obj.getString("contact");
                        item.profileImage = obj.getString("profile_image");
                        item.serviceName = obj.getString("service_name");
                        item.servicePrice = obj.getString("service_price");
                        item.totalReviews = obj.getString("total_reviews");
                        item.totalRate = obj.getString("total_rate");
                        item.followStatus = obj.getString("follow_status");
                        item.userType = obj.getString("user_type");
                        obj.getString("user_type");
                        // Every entry needs an albums array; an empty array gives an empty album
                        // list.
                        JSONArray albumArr = obj.getJSONArray("albums");
                        ArrayList<AlbumItem> albums = new ArrayList<>();
                        jsonText = "" + albumArr;
                        if (albumArr.length() > 0) {
                            for (int j = 0; j < albumArr.length(); j++) {
                                JSONObject albumObj = albumArr.getJSONObject(j);
                                jsonText = "" + albumObj;
                                AlbumItem album = new AlbumItem();
                                album.userId = albumObj.getString("user_id");
                                album.albumId = albumObj.getString("album_id");
                                album.albumImage = albumObj.getString("album_image");
                                album.userName = albumObj.getString("user_name");
                                album.rates = albumObj.getString("rates");
                                album.userType = albumObj.getString("user_type");
                                album.tagStatus = albumObj.getString("tag_status");
                                albums.add(album);
                            }
                        }
                        item.albums = albums;
                        parsed.add(item);
                    }
                }
            }
            f.showServices(parsed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
