/*
 * Lists pending album posts fetched for the stored user id. onCreate picks one of three layouts by
 * screen diagonal, wires the header buttons, the scroll listener and swipe-to-refresh to listener
 * objects built with this activity, then starts a FetchPostsTask if a network connection is
 * reported. The task posts a form body to the customer album endpoint off the main thread. Its
 * onPostExecute dismisses the loading dialog and passes a successful JSON reply to showPosts,
 * which appends entries to posts and attaches a fresh adapter. All fields are public and the
 * listeners receive this activity.
 */
package com.synerio.app.synerio.pending_posts;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import app.adapter.PendingPostsAdapter;
import app.model.UserProfile;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.helper.PopupHelper;
import c.m.a.a.pendingposts.CustomerPostsReloadClickListener;
import c.m.a.a.pendingposts.CustomerNotificationClickListener;
import c.m.a.a.pendingposts.CustomerPostsScrollListener;
import c.m.a.a.pendingposts.CustomerPostsRefreshListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Customer_Pending_Posts_Activity extends AppCompatActivity {

    /**
     * Null unless the connectivity check in onCreate passed.
     */
    public FetchPostsTask postsTask;

    public GcmSettingPrefs session;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public PendingPostsAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Grows across showPosts calls and is handed straight to the adapter, so the activity and the
     * adapter share this one list.
     */
    public ArrayList<UserProfile> posts = new ArrayList<UserProfile>();

    public int pageIndex;

    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;

    public boolean loadMoreEnabled = true;

    public String requestUrl;

    public LoadingDialog progressDialog;

    public TextView headerTitle;
    public fontview backButton, notificationButton;
    /**
     * Read from preferences under user_id, and an empty string when nothing is stored.
     */
    public String userId;

    public ScreenMetrics screenHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        screenHelper = new ScreenMetrics(this);
        double screenSize = ScreenMetrics.getScreenDiagonal(this);

        int layoutId;
        // Three bands by diagonal: from 6.5 up to but not including 9.0 gives the large layout,
        // 9.0 and up gives xlarge, and anything smaller gives the default. For example, 7.0 gives
        // large, 10.1 gives xlarge and 5.5 gives the default. Every branch locks the screen to
        // portrait.
        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutId = R.layout.pending_posts_activity_large;
        } else  {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenSize >= 9.0) {
                layoutId = R.layout.pending_posts_activity_xlarge;
            } else  {
                layoutId = R.layout.pending_posts_activity;
            }
        }

        // Must run before the findViewById calls below, since those views come from whichever
        // layout was chosen, so all three layouts need the same ids.
        setContentView(layoutId);

        AnimationUtils.loadAnimation(this, R.anim.pulse);

        session = new GcmSettingPrefs(this);
        progressDialog = new LoadingDialog(this);

        userId = session.prefs.getString("user_id", "");

        headerTitle = findViewById(R.id.header_title);
        backButton = findViewById(R.id.back_img);
        notificationButton = findViewById(R.id.notification_img);

        // createFromAsset throws if no asset has this name, which ends onCreate here.
        Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(font, Typeface.BOLD);

        backButton.setOnClickListener(new CustomerPostsReloadClickListener(this));
        notificationButton.setOnClickListener(new CustomerNotificationClickListener(this));

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();

        layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setOnScrollListener(new CustomerPostsScrollListener(this));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);

        swipeRefresh.setOnRefreshListener(new CustomerPostsRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        if(NetworkUtils.isConnected(this))
        {
            // The body starts with what buildQuery returns for the user_id= prefix, and the stored
            // id is appended as-is. With no stored id, nothing is appended.
            requestUrl = PopupHelper.buildQuery(progressDialog, "user_id=").toString();
            requestUrl += userId;

            postsTask = new FetchPostsTask(ApiUrls.custUserAlbumUrl, requestUrl);

            // doInBackground runs on a worker thread and onPostExecute runs back on the main
            // thread.
            postsTask.execute();
        }
        else {
            // When offline, no request starts and the list stays empty.
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Non-static inner class, so it reaches the progressDialog and showPosts of the activity that
     * created it.
     */
    public class FetchPostsTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String postData;
        public FetchPostsTask(String url, String params) {
            super();
            this.url = url;
            this.postData = params;
        }
        @Override
        public String doInBackground(Void... voids) {
            String result = null;
            try {
                JsonPostClient jsonPostClient = new JsonPostClient(url, postData);
                jsonPostClient.headerName = "content-type";
                jsonPostClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    result = jsonPostClient.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // Dismissed before parsing, so the dialog closes whatever the reply holds.
            progressDialog.dialog.dismiss();

            // A null or malformed reply, or a missing success key, throws into the empty catch and
            // leaves the list unchanged with no message.
            try {
                JSONObject jsonObj1 = new JSONObject(result);
                jsonObj1.toString();

                String status = jsonObj1.getString("success");

                // Only the string "1" counts as success, and any other value shows the No Pending
                // Posts toast.
                if (status.equals("1"))
                    showPosts(jsonObj1);
                else {
                    Toast.makeText(Customer_Pending_Posts_Activity.this, "No Pending Posts", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Each element of album_details becomes one UserProfile, with its keys stored in the model
     * fields shown, for example album_id into userId and album_image into fullName. If an element
     * lacks one of these keys, getString throws: elements read before it stay in posts, but the
     * adapter is not set. posts is never cleared here, so each call adds to what earlier calls
     * stored.
     */
    public void showPosts(JSONObject jsonObj1) {
        try {
            JSONArray albumDetailsJSONArray = jsonObj1.getJSONArray("album_details");
            for (int i = 0; i < albumDetailsJSONArray.length(); i++) {
                UserProfile post = new UserProfile();
                JSONObject jAlbumDetailsobj = albumDetailsJSONArray.getJSONObject(i);

                post.userId = jAlbumDetailsobj.getString("album_id");
                post.bio = jAlbumDetailsobj.getString("company_name");
                post.fullName = jAlbumDetailsobj.getString("album_image");
                post.userType = jAlbumDetailsobj.getString("post_note");
                post.avatarUrl = jAlbumDetailsobj.getString("post_caption");
                post.location = jAlbumDetailsobj.getString("sp_user_id");
                posts.add(post);
            }

            // A new adapter is attached on each call rather than notifying the previous one.
            adapter = new PendingPostsAdapter(this, posts);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the transition pair used in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
