/*
 * Shows one user's profile, chosen by the "user_id" intent extra: a header, counters, a follow
 * toggle and a three-column grid of that user's posts. onCreate picks a layout by screen diagonal,
 * binds views to public fields and attaches separate listener classes, each built with this
 * activity. It then calls loadProfile, which either posts a form request through ProfileLoadTask
 * or, when offline, rebinds a cached response. A successful response goes to bindProfile, which
 * fills the counters and builds Album objects for addPosts to put into the grid. FollowTask
 * updates the follow state from a server message, and onStart reloads the profile when a shared
 * "update" flag is set.
 */
package com.synerio.app.synerio.indivisual_profile;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.resources2.util.NetworkUtils;
import app.adapter.ProfileItemAdapter;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.profile.listeners.ProfileAlbum3Listener;
import app.profile.listeners.ProfileAlbum4Listener;
import app.profile.listeners.FollowToggleListener;
import app.profile.listeners.ProfileAlbum5Listener;
import app.profile.listeners.ProfileDialogDismissListener;
import app.profile.listeners.HideProfileBannerListener;
import app.profile.listeners.HideProfileNoticeListener;
import app.profile.listeners.ProfileRefreshListener;
import app.profile.listeners.ProfileEditClickListener;
import app.profile.listeners.ServiceProvidersClickListener;
import app.profile.listeners.ProfileChatClickListener;
import app.profile.listeners.ProfileReviewsClickListener;
import app.profile.listeners.ProfileFollowersClickListener;
import app.profile.listeners.FollowingOpenListener;
import app.profile.listeners.ViewAllCustomersListener;
import app.profile.listeners.UserTypeRouteWithoutLoginListener;
import app.profile.listeners.ProfileRefreshListener2;
import app.profile.listeners.EmptyLoginClickListener;
import app.profile.listeners.PicViewSlot0ClickListener;
import app.profile.listeners.PicViewSlot1ClickListener;
import app.profile.listeners.PicViewSlot2ClickListener;
import ui.navbar.listeners.NavBar;
import app.dialog.prefs.TutorialDialogs;
import app.config.ApiUrls;
import app.metrics.ScreenMetrics;
import app.model.Album;
import app.sps.prefs.DemoScreenPrefs;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps views, loaded profile values and running tasks in public fields, so the listener classes,
 * which receive this activity, can reach the same state the tasks and bind methods write.
 */
public class Indivisual_Profile_Without_Login extends AppCompatActivity
{
    // Defining Variables
    public Animation fabScaleDown;

    public TextView headerTitle;
    public TextView headerLogoIcon;
    public fontview backImage;

    public RelativeLayout noConnectionLayout;
    public LoadingDialog loadingHelper;
    public ProfileLoadTask profileTask;
    public FollowTask followTask;
    public String userIdArg;
    /**
     * followStatus holds the server's "follow_status"; bindProfile treats "0" as not following and
     * any other value as following, and FollowTask overwrites it with "0" or "1".
     */
    public String userName, userId, profileImageUrl, userFollowers, userReviews, userFollowings, totalPost, followStatus;
    public SwipeRefreshLayout refreshLayout;
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor sharedPrefsEditor;
    public TutorialDialogs tutorialHelper;
    /**
     * The list the grid adapter is built from; bindProfile clears it and addPosts appends to it,
     * so it holds only the latest response's posts.
     */
    public ArrayList<Album> postList = new ArrayList<Album>();
    public GridLayoutManager gridLayoutManager;
    public RecyclerView postsRecycler;
    public ProfileItemAdapter postAdapter;
    public ImageView profileImage, imageFirst, imageSecond, imageThird,imageFourth,imageFifth,imageSixth,followImage;
    public GcmSettingPrefs session;
    public RelativeLayout editIconLayout, serviceProviderLayout,chatLayout;
    public LinearLayout followLayout, reviewLayout, followersLayout, followingLayout, viewAllLayout;
    public TextView postNumber, followersNumber, followingNumber, reviewsNumber, followText;
    public LinearLayout offlineModeLayout, closeOfflineLayout;
    public String loginType, userTypeFlag, requestParams;
    public DemoScreenPrefs tutorialPrefs;
    public LocalDataPrefs cacheManager;
    public String pendingValue, pendingText, pendingLabel;
    /**
     * posts is rebuilt on each bind, and consumerPosts keeps the raw JSON array because addPosts
     * reads its length afterwards.
     */
    public ArrayList<Album> posts;
    public JSONArray consumerPosts;

    public RelativeLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout choice by diagonal in inches: 7.0 gives the large layout, 10 gives xlarge, and
        // 5.5 falls through to the default; every branch locks portrait.
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        if(screenInches >= 6.5 && screenInches < 9)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.indivisual_pro_without_login_large);
        }
        else
        {
            if(screenInches >= 9)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setContentView(R.layout.indivisual_pro_without_login_xlarge);
            }
            else
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setContentView(R.layout.indivisual_pro_without_login);
            }
        }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);


        sharedPrefs              = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPrefsEditor        = sharedPrefs.edit();
        session                     = new GcmSettingPrefs(this);
        loadingHelper             = new LoadingDialog(this);
        // Id of the profile being viewed, used in the request and in the cache key; a missing
        // extra is null, which concatenates as the text "null" in both.
        userIdArg                   = getIntent().getStringExtra("user_id");
        loadingHelper             = new LoadingDialog(this);
        cacheManager             = new LocalDataPrefs(this);

        // Loading animations
        Animation headerAnimFadeIn = AnimationUtils.loadAnimation(this, R.anim.pulse);
        LinearLayout footerLayout = (LinearLayout) findViewById(R.id.footer_layout);


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // Stays hidden until a successful response or cached data is bound, so an empty profile is
        // never shown.
        refreshLayout.setVisibility(View.INVISIBLE);
        refreshLayout.setOnRefreshListener(new ProfileRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);


        editIconLayout = (RelativeLayout) findViewById(R.id.edit_icon);
        serviceProviderLayout = (RelativeLayout) findViewById(R.id.service_provider_layout);
        chatLayout = (RelativeLayout) findViewById(R.id.chat_layout);

        tutorialPrefs = new DemoScreenPrefs(this);
        double screenSize = ScreenMetrics.getScreenDiagonal(this);
        // The tutorial is shown once, and only on phone-sized screens
        if (!tutorialPrefs.prefs.getString("indi_prof_wl_tutorial", "").equals("true")) {
            // Both conditions together mean any diagonal of 6.5 or more; for example 7.0 or 10
            // does nothing here, while 6.0 reaches the else branch and shows the tutorial.
            if ((screenSize >= 6.5 && screenSize < 9) || screenSize >= 9) {
                ;
            } else {
                tutorialHelper = new TutorialDialogs(this);
                tutorialHelper.showTutorial("indi_prof_wl_screen");
            }
        }

        followLayout = (LinearLayout) findViewById(R.id.follow_layout);
        followLayout.setOnClickListener(new FollowToggleListener(this));

        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        followersLayout = (LinearLayout) findViewById(R.id.followers_layout);
        followingLayout = (LinearLayout) findViewById(R.id.following_layout);
        viewAllLayout = (LinearLayout) findViewById(R.id.view_all_layout);

        postNumber = (TextView) findViewById(R.id.post_number);
        followersNumber = (TextView) findViewById(R.id.followers_number);
        followingNumber = (TextView) findViewById(R.id.following_number);
        reviewsNumber = (TextView) findViewById(R.id.reviews_number);
        followText = (TextView) findViewById(R.id.follow_txt);
        TextView  first_ratingTextView = (TextView) findViewById(R.id.first_img_rating);
        TextView    second_ratingTextView = (TextView) findViewById(R.id.second_img_rating);
        TextView     third_ratingTextView = (TextView) findViewById(R.id.third_img_rating);
        TextView     four_ratingTextView = (TextView) findViewById(R.id.four_img_rating);
        TextView     five_ratingTextView = (TextView) findViewById(R.id.five_img_rating);
        TextView     six_ratingTextView = (TextView) findViewById(R.id.six_img_rating);


        firstLayout = (RelativeLayout) findViewById(R.id.first_layout);
        secondLayout = (RelativeLayout) findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout) findViewById(R.id.third_layout);
        fourthLayout = (RelativeLayout) findViewById(R.id.fourth_layout);
        fifthLayout = (RelativeLayout) findViewById(R.id.fifth_layout);
        sixthLayout = (RelativeLayout) findViewById(R.id.sixth_layout);


        // All six slot containers start invisible; the posts are displayed through the recycler
        // grid set up below.
        firstLayout.setVisibility(View.INVISIBLE);
        secondLayout.setVisibility(View.INVISIBLE);
        thirdLayout.setVisibility(View.INVISIBLE);
        fourthLayout.setVisibility(View.INVISIBLE);
        fifthLayout.setVisibility(View.INVISIBLE);
        sixthLayout.setVisibility(View.INVISIBLE);




        // Adding clicks for layouts
        editIconLayout.setOnClickListener(new ProfileEditClickListener(this));
        serviceProviderLayout.setOnClickListener(new ServiceProvidersClickListener(this));
        chatLayout.setOnClickListener(new ProfileChatClickListener(this));
        reviewLayout.setOnClickListener(new ProfileReviewsClickListener(this));
        followersLayout.setOnClickListener(new ProfileFollowersClickListener(this));
        followingLayout.setOnClickListener(new FollowingOpenListener(this));
        viewAllLayout.setOnClickListener(new ViewAllCustomersListener(this));

        // Defining animations
        fabScaleDown = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // The offline banner appears only when loadProfile binds cached data without a connection.
        offlineModeLayout.setVisibility(View.INVISIBLE);

        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);

        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        // Made visible only when there is no connection and no cached response for this user.
        noConnectionLayout.setVisibility(View.GONE);

        final TextView contactUs = (TextView) findViewById(R.id.retry);

        closeOfflineLayout.setOnClickListener(new HideProfileBannerListener(this));
        contactUs.setOnClickListener(new HideProfileNoticeListener(this));

        // Wires the navigation bar onto the content root; onStart repeats this on every start.
        applyLayoutMode();

        headerTitle = (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(typeface, Typeface.BOLD);
        // A TextView must be selected for a marquee ellipsize, if the layout sets one, to scroll
        // long user names.
        headerTitle.setSelected(true);

        headerLogoIcon = (TextView) findViewById(R.id.header_logo_icon);
        headerLogoIcon.setOnClickListener(new UserTypeRouteWithoutLoginListener(this));
        backImage.setOnClickListener(new ProfileRefreshListener2(this));



        profileImage = (ImageView) findViewById(R.id.profile_image);
        imageFirst = (ImageView) findViewById(R.id.image_first);
        imageSecond = (ImageView) findViewById(R.id.image_second);
        imageThird = (ImageView) findViewById(R.id.image_third);
        imageFourth = (ImageView) findViewById(R.id.image_fourth);
        imageFifth = (ImageView) findViewById(R.id.image_fifth);
        imageSixth = (ImageView) findViewById(R.id.image_sixth);
        followImage = (ImageView) findViewById(R.id.follow_image);
        profileImage.setOnClickListener(new EmptyLoginClickListener(this));
        // Each image slot gets its own listener class, for slot indexes 0 to 5 in order.
        imageFirst.setOnClickListener(new PicViewSlot0ClickListener(this));
        imageSecond.setOnClickListener(new PicViewSlot1ClickListener(this));
        imageThird.setOnClickListener(new PicViewSlot2ClickListener(this));
        imageFourth.setOnClickListener(new ProfileAlbum3Listener(this));
        imageFifth.setOnClickListener(new ProfileAlbum4Listener(this));
        imageSixth.setOnClickListener(new ProfileAlbum5Listener(this));

        // FIT_XY stretches each thumbnail to fill its slot without keeping the aspect ratio.
        imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFourth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFifth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSixth.setScaleType(ImageView.ScaleType.FIT_XY);

        //gridview
        postsRecycler = (RecyclerView) findViewById(R.id.my_recycler_view);

        if (postsRecycler.isInEditMode())
        {
        }
        gridLayoutManager = new GridLayoutManager(this, 3);
        // Orientation 1 is RecyclerView.VERTICAL, so the three columns fill row by row and scroll
        // downward.
        this.gridLayoutManager.setOrientation(1);
        postsRecycler.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        postsRecycler.setVisibility(View.VISIBLE);


        // Called last because the task callbacks and bindProfile write into the views bound above;
        // any earlier call would reach null fields.
        loadProfile();
    }

    /**
     * Raw AsyncTask posting the profile request; its result is the response body as a String, or
     * null when sending fails.
     */
    public class ProfileLoadTask extends AsyncTask
    {
        public String url, params;

        public ProfileLoadTask(String u, String p)
        {
            url = u;
            params = p;

        }

        @Override
        public Object doInBackground(Object... params)
        {
            String responseText = null;

            try
            {

                JsonPostClient client = new JsonPostClient(url, this.params);
                // The request body is sent as URL-encoded form fields, matching the
                // "key=value&..." string loadProfile builds.
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try
                {
                    responseText = client.send();
                }
                catch (Exception e)
                {
                    // A failed send is only logged, so the method returns null and onPostExecute
                    // goes to its parse-failure path.
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return responseText;
        }

        @Override
        public void onPostExecute(Object result)
        {
            String response = (String) result;

            super.onPostExecute(response);
            // Closes the loading dialog that loadProfile shows before execute; the dialog must
            // already exist, or this line throws.
            loadingHelper.dialog.dismiss();


            // An HTML page instead of JSON means the server failed
            if (response != null && response.contains("DOCTYPE"))
            {
                String serverMsg = getResources().getString(R.string.something_went);
                LayoutInflater inflater  = LayoutInflater.from(Indivisual_Profile_Without_Login.this);
                Dialog dialog = new Dialog(Indivisual_Profile_Without_Login.this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setCanceledOnTouchOutside(true);
                // The error dialog fills the window with a translucent theme, anchored to the
                // bottom with a slide-up animation.
                dialog.getWindow().setLayout
                        (
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT
                        );

                Window window = dialog.getWindow();
                WindowManager.LayoutParams windowParam = window.getAttributes();
                windowParam.gravity = Gravity.BOTTOM;
                windowParam.windowAnimations = R.anim.slide_up;
                dialog.getWindow().getAttributes().dimAmount =   0.75f;
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // requestWindowFeature has to come before setContentView, which the next lines
                // call; Android rejects it afterwards.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View gotItView = inflater.inflate(R.layout.snakbar_bottom, null);
                dialog.setContentView(gotItView);
                TextView btnCancel = (TextView) dialog.findViewById(R.id.got_it);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(serverMsg);
                btnCancel.setOnClickListener(new ProfileDialogDismissListener(Indivisual_Profile_Without_Login.this, serverMsg, dialog));

                // show() throws BadTokenException if the activity has already finished when the
                // response arrives; that case is swallowed so the callback does not crash.
                try
                {
                    dialog.show();
                }
                catch (WindowManager.BadTokenException e)
                {
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {


                try
                {
                    // A null or non-JSON response throws here and ends in the catch below, leaving
                    // the screen hidden.
                    JSONObject jObj = new JSONObject(response);
                    String resp = jObj.toString();
                    // Only a "success" of "1" binds data; any other value skips the whole block,
                    // leaving the screen hidden and any refresh spinner running.
                    String success = jObj.getString("success");

                    if (success.equals("1"))
                    {
                        // Caching is optional and applies only when the "storage" preference is
                        // "1".
                        String pref = cacheManager.prefs.getString("storage", "");
                        if (pref.equals("1"))
                        {
                            // The raw response is stored so an offline loadProfile can parse and
                            // bind the same JSON later.
                            cacheManager.savePref(userIdArg + "ind", response);
                        }

                        // Made visible before binding so the content appears even if bindProfile
                        // stops partway through.
                        refreshLayout.setVisibility(View.VISIBLE);
                        bindProfile(jObj);

                            // Ends the pull-to-refresh spinner only after binding finishes.
                            if (refreshLayout.isRefreshing())
                            {
                                refreshLayout.setRefreshing(false);
                            }

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (refreshLayout.isRefreshing())
                    {
                        refreshLayout.setRefreshing(false);
                    }
                    // Null, HTML-free non-JSON, or a response missing "success" all end here with
                    // a generic toast.
                    Toast.makeText(Indivisual_Profile_Without_Login.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Raw AsyncTask for the follow/unfollow request, with the same send path as ProfileLoadTask;
     * its callback reads the server message to decide the new follow state.
     */
    public class FollowTask extends AsyncTask
    {
        public String url, params;

        public FollowTask(String u, String p)
        {
            url = u;
            params = p;
        }

        @Override
        public Object doInBackground(Object... params)
        {
            String responseText = null;

            try
            {
                JsonPostClient client = new JsonPostClient(url, this.params);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try
                {
                    responseText = client.send();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return responseText;
        }

        @Override
        public void onPostExecute(Object result)
        {
            String response = (String) result;

            super.onPostExecute(response);
            // Like the profile task, it assumes the loading dialog was shown before execute.
            loadingHelper.dialog.dismiss();

                // Every failure here, such as a null response, bad JSON or a missing key, is
                // swallowed with no message, and followLayout is not re-enabled.
                try
                {
                    JSONObject jObj = new JSONObject(response);
                    String resp = jObj.toString();
                    String success = jObj.getString("success");
                    if (success.equals("1"))
                    {
                        // The follow control is re-enabled only after a successful response.
                        followLayout.setEnabled(true);

                        String message = jObj.getString("message");

                        // The new state comes from the message text: for example "User unfollowed"
                        // sets "0" and the Follow label, while any other success message sets "1"
                        // and Unfollow.
                        if (message.contains("unfollowed"))
                        {
                            followStatus = "0";
                            followText.setText(getResources().getString(R.string.follow));
                            followImage.setBackgroundResource(R.drawable.follow_icon);
                        }
                        else
                        {
                            followStatus = "1";
                            followText.setText(getResources().getString(R.string.unfollow));
                            followImage.setBackgroundResource(R.drawable.unfollow);
                        }
                    }
                }
                catch (Exception e)
                {
                }
        }
    }

    /**
     * Copies the profile JSON into fields and views. getString and getJSONArray throw on a missing
     * key, and the empty catch stops there silently; for example, a missing "consumer_post" leaves
     * the counters updated but the grid unchanged.
     */
    public final void bindProfile(JSONObject jObj)
    {
        try
        {
            userId          = jObj.getString("user_id");
            userFollowers     = jObj.getString("user_followers");
            userReviews     = jObj.getString("user_reviews");
            userFollowings     = jObj.getString("user_followings");
            totalPost       = jObj.getString("total_post");
            followStatus       = jObj.getString("follow_status");


            // For "0" only the icon changes and the label keeps its existing text; any other
            // value, "1" included, shows the unfollow label and icon.
            if(followStatus.equals("0"))
            {
                followImage.setBackgroundResource(R.drawable.follow_icon);

            }
            else
            {
                followText.setText(getResources().getString(R.string.unfollow));
                followImage.setBackgroundResource(R.drawable.unfollow);
            }

            postNumber.setText(totalPost);
            followersNumber.setText(userFollowers);
            followingNumber.setText(userFollowings);
            reviewsNumber.setText(userReviews);

            userName = jObj.getString("user_name");
            profileImageUrl = jObj.getString("user_profile_image");

            headerTitle.setText(userName);

            // Glide shows the placeholder until the image arrives and caches both the source and
            // resized versions on disk.
            RequestManager glideImage = Glide.with(this);
            glideImage
                    .load(profileImageUrl)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(profileImage);

            consumerPosts = jObj.getJSONArray("consumer_post");

            posts                           = new ArrayList<Album>();

            // Together with addPosts, this decides "view all": 3 posts hide it; 4 hide it here and
            // addPosts shows it again because 4 > 3; 5 or more leave it unchanged here and
            // addPosts shows it.
            if(consumerPosts.length() >= 5)
            {

            }
            else
            {
                viewAllLayout.setVisibility(View.GONE);
            }

            for (int n = 0; n < consumerPosts.length(); n++)
            {
                Album post                  = new Album();
                JSONObject postObj          = consumerPosts.getJSONObject(n);

                // Every post gets the profile's user_id, not the per-post "user_id" read below.
                post.userId                 = userId;
                post.postImage              = postObj.getString("user_post");
                post.albumId                = postObj.getString("post_id");
                post.avgRating              = postObj.getString("avg_rating");
                post.tagStatus              = postObj.getString("tag_status");
                String userId1               = postObj.getString("user_id");
                post.userName               = postObj.getString("user_name");

                // A post with a missing key throws and aborts the loop, so none of this response's
                // posts reach the grid.
                posts.add(post);

            }

            // Clearing first makes a refresh or a cached rebind replace the grid contents instead
            // of adding duplicates.
            postList.clear();
            addPosts(posts);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Appends posts after postList's current entries and installs a new adapter on each call. For
     * example, after bindProfile clears the list, 4 posts land at indexes 0 to 3.
     */
    public final void addPosts(ArrayList<Album> posts) {

        try {
            // An empty list leaves the grid's visibility as it was; onCreate already made it
            // visible.
            if (posts.size() > 0) {
                postsRecycler.setVisibility(View.VISIBLE);
            }
            int postSize = posts.size();
            int currentSize = postList.size();

            for (int n = 0; n < posts.size(); n++) {
                Album post = posts.get(n);
                postList.add(n + currentSize, post);
            }

            try {
                // A fresh adapter replaces any earlier one instead of notifying it of the change.
                postAdapter = new ProfileItemAdapter(this, postList);
                this.postsRecycler.setAdapter(postAdapter);
            } catch (Exception e) {
            }

            // Reads consumerPosts from bindProfile; if it has not been set yet, the null access is
            // caught by the outer catch after the adapter is already installed.
            if (consumerPosts.length() > 3) {
                viewAllLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Uses the network when connected; otherwise it falls back to the cached response for this
     * user or to the no-connection view.
     */
    public final void loadProfile()
    {
        boolean connected = NetworkUtils.isConnected(this);
        // The last profile response is cached under the viewed user's id plus "ind"
        String cachedData = cacheManager.getPref(userIdArg + "ind", "");

        if (connected)
        {
            // Shown before execute because both task callbacks dismiss loadingHelper.dialog.
            loadingHelper.show();

            // Maps the stored userType of "", "0" or "1" to the same login_type; any other value
            // leaves loginType as it was, which on a first call is null and is sent as "null".
            if (session.prefs.getString("userType", "").equals(""))
            {
                loginType = "";
                userTypeFlag = "";
            }
            else
            {
                if (session.prefs.getString("userType", "").equals("0"))
                {
                    loginType = "0";
                    userTypeFlag = "";
                }
                else
                {
                    if (session.prefs.getString("userType", "").equals("1"))
                    {
                        loginType = "1";
                        userTypeFlag = "";
                    }
                }
            }
            // For example, userIdArg "42", stored user_id "7" and loginType "1" give
            // "user_id=42&sp_id=7&login_type=1".
            requestParams = "user_id=" + userIdArg + "&" + "sp_id=" + session.prefs.getString("user_id", "") + "&" + "login_type=" + loginType;

            profileTask = new ProfileLoadTask(ApiUrls.consumerProfileUrl, requestParams);
            profileTask.execute();
        }
        else
        {
            if (cachedData.equals(""))
            {
                // With no connection and no cache, only the no-connection layout shows.
                noConnectionLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            else
            {
                try
                {
                    // The content and the offline banner become visible before parsing, so a
                    // corrupt cache leaves an empty but visible screen with no error.
                    refreshLayout.setVisibility(View.VISIBLE);

                    offlineModeLayout.setVisibility(View.VISIBLE);

                    JSONObject jObj = new JSONObject(cachedData);
                    bindProfile(jObj);
                }
                catch (Exception e)
                {
                }
            }
        }
    }


    /**
     * Sets up the navigation bar against the activity's content root; onCreate and onStart both
     * call it.
     */
    public final void applyLayoutMode()
    {
        NavBar navBar  = new NavBar();
        View parent          = findViewById(android.R.id.content);
        navBar.setupNavBar(this, parent);
        LinearLayout layoutHeader = (LinearLayout) findViewById(R.id.header_home);

    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Sets the transition animations as this activity pauses, mirroring the pair used on open.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }


    @Override
    public void onStart()
    {
        super.onStart();

        // Another screen can set "update" in the default preferences to force a reload. onStart
        // also runs right after onCreate, so a flag already set then sends a second request.
        String update = sharedPrefs.getString("update", "");
        if (update.equals("update"))
        {
            loadProfile();

            // Removing the flag with a synchronous commit makes each "update" trigger one reload
            // only.
            sharedPrefsEditor.remove("update");
            sharedPrefsEditor.commit();
        }

        // The navigation bar is set up again on every start, after any reload.
        applyLayoutMode();

    }


}
