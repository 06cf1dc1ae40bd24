/*
 * Shows a list of tag names fetched for a user. onCreate picks a layout by screen size, binds the
 * banner, retry, scroll and swipe-refresh listeners, then calls loadTags. Cached JSON under the
 * single key "TagsList" is shown at once through populateTags and refreshed by TagsCacheTask,
 * which only rewrites the cache. Without a cache, TagsLoadTask fetches the list, caches it and
 * populates it. Both tasks post "user_id=..." to the most-used-tags endpoint, and failures are
 * reported through showMessageDialog's bottom dialog.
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
import android.view.Window;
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

import app.resources2.util.NetworkUtils;

import app.adapter.TagListAdapter;
import app.model.KeyValue;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.http.JsonPostClient;
import app.profile.contactinfo.listeners.TagsActionClick;
import app.profile.contactinfo.listeners.TagsDialogClick;
import app.profile.contactinfo.listeners.TagsDismissListener;
import app.profile.contactinfo.listeners.TagsScrollListener;
import app.profile.contactinfo.listeners.TagsRefreshListener;
import app.profile.contactinfo.listeners.TagsHideBannerClick;
import app.profile.contactinfo.listeners.TagsRetryClick;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tags_Activity extends AppCompatActivity {
    /**
     * Resolved in loadTags and fetchTags from the "user_id" extra, or else from the session's
     * stored id.
     */
    public String userId = "";
    public ScreenMetrics screenHelper;
    public LocalDataPrefs prefs;
    public GcmSettingPrefs session;
    public LoadingDialog loader;
    public String requestUrl;
    public TagsLoadTask loadTask;
    public Animation fadeAnimation;
    public RecyclerView tagsRecycler;
    public RelativeLayout trendingLayout;
    public LinearLayout offlineModeLayout, closeOfflineLayout;
    public RelativeLayout noConnectionLayout;
    /**
     * Backing list shared with TagListAdapter; populateTags only ever appends to it.
     */
    public ArrayList<KeyValue> tagItems = new ArrayList<KeyValue>();
    public TagListAdapter tagsAdapter;
    public LinearLayoutManager layoutManager;
    public int pageIndex, tagsRecyclerBottom, tagsRecyclerTop, tagsPageSize;
    public boolean autoLoad = true;
    public TagsCacheTask cacheTask;
    public fontview backButton;
    public TextView headerTitle;
    public String pendingUrl;
    public SwipeRefreshLayout swipeRefresh;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = new ScreenMetrics(this);
        // Same thresholds as elsewhere: a diagonal of 8.0 gets the large layout, 9 or more gets
        // xlarge, and anything below 6.5 gets the default. Every branch locks portrait.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        int tagsActivityLayoutId;
        if (screenDiagonal >= 6.5 && screenDiagonal < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            tagsActivityLayoutId = R.layout.tags_activity_large;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (screenDiagonal >= 9) {
                tagsActivityLayoutId = R.layout.tags_activity_xlarge;
            } else {
                tagsActivityLayoutId = R.layout.tags_activity;
            }
        }

        setContentView(tagsActivityLayoutId);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        loader = new LoadingDialog(this);
        prefs = new LocalDataPrefs(this);
        AnimationUtils.loadAnimation(this, R.anim.pulse);

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(font, Typeface.BOLD);
        backButton.setOnClickListener(new TagsActionClick(this));

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        trendingLayout = (RelativeLayout) findViewById(R.id.trending_main_layout);

        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // The offline banner is hidden until cached tags are shown without a connection.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);

        noConnectionLayout = findViewById(R.id.no_connection_main);
        // The no-connection layout is hidden until loadTags finds neither a network nor a cache.
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new TagsHideBannerClick(this));
        retry.setOnClickListener(new TagsRetryClick(this));

        tagsRecycler = (RecyclerView) findViewById(R.id.my_recycler_view);
        tagsRecycler.isInEditMode();
        // Orientation 1 is RecyclerView.VERTICAL and false means not reversed; the next line sets
        // the same orientation by name.
        layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        tagsRecycler.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        // The scroll and refresh listeners receive this activity so they can act on its fields.
        tagsRecycler.setOnScrollListener(new TagsScrollListener(this));
        swipeRefresh = findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new TagsRefreshListener(this));
        // The refresh spinner cycles through these four colors.
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Runs after every view is bound, since loadTags and populateTags use them.
        loadTags();
    }

    // Shows the cached tags first and refreshes them from the server when online.
    public final void loadTags() {

        // The cache key "TagsList" does not include userId, so one cached list serves every user
        // id. The branches mirror the contact screen: fetch with the loader, show the cache then
        // refresh, show no-connection, or show the cache with the banner.
        boolean isOnline = NetworkUtils.isConnected(this);
        String cachedData = prefs.prefs.getString("TagsList", "");
        if(isOnline)
        {
            if (cachedData.equals("")) {
                loader.show();

                // Connectivity is checked again just before the request; if it has dropped, no
                // task starts.
                boolean isOnline1 = NetworkUtils.isConnected(this);
                session = new GcmSettingPrefs(this);

                // The extra wins; with no extra and a stored id "42", the body becomes
                // "user_id=42".
                userId = getIntent().getStringExtra("user_id");
                if(userId == null){
                    userId = session.prefs.getString("user_id", "");
                }
                if (isOnline1) {
                    requestUrl = "user_id=" + userId;
                    loadTask = new TagsLoadTask(ApiUrls.mostUsedTagsUrl, requestUrl);
                    loadTask.execute();
                }

            } else {
                try {
                    JSONObject result = new JSONObject(cachedData);
                    populateTags(result);
                    // The cached tags are shown first. fetchTags then refreshes only the stored
                    // copy, so newer tags appear on a later loadTags.
                    fetchTags();
                } catch (Exception e) {
                }
            }
        }

        else{
            if(cachedData.equals("")){
                // With no network and no cache, the list area is hidden and the no-connection
                // layout is shown.
                trendingLayout.setVisibility(View.INVISIBLE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            }
            else{
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject result = new JSONObject(cachedData);
                    populateTags(result);
                } catch (Exception e){
                }
            }
        }

    }

    public class TagsLoadTask extends AsyncTask {

        public String url;

        public String params;

        public TagsLoadTask(String url, String queryParams) {
            this.url = url;
            this.params = queryParams;
        }

        @Override
        public Object doInBackground(Object[] params) {


            JsonPostClient client2 = null;
            String webContent = null;
            try {

                client2 = new JsonPostClient(url, this.params);
                client2.headerName = "content-type";
                client2.headerValue = "application/x-www-form-urlencoded";
                try {
                    webContent = client2.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return webContent;

        }

        @Override
        public void onPostExecute(Object o) {
            String response = (String) o;
            super.onPostExecute(response);
            loader.dialog.dismiss();
            // A null reply (request failed) or an HTML page containing "DOCTYPE" shows an error
            // dialog instead of being parsed as JSON.
            if (response == null || response.contains("DOCTYPE")) {
                showMessageDialog(Tags_Activity.this, "Something went wrong!");
            } else {
                try {
                    JSONObject result = new JSONObject(response);
                    result.toString();
                    String success = result.getString("success");

                    // On "1" the reply is cached when the "storage" preference is "1" and then
                    // shown; any other value shows the "Currently No Tags" dialog. Parse errors
                    // fall silently into the catch.
                    if (success.equals("1")) {
                        if (prefs.prefs.getString("storage", "").equals("1")) {
                            LocalDataPrefs localDataPrefs = prefs;
                            localDataPrefs.editor.putString("TagsList", response);
                            localDataPrefs.editor.commit();
                        }
                        populateTags(result);
                    } else {
                        showMessageDialog(Tags_Activity.this, "Currently No Tags");
                    }

                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Expects {"tags":[{"tags_name":...}]}, e.g. two entries "java" and "ui" add two KeyValue
     * items with only key set. A bad entry throws mid-loop: earlier items stay in tagItems, but no
     * adapter is set.
     */
    public final void populateTags(JSONObject tagsList) {
        try {
            JSONArray info = tagsList.getJSONArray("tags");
            for (int i = 0; i < info.length(); i++) {
                JSONObject object = info.getJSONObject(i);

                KeyValue tagItem = new KeyValue();
                tagItem.key = object.getString("tags_name");
                tagItems.add(tagItem);
            }


            // A new adapter over the whole list replaces any previous one on every call.
            tagsAdapter = new TagListAdapter(this, tagItems);
            tagsRecycler.setAdapter(tagsAdapter);


        } catch (Exception e) {

        }
    }


    /**
     * Builds a full-screen translucent dialog anchored to the bottom, with a 0.75 dim behind it.
     * It shows the message in the snakbar_bottom layout, and the got-it and dismiss handlers
     * receive the activity, message and dialog.
     */
    public static void showMessageDialog(final Tags_Activity context, final String message) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // windowAnimations is given the slide_up animation resource id.
        dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflater.inflate(R.layout.snakbar_bottom, null));
        TextView gotIt = (TextView) dialog.findViewById(R.id.got_it);
        final TextView msgText = (TextView) dialog.findViewById(R.id.title);

        msgText.setText(message);

        gotIt.setOnClickListener(new TagsDialogClick(context, message, dialog));
        dialog.setOnDismissListener(new TagsDismissListener(context, dialog));
        try {
            // BadTokenException is thrown when the activity's window is gone, e.g. it finished
            // before a task replied; it is ignored so the callback does not crash.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Refreshes the cached tags without updating the shown list.
    public final void fetchTags() {

        // Resolves the user id the same way loadTags does, then starts only the cache-refresh
        // task.
        boolean isOnline = NetworkUtils.isConnected(this);
        session = new GcmSettingPrefs(this);
        userId = getIntent().getStringExtra("user_id");
        if (userId == null) {
            userId = session.prefs.getString("user_id", "");
        }
        if (isOnline) {
            requestUrl = "user_id=" + userId;
            cacheTask = new TagsCacheTask(ApiUrls.mostUsedTagsUrl, requestUrl);
            cacheTask.execute();
        }
    }

    public class TagsCacheTask extends AsyncTask {

        public String url;

        public String params;

        public TagsCacheTask(String url, String queryParams) {
            this.url = url;
            this.params = queryParams;
        }

        @Override
        public Object doInBackground(Object[] params) {


            JsonPostClient client2 = null;
            String webContent = null;
            try {

                client2 = new JsonPostClient(url, this.params);
                client2.headerName = "content-type";
                client2.headerValue = "application/x-www-form-urlencoded";
                try {
                    webContent = client2.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return webContent;

        }

        @Override
        public void onPostExecute(Object o) {
            String response = (String) o;
            super.onPostExecute(response);
            // The loader is dismissed here too, although this path does not show it.
            loader.dialog.dismiss();
            if (response == null || response.contains("DOCTYPE")) {
                showMessageDialog(Tags_Activity.this, "Something went wrong!");
            } else {
                try {
                    JSONObject result = new JSONObject(response);
                    result.toString();
                    String success = result.getString("success");

                    // On success only the stored copy is rewritten and the shown list is left
                    // alone; any other value shows the "No services available!" dialog.
                    if (success.equals("1")) {
                        if (prefs.prefs.getString("storage", "").equals("1")) {
                            LocalDataPrefs localDataPrefs = prefs;
                            localDataPrefs.editor.putString("TagsList", response);
                            localDataPrefs.editor.commit();
                        }

                    } else {
                        showMessageDialog(Tags_Activity.this, "No services available!");
                    }

                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the closing transition when the screen is left.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
