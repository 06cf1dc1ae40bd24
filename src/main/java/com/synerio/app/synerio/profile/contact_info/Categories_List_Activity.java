/*
 * Shows a list of category names in a RecyclerView, taken either from a JSON response cached in
 * local preferences or from a form-encoded POST to the most-used-categories endpoint. onCreate
 * wires the views and listeners, then calls loadCategories, which picks one of four paths. Online
 * with no cache, it shows the loading dialog and runs CategoryListTask, which caches and displays
 * the result. Online with a cache, it displays the cache and then runs SilentFetchTask, which only
 * refreshes the cache. Offline, it shows either the cached list with an offline banner or the
 * no-connection layout, and failures are reported through showMessage.
 */
package com.synerio.app.synerio.profile.contact_info;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;
import app.adapter.TagsAdapter;
import app.model.KeyValue;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Categories_List_Activity extends AppCompatActivity {
    public SilentFetchTask silentFetchTask;
    public CategoryListTask categoryListTask;
    public LoadingDialog loadingDialog;
    public RelativeLayout trendingLayout;
    public RelativeLayout noConnectionLayout;
    public LinearLayout offlineModeLayout;
    public LinearLayout closeOffline;
    public GcmSettingPrefs gcmPrefs;
    public LocalDataPrefs localPrefs;
    public String requestBody;
    public String message;
    /**
     * Starts empty and is overwritten by the "user_id" intent extra, or the stored preference,
     * before each request.
     */
    public String userId = "";
    public boolean autoLoad = true;
    public int categoriesPageSize;
    public int categoriesRecyclerTop;
    public int categoriesRecyclerBottom;
    public int pageIndex;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Animation fabScaleDown;
    public fontview backImage;
    public TagsAdapter tagsAdapter;
    public ScreenMetrics screenMetrics;
    public TextView headerTitle;
    /**
     * Filled by parseCategories, which appends to whatever entries are already here before
     * rebinding the adapter.
     */
    public ArrayList<KeyValue> categories=new ArrayList<>();
    
    /**
     * Static helper that takes the activity explicitly, so both async tasks can call it with
     * Categories_List_Activity.this. It builds a full-screen translucent dialog anchored at the
     * bottom, with a slide-up animation and the background dimmed to 0.75.
     */
    public static void showMessage(final Categories_List_Activity self, String message) {
        LayoutInflater inflater = LayoutInflater.from(self);
        final Dialog dialog = new Dialog(self, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = PopupHelper.setWindowParams(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        lp.windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        PopupHelper.setWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DIM_BEHIND, 1);

        TextView view = (TextView) PopupHelper.inflateAndFind(inflater, R.layout.snakbar_bottom, null, dialog, R.id.got_it);

        // setting the tex in the text view
        TextView textView = (TextView) dialog.findViewById(R.id.title);
        textView.setText(message);

        // The got_it view closes the popup through the click listener, which also receives the
        // message and the dialog.
        view.setOnClickListener(new app.profile.contactinfo.listeners.CategoriesDialogClick(self, message, dialog));

        dialog.setOnDismissListener(new app.profile.contactinfo.listeners.CategoriesDismissListener(self, dialog));
        // A BadTokenException, raised when the activity's window can no longer host a dialog, is
        // dropped silently, while any other exception is only printed, so a failed popup never
        // crashes the screen.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) { } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    ///////////////////////////////////////////////ASYNC TASK///////////////////////////////////////////////////////
    public class CategoryListTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String body;

        /**
         * Holds the endpoint and the already-built request body, which doInBackground reads on the
         * worker thread.
         */
        public CategoryListTask(String url, String body) {
            super();
            this.url = url;
            this.body = body;
        }

        @Override
        public String doInBackground(Void... voids) {

            String factor = null;

            try {
                JsonPostClient client = new JsonPostClient(this.url, this.body);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    factor = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return factor;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // Dismissed before any branch so the spinner closes whether the call succeeds, fails
            // or returns bad JSON.
            loadingDialog.dialog.dismiss();

            // A null result means the request failed, and a body containing "DOCTYPE" is an HTML
            // page rather than JSON, so both get the generic error popup.
            if (result == null || result.contains("DOCTYPE")) {
                showMessage(Categories_List_Activity.this, "Something went wrong!");
            } else {
                try {
                    JSONObject jObject = new JSONObject(result);
                    jObject.toString();

                    // Success requires the string "1"; if the "success" key is missing, getString
                    // throws and the catch below ends processing with no message.
                    boolean success = jObject.getString("success").equals("1") ? true : false;

                    if (success) {
                        // The raw response is cached only when the "storage" preference is "1", so
                        // loadCategories can parse it again later without a network call.
                        if (localPrefs.prefs.getString("storage", "").equals("1")) {
                            localPrefs.editor.putString("CategoryList", result);
                            localPrefs.editor.commit();
                        }
                        parseCategories(jObject);

                    } else {
                        showMessage(Categories_List_Activity.this, "Currently No Categories");
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Reads the "categories_list" array and stores each entry's "category_name" as a KeyValue key.
     * For example, [{"category_name":"A"},{"category_name":"B"}] adds two items. If an entry lacks
     * the name, the loop stops there, the items added so far stay in the list, and no adapter is
     * set for this call.
     */
    public final void parseCategories(JSONObject result) {
        try {
            JSONArray categoriesArray=result.getJSONArray("categories_list");
            JSONObject kitchenObject;
            for (int parent = 0; parent < categoriesArray.length(); parent++) {
                kitchenObject=categoriesArray.getJSONObject(parent);
                KeyValue keyValue=new KeyValue();
                keyValue.key=kitchenObject.getString("category_name");
                categories.add(keyValue);
            }
            // A new adapter is created over the shared list on each successful parse and replaces
            // the previous one.
            tagsAdapter = new TagsAdapter(Categories_List_Activity.this, categories);
            recyclerView.setAdapter(tagsAdapter);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the same request as CategoryListTask, but on success it only refreshes the cached
     * response and leaves the list on screen unchanged; the new data appears the next time
     * loadCategories reads the cache.
     */
    public class SilentFetchTask extends AsyncTask<Void, Void, String> {

        public String url;
        public String body;
        public SilentFetchTask(String url, String body) {
            super();
            this.url = url;
            this.body = body;
        }

        @Override
        public String doInBackground(Void... voids) {

            String factor = null;
            try {
                JsonPostClient client = new JsonPostClient(url, body);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    factor = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return factor;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            loadingDialog.dialog.dismiss();

            if (result == null || result.contains("DOCTYPE")) {
                showMessage(Categories_List_Activity.this, "Something went wrong!");
            } else {
                try {
                    JSONObject jObject = new JSONObject(result);
                    jObject.toString();

                    boolean success = jObject.getString("success").equals("1") ? true : false;

                    if (success) {
                        if (localPrefs.prefs.getString("storage", "").equals("1")) {
                            localPrefs.editor.putString("CategoryList", result);
                            localPrefs.editor.commit();
                        }
                    } else {
                        showMessage(Categories_List_Activity.this, "No services available!");
                    }
                } catch (Exception e) {

                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenMetrics = new ScreenMetrics(this);
        double diagonalInches = ScreenMetrics.getScreenDiagonal(this);
        // Screens under 9 inches diagonal are locked to portrait, while 9 inches and above keep
        // free rotation; for example 7.0 gives portrait and 10.1 stays unlocked. Each branch uses
        // the same layout.
        if (diagonalInches >= 6.5 && diagonalInches < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.categories_list_activity);
        } else if (diagonalInches >= 9) {
            setContentView(R.layout.categories_list_activity);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.categories_list_activity);
        }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        loadingDialog = new LoadingDialog(this);
        localPrefs = new LocalDataPrefs(this);
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        headerTitle=(TextView)findViewById(R.id.header_title);
        backImage=(fontview)findViewById(R.id.back_img);

        // The font is loaded from the assets folder by this exact file name, so renaming the asset
        // breaks the header.
        Typeface fontCondenced = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(fontCondenced, Typeface.BOLD);
        backImage.setOnClickListener(new app.profile.contactinfo.listeners.CategoriesActionClick(this));

        fabScaleDown = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
        trendingLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // The offline banner and no-connection layout start hidden; only loadCategories reveals
        // one of them, depending on the cache.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOffline = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) findViewById(R.id.retry);
        // The banner, retry, back, scroll and refresh listeners are separate classes that receive
        // this activity to act on its fields.
        closeOffline.setOnClickListener(new app.profile.contactinfo.listeners.CategoriesHideBannerClick(this));
        retry.setOnClickListener(new app.profile.contactinfo.listeners.CategoriesRetryClick(this));

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // The value 1 is LinearLayoutManager.VERTICAL, which matches the orientation already
        // passed to the constructor.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setOnScrollListener(new app.profile.contactinfo.listeners.CategoriesScrollListener(this));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new app.profile.contactinfo.listeners.CategoriesRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Must run last, because it uses localPrefs, loadingDialog, the layouts and recyclerView,
        // all assigned above.
        loadCategories();
    }
    /**
     * Assigned in onCreate, and the refresh listener triggers reloads through it.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Background refresh used after the cache has been shown. It takes the user id from the
     * intent, falls back to the stored preference (then ""), and does nothing when offline.
     */
    public final void fetchCategories() {
        boolean connectedToNetwork = NetworkUtils.isNetworkAvailable(this);
        gcmPrefs = new GcmSettingPrefs(this);
        userId = getIntent().getStringExtra("user_id");
        if (userId==null){
            userId = gcmPrefs.prefs.getString("user_id", "");
        }

        if (connectedToNetwork) {
            // The body is plain form text, for example user id 42 gives "user_id=42".
            requestBody = "user_id=" + userId;
            silentFetchTask = new SilentFetchTask(ApiUrls.mostUsedCategoriesUrl, requestBody);
            silentFetchTask.execute();
        }
    }
    /**
     * Chooses the data source: network and cache state give four cases, handled below in order.
     */
    public final void loadCategories() {
        boolean connectedToNetwork = NetworkUtils.isNetworkAvailable(this);
        String categoryList = localPrefs.prefs.getString("CategoryList", "");
        if (connectedToNetwork) {
            // An empty cache means nothing can be shown yet, so this is the only path that opens
            // the loading dialog before fetching.
            if (categoryList.equals("")) {
                    loadingDialog.show();
                boolean networkCheck = NetworkUtils.isNetworkAvailable(this);
                gcmPrefs = new GcmSettingPrefs(this);
                userId = getIntent().getStringExtra("user_id");
                if (userId==null){
                    userId = gcmPrefs.prefs.getString("user_id", "");
                }


                if (networkCheck) {
                    requestBody = "user_id=" + userId;
                    categoryListTask = new CategoryListTask(ApiUrls.mostUsedCategoriesUrl, requestBody);
                    categoryListTask.execute();
                }
            } else {
                try {
                    // The cache is shown first so the list appears at once, then a silent fetch
                    // refreshes it; if the cached text is not valid JSON, the exception also skips
                    // that refresh.
                    JSONObject cachedTrending = new JSONObject(categoryList);
                    parseCategories(cachedTrending);
                    fetchCategories();
                } catch (Exception e) {
                }
            }
        } else {
            // Offline with nothing cached, the main layout is hidden and the no-connection layout
            // with its retry button is shown.
            if (categoryList.equals("")) {
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    // The banner is shown before parsing, so it stays visible even if the cached
                    // JSON fails to parse.
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject cachedTrending = new JSONObject(categoryList);
                    parseCategories(cachedTrending);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Applies the reverse of the open transition used in onCreate when the screen goes into
        // the background.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
