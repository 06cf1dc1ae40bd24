/*
 * Lists the service albums of the user named in the intent in a three-column grid, fetched a page
 * at a time from the view-all services URL with a form-encoded POST. onCreate wires the views and
 * listeners and calls loadAlbums, which goes to fetchAlbums when online or replays the cached
 * first-page JSON when offline. The request runs in LoadAlbumsTask, whose onPostExecute caches,
 * parses and shows the reply through parseAlbums and appendAlbums. pageCounter, scrollTarget and
 * loadingMore are public fields that fetchAlbums and appendAlbums read, and loadedAlbums holds
 * every album shown so far across pages.
 */
package com.synerio.app.synerio.company;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import app.adapter.ReviewListAdapter;
import app.model.Album2;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import app.company.clicks.ViewAllSpHideAnimationClickListener;
import app.company.clicks.ReloadViewAllClickListener;
import app.company.clicks.ReloadViewAllOnRefreshListener;
import app.company.clicks.RetryViewAllClickListener;
import app.company.clicks.ViewAllSpNotificationClickListener;
import app.company.clicks.ViewAllSpScrollListener;
import app.company.clicks.ViewAllSpDialogConfirmListener;
import app.company.clicks.ViewAllSpDismissListener;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_All_SP_Activity extends AppCompatActivity {
    public GcmSettingPrefs prefsHelper;

    public int visibleItemCount;
    public int firstVisibleItem;
    public int lastVisibleItem;
    /**
     * Grid position that appendAlbums scrolls to after each page is added.
     */
    public int scrollTarget;

    public boolean loadingMore = true;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public int pageCounter = 1;
    public String userName;
    public String userType;
    public fontview backButton;
    public fontview notificationButton;
    public String userId;
    public String query;
    public SharedPreferences sharedPreferences;
    public LocalDataPrefs cacheManager;
    public TextView headerTitle;
    public LoadingDialog loadingDialog;
    public int dialogShownCount = 0;
    public ArrayList<Album2> albums;
    public ArrayList<Album2> loadedAlbums = new ArrayList<Album2>();
    public ReviewListAdapter adapter;

    public ScreenMetrics screenHelper;
    public RelativeLayout noConnectionLayout;
    public LinearLayout closeOfflineLayout;
    public LinearLayout offlineModeLayout;
    public Animation fabScaleDown;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String customerId = "";
    public String loginType;
    public String cachedTitle;

    /**
     * Builds a full-screen translucent dialog from the snakbar_bottom layout with the message as
     * its title, and passes the activity, message and dialog to the listeners for its button and
     * its dismissal.
     */
    public static void showMessageDialog(final View_All_SP_Activity activity, String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog dialog = new Dialog(activity,
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);

        android.view.Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        wlp.windowAnimations = R.anim.slide_up;
        wlp.dimAmount = 0.75f;

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        dialog.setContentView(inflater.inflate(com.synerio.app.synerio.R.layout.snakbar_bottom, null));
        TextView callButton = (TextView) dialog.findViewById(com.synerio.app.synerio.R.id.got_it);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);

        titleView.setText(message);

        callButton.setOnClickListener(new ViewAllSpDialogConfirmListener(activity, message, dialog));
        dialog.setOnDismissListener(new ViewAllSpDismissListener(activity, dialog));
        // Dialog.show throws BadTokenException when the activity's window token is no longer
        // valid, e.g. after the activity has finished while a request was running; that case is
        // dropped without logging.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoadAlbumsTask loadTask;

    /**
     * Builds the POST body for the current pageCounter and starts a new LoadAlbumsTask; offline,
     * it shows a toast and sends nothing.
     */
    public final void fetchAlbums() {
        if (NetworkUtils.isOnline(this)) {
            // The count is raised here, so the loading dialog appears only while it is zero, which
            // is the first fetch unless something resets it.
            if (dialogShownCount == 0) {
                loadingDialog.show();
                dialogShownCount++;
            }
            // Maps the stored userType to request values: "0" sends the viewer's own id as
            // customer_id with login_type "0", "1" sends an empty customer_id with login_type "0",
            // and anything else, including a missing value, sends both empty.
            if (userType.equals("0")) {
                customerId = prefsHelper.prefs.getString("user_id", "");
                loginType = "0";
            } else if (userType.equals("1")) {
                customerId = "";
                loginType = "0";
            } else {
                customerId = "";
                loginType = "";
            }

            // When the listed user is the signed-in user, login_type comes from the stored
            // "loginType" preference instead of the value mapped above; customer_id is the mapped
            // one in both branches. For example, page 2 of user 42 viewed with userType "1" by
            // someone else yields "user_id=42&counter=2&customer_id=&login_type=0".
            if (userId.equals(prefsHelper.prefs.getString("user_id", ""))) {
                query = new StringBuilder("user_id=").append(userId)
                        .append("&counter=").append(pageCounter)
                        .append("&customer_id=").append(customerId)
                        .append("&login_type=").append(prefsHelper.prefs.getString("loginType", "")).toString();
                // executing the post AsyncTask
                loadTask = new LoadAlbumsTask(ApiUrls.viewAllServicesUrl, query);
                loadTask.execute();
            } else {
                query = new StringBuilder("user_id=").append(userId)
                        .append("&counter=").append(pageCounter)
                        .append("&customer_id=").append(customerId)
                        .append("&login_type=").append(loginType).toString();
                // executing the post AsyncTask
                loadTask = new LoadAlbumsTask(ApiUrls.viewAllServicesUrl, query);
                loadTask.execute();
            }
        } else {
            Toast toast = Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenHelper = new ScreenMetrics(this);
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        // The layout is chosen by physical screen diagonal in inches: from 6.5 up to but not
        // including 9 uses the large layout, 9 or more the extra-large one, and anything below 6.5
        // the default. For example, 7.0 picks view_all_customer_large.
        if (screenInches >= 6.5 && screenInches < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.view_all_customer_large);
        } else if (screenInches >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.view_all_customer_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.view_all_customer);
        }
        loadingDialog = new LoadingDialog(this);
        cacheManager = new LocalDataPrefs(this);
        prefsHelper = new GcmSettingPrefs(this);
        String userID = prefsHelper.prefs.getString("user_id", "");
        userType = prefsHelper.prefs.getString("userType", "");
        try {
            userId = getIntent().getStringExtra("user_id");
            userName = getIntent().getStringExtra("user_name");
        } catch (Exception e) {

        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.edit();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new ReloadViewAllOnRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        this.fabScaleDown = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        noConnectionLayout = (RelativeLayout) findViewById(com.synerio.app.synerio.R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.offline_mode_layout);
        // The offline banner and the no-connection panel both start hidden; loadAlbums shows one
        // of them when there is no network.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retryConnection = (TextView) findViewById(com.synerio.app.synerio.R.id.retry);
        closeOfflineLayout.setOnClickListener(new ViewAllSpHideAnimationClickListener(this));
        retryConnection.setOnClickListener(new ReloadViewAllClickListener(this));

        headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(userName + "'s Services");

        backButton = (fontview) findViewById(R.id.back_img);
        notificationButton = (fontview) findViewById(R.id.notification_img);

        Typeface fontFamily = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(fontFamily, Typeface.BOLD);
        backButton.setOnClickListener(new RetryViewAllClickListener(this));
        notificationButton.setOnClickListener(new ViewAllSpNotificationClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();

        // Three albums per row; appendAlbums scrolls this manager to scrollTarget after each page.
        layoutManager = new GridLayoutManager(this, 3);  // (Context context, int spanCount)
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Implement scroll listener
        recyclerView.setOnScrollListener(new ViewAllSpScrollListener(this));
        // Called last, after every view it touches has been found, because loadAlbums may at once
        // show a panel or parse cached data into recyclerView.
        loadAlbums();
    }

    /**
     * Appends the new page to loadedAlbums, then builds a new adapter on the whole list and
     * scrolls to scrollTarget, so albums already loaded keep their places; loadingMore is set back
     * to true once the list is shown.
     */
    public final void appendAlbums(ArrayList<Album2> arrayList1) {
        int oldIndex = loadedAlbums.size();
        for (int index = 0; index < arrayList1.size(); index++) {
            Album2 album = arrayList1.get(index);
            loadedAlbums.add(index + oldIndex, album);
        }
        try {
            // updating RecyclerView
            adapter = new ReviewListAdapter(this, loadedAlbums);
            recyclerView.setAdapter(adapter);
            layoutManager.scrollToPositionWithOffset(scrollTarget, 0);
            adapter.notifyDataSetChanged();
            loadingMore = true;
            // From the second page on, the item just before the new batch is removed: with 30
            // albums already shown and 30 new ones, index 29 is dropped, leaving 59.
            if (pageCounter > 1) {
                loadedAlbums.remove(oldIndex - 1);
                adapter.notifyItemRemoved(oldIndex);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns the "albums" array into Album2 objects and passes the page to appendAlbums only after
     * every entry has parsed. Each entry must contain album_id, album_image, rates, user_id,
     * album_service, tag_status and date, because getString throws on a missing key; one bad entry
     * drops the whole page without a message.
     */
    public final void parseAlbums(JSONObject theObject) {
        try {
            albums = new ArrayList<>();
            JSONArray camera = theObject.getJSONArray("albums");
            for (int j = 0; j < camera.length(); j++) {
                JSONObject userObj = camera.getJSONObject(j);
                Album2 active = new Album2();
                active.albumId = userObj.getString("album_id");
                active.albumImage = userObj.getString("album_image");
                active.rates = userObj.getString("rates");
                active.userId = userObj.getString("user_id");
                userObj.getString("album_service");
                active.tagStatus = userObj.getString("tag_status");
                active.date = userObj.getString("date");
                // The reply has no values for these two fields, so they get fixed ones: an empty
                // name and "1".
                active.serviceName = "";
                active.visible = "1";
                // add it to the current list of albums
                albums.add(active);
            }
            appendAlbums(albums);
        } catch (Exception e) {

        }
    }

    /**
     * AsyncTask to retrieve all data
     */
    public class LoadAlbumsTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String params;

        @Override
        public String doInBackground(Void... arg) {
            // Stays null when building or sending the request throws, which onPostExecute treats
            // as a failed call.
            String response = null;

            try {
                JsonPostClient client = new JsonPostClient(url, params);
                // The body is sent as form-encoded key-value pairs, matching the query string
                // built in fetchAlbums.
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = client.send();    //Returns the server response to the request.
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        public void onPostExecute(String resul0t) {
            //You may perform following operation on the data received.
            super.onPostExecute(resul0t);

            // The loading dialog is dismissed on every reply, including later pages for which it
            // was never shown.
            loadingDialog.dialog.dismiss();

            // A null result or an HTML page containing "DOCTYPE" counts as a failure and shows the
            // generic error message.
            if (resul0t == null || resul0t.contains("DOCTYPE")) {//No response or response is HTML... call failed
                showMessageDialog(View_All_SP_Activity.this, getResources().getString(R.string.something_went));
            } else {//Response is JSON... call success
                // Bad JSON or a missing "success" key is caught below and ignored, leaving the
                // screen as it was.
                try {
                    JSONObject theObject = new JSONObject(resul0t);
                    theObject.toString();
                    String success = theObject.getString("success");

                    switch (success) {
                        case "1":
                            String response = cacheManager.prefs.getString("storage", "");
                            // Only the first page is cached, under "view_all_sp" plus the viewed
                            // user's id, and only when the "storage" preference equals "1";
                            // loadAlbums replays this string when offline.
                            if (pageCounter == 1 && response.equals("1")) {
                                cacheManager.savePref("view_all_sp" + userId, resul0t);
                            }
                            // Stops the swipe-to-refresh spinner before parsing, so it also stops
                            // if parsing fails.
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            parseAlbums(theObject);
                            break;
                        default:
                            // A success value other than "1" means no albums. On the first page a
                            // message is shown; on later pages the last list item is removed, e.g.
                            // with 31 items index 30 goes and the removal is announced at position
                            // 30.
                            if (pageCounter == 1) {
                                showMessageDialog(View_All_SP_Activity.this, "No Data Available");
                            } else {
                                loadedAlbums.remove(loadedAlbums.size() - 1);
                                adapter.notifyItemRemoved(loadedAlbums.size());
                            }
                            break;
                    }

                } catch (Exception e) {

                }
            }
        }

        public LoadAlbumsTask(String serverUrl, String parameters) {
            url = serverUrl;
            params = parameters;
        }
    }

    /**
     * The cached JSON is read before the connectivity check but used only when offline; online,
     * fetchAlbums always goes to the server.
     */
    public final void loadAlbums() {
        boolean connected = NetworkUtils.isOnline(this);
        String value = cacheManager.getPref(new StringBuilder("view_all_sp").append(userId).toString(), "");//Get offline content from shared preferences
        if (connected) {
            fetchAlbums();
        } else {
            // With no network and no cache, the no-connection panel is shown; with a cache, the
            // offline banner is shown and the cached first page is parsed as if it had just
            // arrived.
            if (value.equals("")) {//No content is available and no internet connection
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {//No internet connection but offline mode is available
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject theObject = new JSONObject(value);
                    parseAlbums(theObject);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the opening animation pair when the screen leaves the foreground.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
