/*
 * Shows the current user's albums in a three-column grid, filled either from a cached copy of the
 * services response or from the network. onCreateView builds the views and helpers, then calls
 * loadData, which picks one of four paths depending on connectivity and on whether the cache key
 * holds text. ServicesLoadTask results pass through parseAlbums into appendItems, which grows the
 * shared items list and rebuilds the adapter; ThumbnailTask only refreshes stored values. onResume
 * reloads through refresh, which empties the list and fetches page 1 again.
 */
package app.trending;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ReviewListAdapter;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.model.Album2;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import com.synerio.app.synerio.R;
import app.helper.PopupHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumsFragment extends Fragment {

    public GcmSettingPrefs session;
    public String userId;

    public ApiClient api;

    public SwipeRefreshLayout swipeRefresh;
    public String successStatus;

    public View rootView;

    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public int scrollPosition;
    public ServicesLoadTask servicesTask;
    public ThumbnailTask thumbnailTask;
    public LocalDataPrefs cache;
    /**
     * Controls the loading dialog in loadData: the dialog is shown only while this is 0, and the
     * count then becomes 1, so it appears once per reset.
     */
    public int dialogShownCount = 0;


    public ReviewListAdapter adapter;
    /**
     * Every album shown so far, across pages; appendItems adds to it and refresh clears it.
     */
    public ArrayList<Album2> items = new ArrayList<>();
    /**
     * Holds only the batch from the latest parseAlbums call.
     */
    public ArrayList<Album2> albums;


    /**
     * Page number sent by ServicesLoadTask; refresh sets it back to 1. Only a page-1 response is
     * cached or triggers the empty-list snackbar.
     */
    public int page = 1;
    public boolean loading = true;

    public int firstVisibleItem, visibleItemCount, totalItemCount;

    public Animation scaleDownAnimation;

    public RelativeLayout noConnectionLayout;
    public LinearLayout offlineModeLayout;
    public LinearLayout closeOfflineLayout;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public String lastArticle;

    public AlbumsFragment() {

    }

    /**
     * Shows the message in a translucent full-screen dialog anchored to the bottom, closed by an
     * outside touch or the got-it button. Does nothing when the fragment has no activity.
     */
    public static void showSnackbar(final AlbumsFragment fragment, String message){

        final Activity activity = fragment.getActivity();
        if(activity!=null){
            LayoutInflater  inflater = LayoutInflater.from(activity);
            final Dialog dialog  = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);

            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            dialog.getWindow().getAttributes().dimAmount=0.75f;

            PopupHelper.configureWindow(dialog, 2, 1);

            TextView gotItButton = (TextView)PopupHelper.inflateContentView(inflater,R.layout.snakbar_bottom, null, dialog, R.id.got_it);
            ((TextView)dialog.findViewById(R.id.title)).setText(message);

            gotItButton.setOnClickListener(new TrendingDialogClickListener(fragment, message, dialog));
            // A BadTokenException, raised when the activity window is no longer valid, is dropped
            // quietly; other failures are only printed.
            try{
                dialog.show();
            }catch(WindowManager.BadTokenException ex){
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }	}

    /**
     * Reloads only when the default preferences hold set_reviewed or delete_album as "true". Only
     * one flag is cleared per call: if both are "true", set_reviewed is removed now and
     * delete_album triggers a second reload on the next resume.
     */
    @Override
    public void onResume()

    {
        super.onResume();

        String setReviewed = preferences.getString("set_reviewed", "");
        String deleteAlbum = preferences.getString("delete_album", "");

        if (setReviewed.equals("true")) {
            preferencesEditor.remove("set_reviewed");
        } else if (deleteAlbum.equals("true")) {
            preferencesEditor.remove("delete_album");
        } else {
            // An ordinary resume leaves the list as it is.
            return;
        }
        // The removal is written before reloading, so the same flag cannot trigger another
        // refresh.
        preferencesEditor.commit();
        // Reset so a later load with nothing cached may show the loading dialog again; the
        // refresh itself fetches without it.
        dialogShownCount = 0;
        refresh();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Activity activity = getActivity();

        double x = ScreenMetrics.getScreenDiagonal(activity);
        int size;
        if(x<6.5){
            size=0;
        }else if(x<9){
            size=-1;
        }else if(x==9){
            size=0;
        }else{
            size=1;
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rootView = inflater.inflate(R.layout.my_services_fragment, null);

        api = new ApiClient();
        session = new GcmSettingPrefs(getActivity());
        // Read only here; both tasks send this value, so a change to the stored user_id is not
        // seen until onCreateView runs again.
        userId = session.prefs.getString("user_id", "");
        session.prefs.getString("userType", "");
        loadingDialog = new LoadingDialog(getActivity());
        cache = new LocalDataPrefs(getActivity());

        // Default preferences, separate from cache.prefs and session.prefs; they hold the flags
        // that onResume checks.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();

        new ArrayList<Album2>();

        scaleDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_scale_down);

        RelativeLayout trendingLayout = (RelativeLayout)rootView.findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) rootView.findViewById(R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) rootView.findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.GONE);
        closeOfflineLayout = (LinearLayout) rootView.findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) rootView.findViewById(R.id.retry);

        // The listeners receive this fragment and act on its public fields.
        closeOfflineLayout.setOnClickListener(new HideOfflineClickListener(this));
        retry.setOnClickListener(new RetryClickListener2(this));

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new RefreshListener2(this));
        // Configure the refreshing colors
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        // Three columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setOnScrollListener(new TrendingScrollListener2(this));

        // Fills the grid as soon as the view exists.
        loadData();
        return rootView;
    }

    /**
     * Picks the grid's source. Online with nothing cached: show the loading dialog once and fetch
     * page 1. Online with a cache: show the cache at once, then ThumbnailTask refreshes the stored
     * copy for next time. Offline with a cache: show it under the offline banner. Offline with
     * nothing: show the no-connection view.
     */
    public final void loadData() {
        boolean fetch = NetworkUtils.isConnected(getActivity());
        SharedPreferences prefs = cache.prefs;
        // Holds the whole page-1 JSON response as text, or "" when nothing has been saved.
        String val = prefs.getString("my_servicedata", "");
        if (fetch) {
            if (val.equals("")) {
                if (dialogShownCount==0) {
                    loadingDialog.show();
                    dialogShownCount++;
                }

                fetchServices();
            } else {
                try {
                    // Cached text that fails to parse is ignored without a message; the grid stays
                    // empty and no refresh task is started.
                    JSONObject json = new JSONObject(val);
                    parseAlbums(json);
                    boolean connection = NetworkUtils.isConnected(getActivity());
                    if (connection) {
                        thumbnailTask = new ThumbnailTask();
                        thumbnailTask.execute("");
                    }
                } catch (Exception ex) {
                }
            }
        } else {
            if (val.equals("")) {
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // The banner is shown before parsing, so it stays visible even if the cached
                    // text is unreadable.
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject json = new JSONObject(val);
                    parseAlbums(json);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Fetches the page held in the page field and, on success, shows it and may cache it. It uses
     * the raw AsyncTask type, so doInBackground returns the response String as an Object and
     * onPostExecute casts it back.
     */
    public class ServicesLoadTask extends AsyncTask {

        public String result = "";

        @Override
        public void onPostExecute(Object res) {
            String result = (String) res;
            super.onPostExecute(result);
            // The dialog and the swipe spinner are cleared first, so they stop on every outcome,
            // including HTML error pages.
            loadingDialog.dialog.dismiss();
            if(swipeRefresh.isRefreshing()){
                swipeRefresh.setRefreshing(false);
            }

            // A response containing DOCTYPE is taken as an HTML page rather than JSON; the toast
            // is shown only while an activity is attached.
            if (result.contains("DOCTYPE")) {
                if (getActivity() != null) {
                    Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.something_went), Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(result);
                // successStatus is a field that changes only when the key is present, so a
                // response without "success" is judged by the previous response's value.
                if (json.has("success")) {
                    successStatus = json.getString("success");
                }
                if ("1".equals(successStatus)) {

                    // getString throws if thumbnail_image is missing, and the catch below then
                    // skips both caching and display.
                    String thumb = json.getString("thumbnail_image");
                    session.editor.putString("timthumb", thumb);
                    session.editor.commit();

                    SharedPreferences prefs = cache.prefs;
                    String val = prefs.getString("storage", "");
                    // Caching needs page 1 and a "storage" setting of "1", so later pages never
                    // overwrite the cache.
                    if (page == 1 && val.equals("1")) {
                        cache.editor.putString("my_servicedata", result);
                        cache.editor.commit();
                    }
                    parseAlbums(json);
                } else {
                    // Only page 1 shows the snackbar; a failed later page leaves the grid as it
                    // is.
                    if (page == 1) {
                        showSnackbar(AlbumsFragment.this,"You don't have any service");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object... params) {
            // Runs off the main thread and reads userId and page when the task runs.
            result = api.fetchUserCounter(ApiUrls.myServicesUrl, userId, page);
            return result;
        }
    }

    /**
     * Re-fetches page 1 after the cached list is shown. It updates the stored thumbnail value and
     * the cache but leaves the grid and the loading dialog untouched.
     */
    public class ThumbnailTask extends AsyncTask {

        public String result = "";

        @Override
        public void onPostExecute(Object res) {
            String result = (String) res;
            super.onPostExecute(result);
            Activity activity = getActivity();
            // When the fragment is detached, the response is dropped and nothing is stored.
            if (activity != null) {
                if (result.contains("DOCTYPE")) {
                    Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.something_went), Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    if (json.has("success")) {
                        successStatus = json.getString("success");
                    }
                    if ("1".equals(successStatus)) {

                        String thumb = json.getString("thumbnail_image");
                        session.editor.putString("timthumb", thumb);
                        session.editor.commit();

                        SharedPreferences prefs = cache.prefs;
                        String val = prefs.getString("storage", "");
                        // There is no page check here because this task always asks for page 1.
                        if (val.equals("1")) {
                            cache.editor.putString("my_servicedata", result);
                            cache.editor.commit();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object... params) {
            result = api.fetchUserCounter(ApiUrls.myServicesUrl, userId, 1);
            return result;
        }

    }

    /**
     * Appends newItems to items, then installs a fresh adapter over the whole list and scrolls
     * back to scrollPosition. With 6 items and 3 new ones, the new ones land at indexes 6, 7 and
     * 8, because i + size is the current end each time.
     */
    public final void appendItems(ArrayList<Album2> newItems) {
        newItems.size();
        int size = items.size();
        for (int i = 0; i < newItems.size(); i++) {
            Album2 item = newItems.get(i);
            items.add(i + size, item);
        }

        try {
            // Errors here, for example after the fragment detaches, are swallowed; the list has
            // grown but is not redisplayed.
            adapter = new ReviewListAdapter(getActivity(), items);
            recyclerView.setAdapter(adapter);
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            adapter.notifyDataSetChanged();
            // loading returns to true once a batch is shown.
            loading = true;
        } catch (Exception e) {
        }
    }

    /**
     * Converts the "albums" array into Album2 objects and passes the batch to appendItems. A
     * missing key makes getString throw, and the catch drops the whole batch: if the third of five
     * albums lacks "rates", none are appended.
     */
    public final void parseAlbums(JSONObject object) {
        try {
            albums = new ArrayList<>();
            JSONArray jsonArray = object.getJSONArray("albums");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj1 = jsonArray.getJSONObject(i);
                Album2 album = new Album2();
                album.albumId = obj1.getString("album_id");
                album.albumImage = obj1.getString("album_image");
                album.rates = obj1.getString("rates");
                album.userId = obj1.getString("user_id");
                obj1.getString("album_service");
                album.tagStatus = obj1.getString("tag_status");
                album.date = obj1.getString("date");
                // Each album gets the signed-in user's id from the session, not from the response.
                album.currentUserId = session.prefs.getString("user_id", "");
                album.reviewed  = obj1.getString("reviewed");

                // Albums with an empty image are left out of the grid.
                if (!obj1.getString("album_image").equals("")) {
                    albums.add(album);
                }

            }
            appendItems(albums);

        } catch (Exception ex) {
        }
    }

    /**
     * Starts a ServicesLoadTask for the current page only when connected; offline it does nothing.
     */
    public final void fetchServices() {

        if (NetworkUtils.isConnected(getActivity())) {
            servicesTask = new ServicesLoadTask();
            servicesTask.execute("");
        }
    }

    /**
     * Reloads from page 1 without the loading dialog. Offline, the current list is kept, a toast
     * is shown and the swipe spinner is stopped.
     */
    public void refresh() {

        if (NetworkUtils.isConnected(getActivity())) {
            // Clearing items and detaching the adapter first makes the fetched page 1 replace the
            // old list rather than extend it.
            items.clear();
            recyclerView.setAdapter(null);
            page = 1;
            fetchServices();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            swipeRefresh.setRefreshing(false);
        }
    }
}
