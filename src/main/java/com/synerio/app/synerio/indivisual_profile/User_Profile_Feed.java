/*
 * Shows a user's profile screen. It picks a layout by screen diagonal and binds the views to
 * listener objects that get the activity itself, so the public fields are the state those
 * listeners share. loadProfile then either starts ProfileFetchTask plus NotificationCountTask, or,
 * when offline, parses the cached profile JSON. A successful reply flows through populateProfile
 * into showPosts, which fills the count texts, the header, the avatar and a three-column post
 * grid. onStart reloads when other screens leave an "update" or "delete_album" flag in the default
 * preferences, and redraws the notification badge from the count that NotificationCountTask
 * stores.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.resources2.util.NetworkUtils;
import app.adapter.ProfileItemAdapter;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.DemoScreenPrefs;
import app.profile.listeners.HideFeedBannerListener;
import app.profile.listeners.FeedRetryClickListener;
import app.profile.listeners.FeedSwipeRefreshListener;
import app.profile.listeners.OpenEditProfileListener;
import app.profile.listeners.OpenServiceProvidersListener;
import app.profile.listeners.OpenChatWindowListener;
import app.profile.listeners.OpenReviewsListener;
import app.profile.listeners.UserFollowersClickListener;
import app.profile.listeners.ProfileFollowingClickListener;
import app.profile.listeners.ProfileAllCustomersClickListener;
import app.profile.listeners.ProfileFeedErrorClickListener;
import app.profile.listeners.UserTypeRouteListener;
import app.profile.listeners.EmptyUserProfileClickListener;
import app.profile.listeners.FeedReviewsSlot0ClickListener;
import app.profile.listeners.FeedReviewsSlot1ClickListener;
import app.profile.listeners.FeedReviewsSlot2ClickListener;
import app.profile.listeners.FeedReviewsSlot3ClickListener;
import app.profile.listeners.FeedReviewsSlot4ClickListener;
import app.profile.listeners.NotificationsOpenListener;
import app.profile.listeners.FeedReviewsSlot5ClickListener;
import app.profile.listeners.DialogDismissListener;
import ui.navbar.listeners.NavBar;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.dialog.prefs.TutorialDialogs;
import app.metrics.ScreenMetrics;
import app.model.Album;
import app.ui.dialog.LoadingDialog;
import c.m.a.a.theme.LayoutColorHelper;
import app.http.JsonPostClient;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity whose views, caches and background tasks are public fields so that the listener
 * classes built with `this` can read and drive them.
 */
public class User_Profile_Feed extends AppCompatActivity {
    public fontview backImage;
    public TextView headerTitleText;
    public TextView headerLogoText;
    /**
     * userId is read once in onCreate from the "user_id" preference. loadProfile sets userIdValue
     * to the login type ("", "0" or "1"), but populateProfile overwrites it with the "user_id"
     * from the server reply. spId is always "" as sent here.
     */
    public String userName, profileImageUrl, followersCount, followingsCount, reviewsCount, totalPost, userId, profileUserId, userIdValue, spId;
    /**
     * Rebuilt on every showPosts call and handed to a new ProfileItemAdapter, so the grid shows
     * exactly the last filtered list.
     */
    public ArrayList<Album> feedPosts;
    //For showing feed posts
    public ArrayList<Album> postsList;
    /**
     * Replaced rather than updated each time posts are shown.
     */
    public ProfileItemAdapter postAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Both loading-dialog assignments in onCreate create this; it is shown before the profile
     * request and dismissed in ProfileFetchTask.onPostExecute.
     */
    public LoadingDialog loadingDialog;


    /**
     * The avatar, filled by Glide in populateProfile; the six slot images below are tied in order
     * to the Slot0 to Slot5 listeners.
     */
    public ImageView profileImage;
    public ImageView imageFirst;
    public ImageView imageSecond;
    public ImageView imageThird;
    public ImageView imageFourth;
    public ImageView imageFifth;
    public ImageView imageSixth;

    //For displaying feed posts
    public RecyclerView postRecyclerView;

    public RelativeLayout editIconLayout;
    public RelativeLayout serviceProviderLayout;
    public RelativeLayout chatLayout;
    public LinearLayout reviewLayout;
    public LinearLayout followersLayout;
    public LinearLayout followingLayout;
    public LinearLayout viewAllLayout;

    /**
     * Filled from the server counts in populateProfile; they keep their layout text until a
     * profile is parsed.
     */
    public TextView postNumberText;
    public TextView followersNumberText;
    public TextView followingNumberText;
    public TextView reviewsNumberText;
    //Notification layout
    public TextView notiNumberText;

    /**
     * notiCountLayout is the badge: onStart hides it when the stored "noti_count" is empty and
     * shows it otherwise.
     */
    public RelativeLayout notificationLayout;
    public RelativeLayout notiCountLayout;
    //Utils object
    //LayoutColorHelper (Change background layout colors)
    public LayoutColorHelper headerHelper;
    public LinearLayout headerLayout;

    //Shared preference
    public GcmSettingPrefs userPrefs;

    /**
     * Kept between NotificationCountTask runs. A reply without "success" reuses the previous
     * value, and when none was ever set the equals call throws, which the task's outer catch
     * swallows.
     */
    public String notificationSuccess;

    public String tempText;
    /**
     * Loaded in onCreate from the fab_scale_down animation resource.
     */
    public Animation fabScaleAnim;
    //No Connection layout
    public RelativeLayout noConnectionLayout;
    public LinearLayout closeOfflineLayout;

    public LinearLayout offlineModeLayout;

    //Communication helper
    public ApiClient apiClient;

    //Profile fetch task
    public ProfileFetchTask profileTask;
    /**
     * Form-encoded body for the profile POST, shaped as user_id=...&sp_id=...&login_type=...
     */
    public String requestParams;
    /**
     * The editor is shared by onCreate and onStart. commit() writes synchronously, so flags are
     * cleared before the next check.
     */
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor defaultPrefsEditor;

    /**
     * Containers for the six image slots; onCreate makes them INVISIBLE, which hides them but
     * keeps their space in the layout.
     */
    public RelativeLayout firstLayout;
    public RelativeLayout secondLayout;
    public RelativeLayout thirdLayout;
    public RelativeLayout fourthLayout;
    public RelativeLayout fifthLayout;
    public RelativeLayout sixthLayout;

    /**
     * Hidden until a profile is shown, either from a successful reply or from the offline cache.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    //For storing offline data
    public LocalDataPrefs customerCache;

    //[STARTS FOR TUTORIALS]
    public DemoScreenPrefs tutorialPrefs;
    //Dialog Prefs
    public TutorialDialogs tutorialDialogs;

    /**
     * Raw "consumer_post" array from the last populated profile, unfiltered.
     */
    public JSONArray consumerPosts;
    //[ENDS]
    public String dialogText;

    //Shows a bottom dialog with the given message
    public static void showMessageDialog(User_Profile_Feed feed, String message) {
        // Inflates from the activity, so the snackbar layout uses the activity's theme context.
        LayoutInflater inflater = LayoutInflater.from(feed);
        // The translucent, title-less theme plus the MATCH_PARENT window size lets the dialog
        // cover the screen while the layout itself sits at the bottom.
        Dialog dialog = new Dialog(feed, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Slides the window up on entry and dims whatever is behind it by 75%.
        dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75F;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // requestWindowFeature must come before setContentView, or Android throws; this order
        // keeps it valid.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflater.inflate(R.layout.snakbar_bottom, null));
        TextView gotIt = (TextView) dialog.findViewById(R.id.got_it);
        ((TextView) dialog.findViewById(R.id.title)).setText(message);
        // The dismiss listener receives the dialog so that the got_it text can close it.
        gotIt.setOnClickListener(new DialogDismissListener(feed, message, dialog));
        // show() throws BadTokenException when the activity window is already gone, for example
        // when a task finishes after the screen has closed. That case is ignored without logging.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Calculating screen density
        double screenDensity = ScreenMetrics.getScreenDiagonal(this);
        if (screenDensity >= 6.5 && screenDensity < 9.0) {
            //Large screens
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.feed_custome_layout_indivisual_large);
        } else {
            // Every branch locks the screen to portrait; only the layout resource differs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDensity >= 9.0) {
                //xLarge screens
                setContentView(R.layout.feed_custome_layout_indivisual_xlarge);
            } else {
                //Smaller screens
                setContentView(R.layout.feed_custome_layout_indivisual);
            }
        }
        // Animation played when this screen opens; onPause sets the reverse pair.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        //Setting layout colors
        headerHelper = new LayoutColorHelper(this);
        //Animation build
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        defaultPrefsEditor = defaultPrefs.edit();
        loadingDialog = new LoadingDialog(this);
        userPrefs = new GcmSettingPrefs(this);
        apiClient = new ApiClient();
        loadingDialog = new LoadingDialog(this);
        userId = userPrefs.preferences.getString("user_id", "");
        customerCache = new LocalDataPrefs(this);
        // Clears a stale delete flag so that the onStart right after onCreate does not load the
        // profile a second time because of it.
        defaultPrefsEditor.remove("delete_album");
        defaultPrefsEditor.commit();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // Stays hidden until the profile data is present, so an empty skeleton is never shown.
        swipeRefreshLayout.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setOnRefreshListener(new FeedSwipeRefreshListener( this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        editIconLayout = (RelativeLayout) findViewById(R.id.edit_icon) ;
        serviceProviderLayout = (RelativeLayout) findViewById(R.id.service_provider_layout);
        chatLayout = (RelativeLayout) findViewById(R.id.chat_layout);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        followersLayout = (LinearLayout) findViewById(R.id.followers_layout);
        followingLayout = (LinearLayout) findViewById(R.id.following_layout);
        viewAllLayout = (LinearLayout) findViewById(R.id.view_all_layout) ;

        //To find screen density
        viewAllLayout.setVisibility(View.GONE);
        double screenDensityTutorial = ScreenMetrics.getScreenDiagonal(this);

        //Show the tutorial only on smaller screens
        tutorialPrefs = new DemoScreenPrefs(this);
        String tut = tutorialPrefs.prefs.getString("user_profile_tutorial", "");
        if (!tut.equals("true")) {
            // The condition is true for any diagonal of 6.5 or more. So the tutorial appears only
            // below 6.5 (for example 6.0) and only while "user_profile_tutorial" is not "true".
            if ((screenDensityTutorial >= 6.5 && screenDensityTutorial < 9.0) || (screenDensityTutorial >= 9.0)) {
                //do nothing here
            } else {
                tutorialDialogs = new TutorialDialogs(this);
                tutorialDialogs.showTutorial("user_profile_screen");
            }
        }
        postNumberText = (TextView) findViewById(R.id.post_number);
        followersNumberText = (TextView) findViewById(R.id.followers_number);
        followingNumberText = (TextView) findViewById(R.id.following_number);
        reviewsNumberText = (TextView) findViewById(R.id.reviews_number);

        TextView firstImgRating = (TextView) findViewById(R.id.first_img_rating);
        TextView secondImgRating = (TextView) findViewById(R.id.second_img_rating);
        TextView thirdImgRating = (TextView) findViewById(R.id.third_img_rating);
        TextView fourImgRating = (TextView) findViewById(R.id.four_img_rating);
        TextView fiveImgRating = (TextView) findViewById(R.id.five_img_rating);
        TextView sixImgRating = (TextView) findViewById(R.id.six_img_rating);

        firstLayout = (RelativeLayout) findViewById(R.id.first_layout);
        secondLayout = (RelativeLayout) findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout) findViewById(R.id.third_layout);
        fourthLayout = (RelativeLayout) findViewById(R.id.fourth_layout);
        fifthLayout = (RelativeLayout) findViewById(R.id.fifth_layout);
        sixthLayout = (RelativeLayout) findViewById(R.id.sixth_layout);

        // Slot containers start hidden.
        firstLayout.setVisibility(View.INVISIBLE);
        secondLayout.setVisibility(View.INVISIBLE);
        thirdLayout.setVisibility(View.INVISIBLE);
        fourthLayout.setVisibility(View.INVISIBLE);
        fifthLayout.setVisibility(View.INVISIBLE);
        sixthLayout.setVisibility(View.INVISIBLE);

        //Opens EditProfile window
        editIconLayout.setOnClickListener( new OpenEditProfileListener( this) );


        //Opens Service Providers window
        serviceProviderLayout.setOnClickListener(new OpenServiceProvidersListener(User_Profile_Feed.this));

        //Opens Chat window
        chatLayout.setOnClickListener( new OpenChatWindowListener( this) );

        //Opens Reviews window
        reviewLayout.setOnClickListener( new OpenReviewsListener( this) );

        followersLayout.setOnClickListener( new UserFollowersClickListener( this) );
        followingLayout.setOnClickListener( new ProfileFollowingClickListener( this) );
        viewAllLayout.setOnClickListener( new ProfileAllCustomersClickListener( this) );
        //Notification layout
        notiNumberText = (TextView) findViewById(R.id.noti_number);
        notificationLayout = (RelativeLayout) findViewById(R.id.notification_layout);
        notiCountLayout = (RelativeLayout) findViewById(R.id.noti_count_layout);

        notificationLayout.setOnClickListener(new NotificationsOpenListener(this));
        fabScaleAnim = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        //Offline mode layout
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // Offline banner, shown only when loadProfile falls back to the cached profile.
        offlineModeLayout.setVisibility(View.INVISIBLE);

        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);

        //No connection layout
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        // GONE takes no space, so the no-connection view only occupies the screen when offline
        // with no cache.
        noConnectionLayout.setVisibility(View.GONE);

        TextView retry = (TextView) findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener( new HideFeedBannerListener( this) );
        retry.setOnClickListener( new FeedRetryClickListener( this));

        //Initial header setup
        setupHeader();

        headerLogoText = (TextView) findViewById(R.id.header_logo_icon);
        headerTitleText = (TextView) findViewById(R.id.header_title);

        backImage = (fontview)findViewById(R.id.back_img);

        Typeface headerType = Typeface.createFromAsset(getAssets(),
                "QTDoghausLight Regular.ttf");
        //Select the type face here
        headerTitleText.setTypeface(headerType, Typeface.BOLD);
        // Selecting the title is what lets a TextView set to marquee ellipsizing scroll long user
        // names.
        headerTitleText.setSelected(true);
        backImage.setOnClickListener(new ProfileFeedErrorClickListener(this));
        headerLogoText.setOnClickListener( new UserTypeRouteListener( this) );


        profileImage = (ImageView) findViewById(R.id.profile_image);
        imageFirst = (ImageView) findViewById(R.id.image_first);
        imageSecond = (ImageView) findViewById(R.id.image_second);
        imageThird = (ImageView) findViewById(R.id.image_third);
        imageFourth = (ImageView) findViewById(R.id.image_fourth);
        imageFifth = (ImageView) findViewById(R.id.image_fifth);
        imageSixth = (ImageView) findViewById(R.id.image_sixth);

        profileImage.setOnClickListener( new EmptyUserProfileClickListener( this) );

        // Slot indices 0 to 5 follow the image order first to sixth.
        imageFirst.setOnClickListener( new FeedReviewsSlot0ClickListener( this) );
        imageSecond.setOnClickListener( new FeedReviewsSlot1ClickListener( this) );
        imageThird.setOnClickListener( new FeedReviewsSlot2ClickListener( this) );
        imageFourth.setOnClickListener( new FeedReviewsSlot3ClickListener( this) );
        imageFifth.setOnClickListener( new FeedReviewsSlot4ClickListener( this) );
        imageSixth.setOnClickListener( new FeedReviewsSlot5ClickListener( this) );

        // FIT_XY stretches each thumbnail to the view bounds and ignores its aspect ratio.
        imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFourth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFifth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSixth.setScaleType(ImageView.ScaleType.FIT_XY);

        postRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        postRecyclerView.isInEditMode();
        // Three columns. Orientation 1 is RecyclerView.VERTICAL, so rows stack downward: seven
        // posts give rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(1);
        postRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        postRecyclerView.setVisibility(View.VISIBLE);
        // Called last because both the online and offline paths write into the views bound above.
        loadProfile();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the navigation bar and header colour each time the screen becomes visible.
        setupHeader();
        String refresh = defaultPrefs.getString("update", "");
        String delete = defaultPrefs.getString("delete_album","");
        // "update" is checked first. If both flags are set, only "update" is removed, and
        // "delete_album" causes another reload on the next onStart.
        if (refresh.equals("update")) {
            loadProfile();
            defaultPrefsEditor.remove("update");
            defaultPrefsEditor.commit();
        } else if(delete.equals("true")) {
            loadProfile();
            defaultPrefsEditor.remove("delete_album");
            defaultPrefsEditor.commit();
        }
        // The badge mirrors the stored count. NotificationCountTask changes only the text, so
        // visibility is decided here.
        String gcmNotiCount = userPrefs.preferences.getString("noti_count", "");
        if (gcmNotiCount.equals("")) {
            notiCountLayout.setVisibility(View.INVISIBLE);
        } else {
            notiCountLayout.setVisibility(View.VISIBLE);
            notiNumberText.setText(gcmNotiCount);
        }
    }


    public final void loadProfile() {
        //Get the user id and parse it to ConsumerProfile
        //Opens the consumer profile page
        boolean isConnectionAvailable = NetworkUtils.isConnected(this);
        String completeProfileCache = customerCache.prefs.getString("customer_profile", "");
        if (isConnectionAvailable) {
            //Connection available, show loading dialog
            loadingDialog.show();
            boolean checkConnection = NetworkUtils.isConnected(User_Profile_Feed.this);
            //Check the user_type and then do cache implementation
            if (userPrefs.preferences.getString("userType", "").equals("")) {
                userIdValue = "";
                spId = "";
            } else if (userPrefs.preferences.getString("userType", "").equals("0")) {
                userIdValue = "0";
                spId = "";
            } else if (userPrefs.preferences.getString("userType", "").equals("1")) {
                userIdValue = "1";
                spId = "";
            }
            if(checkConnection) {
                // execute() puts both tasks on AsyncTask's default serial executor, so the count
                // request runs before the profile request.
                NotificationCountTask countTask = new NotificationCountTask();
                countTask.execute("");
                // Example: userId "42" and userType "0" give "user_id=42&sp_id=&login_type=0".
                requestParams = "user_id=" + userId + "&sp_id=" +spId + "&login_type=" + userIdValue;
                profileTask = new ProfileFetchTask(ApiUrls.consumerProfileUrl, requestParams);
                profileTask.execute();
            }
        } else {
            //Connection Unavailable
            if (completeProfileCache.equals("")) {
                // Offline with no cached profile: the retry screen replaces the content.
                noConnectionLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                // Offline with a cache: the banner is shown and the cached reply is rendered as if
                // it had just arrived. A parse failure is ignored and the views are left as they
                // were.
                try {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject profileData = new JSONObject(completeProfileCache);
                    //Populate user profile
                    populateProfile(profileData);
                } catch (Exception e) {

                }
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Animation played when leaving this screen.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Posts the form body to the profile URL off the main thread, then renders or caches the JSON
     * reply on the main thread.
     */
    public class ProfileFetchTask extends AsyncTask<Void, Void, String> {

        /**
         * The target URL and the already-encoded form body, fixed when the task is created.
         */
        public String url, params;

        public ProfileFetchTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            JsonPostClient jsonPostClient = null;
            String result = null;
            try {

                // The header fields must be set before send(), which uses them for this request.
                jsonPostClient = new JsonPostClient(url, params);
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

            // Stays null if creating the client or sending fails; onPostExecute relies on that to
            // reach its error path.
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            //Hide loading dialog
            if(loadingDialog.isShowing())
                loadingDialog.dialog.dismiss();
            try {
                // A result containing "DOCTYPE" is treated as an HTML error page. A null result,
                // which doInBackground returns when the request throws, raises
                // NullPointerException here and is handled by the outer catch, which stops the
                // refresh spinner and shows a message.
                if (result.contains("DOCTYPE")) {
                    showMessageDialog(User_Profile_Feed.this, getResources().getString(R.string.something_went));
                } else {
                    JSONObject obj = new JSONObject(result);
                    obj.toString();
                    // getString throws when "success" is missing, which lands in the catch below
                    // and shows the error message.
                    String profileSuccessCode = obj.getString("success");
                    // Only "1" updates the screen; any other code leaves the views unchanged.
                    if (profileSuccessCode.equals("1")) {
                        // The raw reply string, not the parsed object, is cached, so the offline
                        // path can parse it again with new JSONObject.
                        if (customerCache.prefs.getString("storage", "").equals("1")) {
                            customerCache.editor.putString("customer_profile", result);
                            customerCache.editor.commit();
                        }
                        // Made visible before populating so the data appears together with the
                        // list.
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        populateProfile(obj);
                        // Stops the pull-to-refresh spinner when this load came from a swipe.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                }

            } catch (Exception e) {
                // Stops the spinner so a failed refresh does not keep spinning.
                swipeRefreshLayout.setRefreshing(false);
                showMessageDialog(User_Profile_Feed.this, getResources().getString(R.string.something_went));
            }
        }
    }


    /**
     * Fills the counts, header, avatar and post grid from one profile JSON, whether live or
     * cached. A missing key throws, and the silent catch keeps whatever was set before the failing
     * key.
     */
    public final void populateProfile(JSONObject result) {
        try {
            //Get the user details
            userIdValue = result.getString("user_id");
            followersCount = result.getString("user_followers");
            reviewsCount = result.getString("user_reviews");
            followingsCount = result.getString("user_followings");
            totalPost = result.getString("total_post");

            //Set details to textViews
            postNumberText.setText(totalPost);
            followersNumberText.setText(followersCount);
            followingNumberText.setText(followingsCount);
            reviewsNumberText.setText(reviewsCount);

            userName = result.getString("user_name");
            profileImageUrl = result.getString("user_profile_image");
            headerTitleText.setText(userName);

            // The placeholder covers the loading time, and DiskCacheStrategy.ALL caches both the
            // original and the resized image.
            Glide.with(this).load(profileImageUrl).placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);

            //Extracting post from "consumer_post"
            consumerPosts = result.getJSONArray("consumer_post");

            // A fresh list on every call, so posts from an earlier load never pile up.
            postsList = new ArrayList<>();
            for (int i = 0; i < consumerPosts.length(); i++) {
                Album album = new Album();
                JSONObject newobj = consumerPosts.getJSONObject(i);

                // Each album takes the logged-in user's id from preferences, not the post's own
                // "user_id".
                album.userId = userPrefs.preferences.getString("user_id", "");
                album.postImage = newobj.getString("user_post");
                album.albumId = newobj.getString("post_id");
                album.avgRating = newobj.getString("avg_rating");
                album.tagStatus = newobj.getString("tag_status");
                // The post's user_id is read but not stored; the read still throws if the key is
                // missing.
                newobj.getString("user_id");
                album.userName = newobj.getString("user_name");

                // Posts with an empty image are dropped. For example, five entries with one empty
                // "user_post" give four albums.
                if (!newobj.getString("user_post").equals("")) {
                    postsList.add(album);
                }
            }

            if (postsList.size() > 0) {
                postRecyclerView.setVisibility(View.VISIBLE);
            }

            showPosts(postsList);
            // Counts raw entries, not filtered ones. Four entries with one empty image show three
            // posts and still reveal "view all".
            if (consumerPosts.length() > 3) {
                viewAllLayout.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {

        }

    }


    /**
     * Copies the given albums into a new feedPosts and binds a new adapter, replacing whatever the
     * grid showed before.
     */
    public final void showPosts(ArrayList<Album> sortedPosts) {
        feedPosts = new ArrayList<>();
        sortedPosts.size();
        // Always 0 because feedPosts was just created, so each album is inserted at index i in its
        // original order.
        int existingArraySize = feedPosts.size();

        for (int i = 0; i < sortedPosts.size(); i++) {
            Album postData = sortedPosts.get(i);
            int totalLength = existingArraySize + i;
            feedPosts.add(totalLength, postData);
        }

        try {
            // Any adapter construction error is swallowed, leaving the previous adapter in place.
            postAdapter = new ProfileItemAdapter(this, feedPosts);
            postRecyclerView.setAdapter(postAdapter);
        } catch (Exception e) {

        }


    }


    //For displaying Navigation bar below
    public final void setupHeader() {
        // Sets the navigation bar up against the content root and then colours the header_home
        // background.
        NavBar navBar = new NavBar();
        navBar.setupNavBar(this, findViewById(android.R.id.content));
        headerLayout = (LinearLayout) findViewById(R.id.header_home);
        headerHelper = new LayoutColorHelper(this);
        headerHelper.setDefaultBackground(headerLayout);
    }

    /**
     * Fetches the unread notification count for the stored user id and saves it in preferences for
     * onStart's badge.
     */
    public class NotificationCountTask extends AsyncTask<String, String, String> {
        /**
         * Holds the last raw reply and starts as "".
         */
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // Runs off the main thread and reads user_id from preferences at run time, not from
            // the userId field.
            response = apiClient.fetchUserData(ApiUrls.counterUrl, userPrefs.preferences.getString("user_id", ""));
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // A reply containing "JSONException" is ignored. A null reply throws here and is
                // caught by the outer empty catch.
                if (result.contains("JSONException")) {

                } else {
                    try {

                        JSONObject jsonObject = new JSONObject(result);

                        jsonObject.toString();

                        if (jsonObject.has("success")) {
                            notificationSuccess = jsonObject.getString("success");
                        }

                        // On success, the counter and the thumbnail are saved under "noti_count"
                        // and "timthumb", and the badge text is updated right away.
                        if (notificationSuccess.equals("1")) {
                            userPrefs.editor.putString("noti_count", jsonObject.getString("counter"));
                            userPrefs.editor.commit();
                            userPrefs.editor.putString("timthumb", jsonObject.getString("thumbnail_image"));
                            userPrefs.editor.commit();
                            notiNumberText.setText(jsonObject.getString("counter"));
                        } else {
                            // Any other code clears the count, so the next onStart hides the
                            // badge.
                            userPrefs.editor.putString("noti_count", "");
                            userPrefs.editor.commit();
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
