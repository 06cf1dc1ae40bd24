/*
 * Shows one user's albums in a three-column grid. The albums are fetched page by page from a
 * server with a form-encoded POST, and the user's id and name come from the launching Intent.
 * onCreate picks a layout by screen size, wires the views, then calls loadData. Online, loadData
 * starts a fetch through loadAlbums; offline, it parses the cached first-page response instead.
 * LoadAlbumsTask posts in the background and, on a success reply, hands the JSON to parseAlbums.
 * parseAlbums builds Album2 items and passes them to appendAlbums, which adds them to the
 * cumulative allAlbums list and rebinds the grid. Paging state such as pageNo, canLoadMore and
 * scrollPosition lives in public fields read across these steps.
 */
package com.synerio.app.synerio.indivisual_profile;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.adapter.ReviewListAdapter;
import app.model.Album2;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.profile.listeners.AllCustomersHideClickListener;
import app.profile.listeners.AllCustomersRetryClickListener;
import app.profile.listeners.AllCustomersRefreshListener;
import app.profile.listeners.AllCustomersErrorClickListener;
import app.profile.listeners.AllCustomersNotificationClickListener;
import app.profile.listeners.AllCustomersScrollListener;
import app.profile.listeners.AllCustomersDialogClickListener;
import app.profile.listeners.AllCustomersDismissListener;
import app.metrics.ScreenMetrics;
import app.ui.dialog.LoadingDialog;
import app.config.ApiUrls;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_All_Customer_Activity extends AppCompatActivity {

    /**
     * Filled from the "user_id" and "user_name" extras. cus_Id must be set before loadData runs,
     * because it forms both the offline cache key "view_all_cus" + cus_Id and the user_id of every
     * POST.
     */
    public String cus_Id, cus_Name;
    public fontview backIcon, notificationIcon;
    public TextView headerText;
    public Animation scaleAnimation;
    public ScreenMetrics helper;
    public RelativeLayout connection_err;
    public RecyclerView imageListView;
    public GridLayoutManager gridLayoutManager;
    public ReviewListAdapter adapter;
    public String strValidation;
    public GcmSettingPrefs preferenceHelper;
    public SwipeRefreshLayout pullToRefresh;
    /**
     * Is 0 until the first loadAlbums call, which shows the loading dialog and raises it to 1.
     * Later page loads therefore run without the dialog.
     */
    public int listSize = 0;
    public LocalDataPrefs cacheStore;

    public SharedPreferences preferences;
    /**
     * The latest fetch; each loadAlbums call replaces it with a new task.
     */
    public View_All_Customer_Activity.LoadAlbumsTask task;
    /**
     * Sent as login_type. loadAlbums sets it to "", "0" or "1" to match the stored userType; any
     * other stored value leaves whatever it held before.
     */
    public String media;
    public String postParam;
    public ArrayList<Album2> listData;
    public boolean canLoadMore = true;
    /**
     * Sent as "counter". Only page 1 is cached, and only page 1 shows "No Data Available!" on a
     * failure reply.
     */
    public int pageNo = 1;
    public int pageLimit, pageOffset, pageSize;
    /**
     * Grid position that appendAlbums scrolls back to after it installs a fresh adapter.
     */
    public int scrollPosition = 0;
    public LinearLayout hide, offlineMode;

    public LoadingDialog progressHelper;

    public View_All_Customer_Activity() {
    }

    /**
     * Builds a full-screen translucent dialog pinned to the bottom with a 0.75 dim, shows msg in
     * it, and hands the activity, message and dialog to the button and dismiss listeners. A
     * BadTokenException on show is ignored, which covers a window token that is no longer valid.
     */
    public static void showMessageDialog(View_All_Customer_Activity activity, String msg) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.anim.slide_up;
        window.getAttributes().dimAmount = 0.75f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        TextView btn_ok;
        View layout = null;

        layout = inflater.inflate(R.layout.snakbar_bottom, null);
        dialog.setContentView(layout);
        btn_ok = (TextView) dialog.findViewById(R.id.got_it);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.title);
        tvMessage.setText(msg);
        btn_ok.setOnClickListener(new AllCustomersDialogClickListener(activity, msg, dialog));

        dialog.setOnDismissListener(new AllCustomersDismissListener(activity, dialog));

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        this.helper = new ScreenMetrics(this);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);

        // Chooses the layout by diagonal: 6.5 to under 9.0 uses the large layout, 9.0 and up uses
        // xlarge, anything smaller uses the default. For example, 7.0 gives large, 10.1 gives
        // xlarge and 5.5 gives default. Every branch locks portrait.
        if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setContentView(R.layout.view_all_customer_large);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDiagonal >= 9.0) {
                this.setContentView(R.layout.view_all_customer_xlarge);
            } else {
                this.setContentView(R.layout.view_all_customer);
            }
        }

        progressHelper = new LoadingDialog(this);
        cacheStore = new LocalDataPrefs(this);
        preferenceHelper = new GcmSettingPrefs(this);
        preferenceHelper.prefs.getString("user_id", "");

        try {
            Intent intent = this.getIntent();
            cus_Id = intent.getStringExtra("user_id");
            cus_Name = intent.getStringExtra("user_name");

        } catch (Exception e) {

        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit();

        headerText = (TextView) findViewById(R.id.header_title);

        // cus_Name comes from the Intent read above, so this must follow it.
        headerText.setText("" + cus_Name + "'s Services");
        backIcon = (fontview) findViewById(R.id.back_img);
        notificationIcon = (fontview) findViewById(R.id.notification_img);

        Typeface font_family_lbl = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerText.setTypeface(font_family_lbl, Typeface.BOLD);

        backIcon.setOnClickListener(new AllCustomersErrorClickListener(this));
        notificationIcon.setOnClickListener(new AllCustomersNotificationClickListener(this));

        pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        pullToRefresh.setOnRefreshListener(new AllCustomersRefreshListener(this));
        pullToRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
        connection_err = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineMode = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // Both panels start hidden. loadData shows offlineMode when it falls back to the cache,
        // and connection_err when offline with nothing cached.
        offlineMode.setVisibility(View.INVISIBLE);
        hide = (LinearLayout) findViewById(R.id.close_offline);
        connection_err.setVisibility(View.GONE);
        TextView tryAgin = (TextView) findViewById(R.id.retry);
        hide.setOnClickListener(new AllCustomersHideClickListener(this));
        tryAgin.setOnClickListener(new AllCustomersRetryClickListener(this));

        imageListView = (RecyclerView) findViewById(R.id.my_recycler_view);
        imageListView.isInEditMode();

        gridLayoutManager = new GridLayoutManager(this, 3);
        imageListView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        imageListView.setOnScrollListener(new AllCustomersScrollListener(this));

        // Runs last because both of its branches touch views and dialogs created above.
        this.loadData();

    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * decodeUrl holds the raw cached JSON of page 1, stored by onPostExecute. A cache that fails
     * to parse is ignored silently, leaving the offline banner visible over an empty grid.
     */
    public final void loadData() {
        String decodeUrl;
        boolean networkUtils;
        boolean prevUrl = false;

        networkUtils = NetworkUtils.isConnected(this);
        decodeUrl = cacheStore.getPref("view_all_cus" + cus_Id, "");

        // prevUrl is always false, so this branch runs exactly when isConnected returns true.
        if (networkUtils != prevUrl) {
            loadAlbums();
        } else {
            // offline: fall back to the cached first page, if any
            if (decodeUrl.equals("")) {
                connection_err.setVisibility(View.VISIBLE);
            } else {
                try {
                    String content = decodeUrl;
                    offlineMode.setVisibility(View.VISIBLE);
                    parseAlbums(new JSONObject(content));

                } catch (Exception jsonEx) {
                }

            }
        }
    }//end loadData method

    public final void loadAlbums() {
        // Checks connectivity again, so a direct call while offline only shows a toast and posts
        // nothing.
        if (NetworkUtils.isConnected(this)) {
            if (this.listSize == 0) {
                progressHelper.show();
                this.listSize++;
            }


            if (preferenceHelper.prefs.getString("userType", "").equals("")) {
                media = "";
            } else {
                if (preferenceHelper.prefs.getString("userType", "").equals("0")) {
                    media = "0";
                } else {
                    if (preferenceHelper.prefs.getString("userType", "").equals("1")) {
                        media = "1";
                    }
                }
            }
            // For example, cus_Id "42", pageNo 2, stored user_id "7" and userType "0" give
            // "user_id=42&counter=2&customer_id=7&login_type=0".
            postParam = "user_id=" + cus_Id + "&counter=" + pageNo + "&customer_id=" + preferenceHelper.prefs.getString("user_id", "") + "&login_type=" + media;

            task = new LoadAlbumsTask(ApiUrls.viewAllCustomerUrl, postParam);
            // Runs asynchronously; the reply is handled in onPostExecute on the main thread.
            task.execute();

        } else {
            Toast alert = Toast.makeText(this, this.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT);
            alert.show();
        }
    }

    /**
     * Expects an "albums" array whose entries all carry the string keys read below. A missing key
     * makes getString throw, and because appendAlbums is called only after the loop, the catch
     * drops the whole page, including entries already parsed.
     */
    public final void parseAlbums(JSONObject src) {

        try {

            listData = new ArrayList<>();
            JSONArray albumsArray = src.getJSONArray("albums");
            albumsArray.length();
            for (int k = 0; k < albumsArray.length(); k++) {
                JSONObject obj = albumsArray.getJSONObject(k);
                Album2 ios = new Album2();
                ios.albumId = obj.getString("album_id");
                ios.albumImage = obj.getString("album_image");
                ios.rates = obj.getString("rates");
                ios.userId = obj.getString("user_id");
                obj.getString("album_service");
                ios.tagStatus = obj.getString("tag_status");
                ios.date = obj.getString("date");
                // customerId records the profile being viewed, and albumType is fixed to "1" for
                // every item.
                ios.customerId = cus_Id;
                ios.albumType = "1";

                obj.getString("album_image");
                // Entries with an empty album_image are skipped. For example, 5 entries with one
                // empty image append 4 items.
                if (!obj.getString("album_image").equals("")) {
                    listData.add(ios);
                }
            }
            appendAlbums(listData);
        } catch (Exception jsonEx) {
        }
    }

    /**
     * Inserting at i + existingListSize appends the new items to the end in their original order.
     * For example, with 12 items already held and 3 new ones, they land at indexes 12, 13 and 14.
     * The whole list is then rebound through a new adapter, and the grid is moved back to
     * scrollPosition.
     */
    public final void appendAlbums(ArrayList<Album2> ios) {
        ios.size();
        int existingListSize = this.allAlbums.size();

        for (int i = 0; i < ios.size(); i++) {
            Album2 item = ios.get(i);
            this.allAlbums.add(i + existingListSize, item);
        }

        try {
            this.adapter = new ReviewListAdapter(this, this.allAlbums);
            imageListView.setAdapter(this.adapter);
            gridLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);

            adapter.notifyDataSetChanged();
            // canLoadMore becomes true only after the adapter is installed. If any step above
            // throws, it keeps its previous value.
            canLoadMore = true;

        } catch (Exception e) {

        }

    }

    /**
     * Cumulative list across all pages; the shown code only adds to it.
     */
    public ArrayList<Album2> allAlbums = new ArrayList<>();

    /**
     * Inner (non-static) class, so onPostExecute can reach the activity's fields and dialogs
     * directly.
     */
    public class LoadAlbumsTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String postParam;

        public LoadAlbumsTask(String url, String postParam) {
            this.url = url;
            this.postParam = postParam;

        }

        @Override
        public String doInBackground(Void... params) {

            // Stays the empty string if building the client or sending throws.
            String Result = "";

            try {
                JsonPostClient httppost = new JsonPostClient(url, postParam);
                httppost.headerName = "content-type";
                httppost.headerValue = "application/x-www-form-urlencoded";
                try {
                    Result = httppost.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            return Result;
        }

        @Override
        public void onPostExecute(String strResult) {
            super.onPostExecute(strResult);

            // Dismissed after every reply, including later pages where the dialog was never shown.
            progressHelper.dialog.dismiss();
            // A reply containing "DOCTYPE" is treated as an HTML error page and gets the generic
            // error dialog instead of being parsed.
            if (strResult.contains("DOCTYPE")) {
                showMessageDialog(View_All_Customer_Activity.this, getResources().getString(R.string.something_went));
            } else {
                // An empty or malformed reply makes the JSONObject constructor throw, and the
                // catch below leaves the screen as it is.
                try {
                    JSONObject jsonObject = new JSONObject(strResult);
                    jsonObject.toString();
                    if (jsonObject.getString("success").equals("1")) {
                        // The "storage" preference must be "1" for the response to be cached.
                        String storage = cacheStore.prefs.getString("storage", "");
                        // only the first page is cached for offline use
                        if (pageNo == 1 && storage.equals("1")) {
                            cacheStore.savePref("view_all_cus" + cus_Id, strResult);
                        }
                        try {
                            // Stops a pull-to-refresh spinner before the new page is appended.
                            if (pullToRefresh.isRefreshing()) {
                                pullToRefresh.setRefreshing(false);
                            }
                            String content = "" + jsonObject;
                            parseAlbums(jsonObject);
                        } catch (Exception jsonEx) {
                        }
                    } else if (pageNo == 1) {
                        showMessageDialog(View_All_Customer_Activity.this, "No Data Available!");
                    }
                } catch (Exception exception) {
                }
            }
        }
    }
}
