/*
 * Shows a service provider's company profile: onCreate picks a layout by screen diagonal, binds
 * views and click listeners, and then calls loadProfile. When online, loadProfile posts a form
 * request through ProfileLoadTask. Its onPostExecute may cache the raw JSON in LocalDataPrefs
 * under the profile's user id, then hands it to populateProfile. When offline, loadProfile replays
 * that cached JSON instead. populateProfile fills the counts, follow state, rating, services and
 * albums, and appendAlbums feeds the albums to the gallery RecyclerView. FollowToggleTask updates
 * followStatus and the follow button from the server's reply, and both tasks dismiss the shared
 * progressDialog when they finish.
 */
package com.synerio.app.synerio.company;

import android.app.Dialog;
import android.content.Intent;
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
import app.adapter.SpProfileAdapter;
import app.model.Album;
import app.model.KeyValue;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.DemoScreenPrefs;
import app.ui.dialog.LoadingDialog;
import app.dialog.prefs.TutorialDialogs;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import ui.navbar.listeners.NavBar;
import app.company.clicks.DismissDialogClickListener;
import app.company.clicks.RefreshWhenOnlineClickListener;
import app.company.clicks.OpenSuggestedProfile3ClickListener;
import app.company.clicks.OpenNotificationsClickListener;
import app.company.clicks.OpenSuggestedProfile4ClickListener;
import app.company.clicks.OpenHomeFeedClickListener;
import app.company.clicks.OpenSuggestedProfile5ClickListener;
import app.company.clicks.ValidateVisitThenHomeClickListener;
import app.company.clicks.OpenReviewsClickListener;
import app.company.clicks.OpenSuggestedProfile0ClickListener;
import app.company.clicks.OpenFollowersClickListener;
import app.company.clicks.OpenSuggestedProfile1ClickListener;
import app.company.clicks.OpenFollowingClickListener;
import app.company.clicks.OpenSuggestedProfile2ClickListener;
import app.company.clicks.FollowToggleClickListener;
import app.company.clicks.ProfileViewAllSpClickListener;
import app.company.clicks.ProfileEditProviderClickListener;
import app.company.clicks.ProfileServicesClickListener;
import app.company.clicks.ProfileRefreshListener;
import app.company.clicks.ProfileServicesOpenClickListener;
import app.company.clicks.ProfileContactInfoClickListener;
import app.company.clicks.ProfileChatClickListener;
import app.company.clicks.ProfileTagsClickListener;
import app.company.clicks.ProfileCategoriesClickListener;
import app.company.clicks.ProfileCustomersClickListener;
import app.company.clicks.ProfileNoOpClickListener;
import app.company.clicks.ProfileAlbumPicClickListener;
import app.company.clicks.AlbumClick1Listener;
import app.company.clicks.AlbumClick2Listener;
import app.company.clicks.HideViewClickListener;
import app.company.clicks.AlbumClick3Listener;
import app.company.clicks.AlbumClick4Listener;
import app.company.clicks.AlbumClick5Listener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The many public fields are shared with the click, refresh and dismiss listener classes, each of
 * which receives this activity in its constructor.
 */
public class Comapny_Profile_Without_Login extends AppCompatActivity {

    /**
     * profileUserId comes from the launching intent's "user_id" extra and keys both the request
     * and the offline cache. ownerUserId is the id echoed back in the response. customerId and
     * loginType are recomputed on every loadProfile call. followStatus holds "0" (not following)
     * or another value (following).
     */
    public String profileUserId, pendingTitle, totalRating,
            profileImageUrl, customerId, loginType,
            pendingMessage, requestParams, lastRequestId, userNameValue, companyNameValue, customerTotal,
            followStatus, ownerUserId, reviewCountValue, followerCountValue, followingCountValue,
            postCountValue, userType;

    /**
     * Icon-font views: fefres_menu_back is the back control in the header, and ratingIcon shows a
     * star glyph chosen from totalRating.
     */
    public fontview fefres_menu_back, ratingIcon;
    public TextView customerCountView,
            viewAllService, firstService, secondService, ratingText,
            userNameView, companyNameView,
            customersText, followText, postCountView, followersCountView,
            followingCountView, reviewsCountView, notificationCountView;

    /**
     * Captions under the six gallery slots; each one opens the suggested profile at its own index
     * (0 to 5).
     */
    public TextView firstImageName, secondImageName, thirdImageName,
            fourthImageName, fifthImageName, sixthImageName;

    public LinearLayout reviewLayout, offlineModeLayout, imagesetLayout,
            serviceIconLayout,
            followersLayout, followingLayout, followLayout, recyclerLayout, firstImagesetLayout, secondImagesetLayout,
            contactInfoLayout, chatIconLayout, categoryListIconLayout, tagsIconLayout, closeOfflineButton,
            firstServiceLayout, secondServiceLayout, servicesIconLayout, customersLayout, viewAllLayout;

    public ImageView profileImage,
            firstImage, secondImage, thirdImage, fourthImage, fifthImage,
            sixthImage, followImage, headerTitle;

    public RelativeLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout,
            sixthLayout, notificationLayout, editIcon;

    /**
     * A single loading dialog, shown by loadProfile and dismissed by both tasks' onPostExecute
     * through its dialog field.
     */
    public LoadingDialog progressDialog;

    /**
     * Service name and price pairs parsed from the response. populateProfile appends to this list
     * and never clears it, and only two rows of it are ever shown.
     */
    public ArrayList<KeyValue> services = new ArrayList<>();

    /**
     * Backing list for galleryAdapter. appendAlbums adds to its end and then rebuilds the adapter
     * over the whole list.
     */
    public ArrayList<Album> galleryItems = new ArrayList<>();

    public GridLayoutManager layoutManager;
    /**
     * Raw "albums" array from the last populateProfile; appendAlbums reads its length to decide
     * whether to show "view all", so it must be set before appendAlbums runs.
     */
    public JSONArray albumsArray;
    public RecyclerView recyclerView;
    public SpProfileAdapter galleryAdapter;
    public GcmSettingPrefs session;
    public LocalDataPrefs storage;
    /**
     * Albums parsed from the most recent response only, as opposed to galleryItems, which holds
     * everything appended so far.
     */
    public ArrayList<Album> albumList;
    public FollowToggleTask followTask;
    public ProfileLoadTask profileTask;
    public Animation fabScaleDownAnimation;

    public RelativeLayout noConnectionLayout;
    public LinearLayout profileMainLayout;

    public SwipeRefreshLayout swipeRefresh;
    public TutorialDialogs tutorialHelper;
    public DemoScreenPrefs tutorialPrefs;

    /**
     * Setup order matters here: every view and listener is bound before loadProfile runs, because
     * both the network callback and the offline path write straight into these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Diagonal in inches picks one of three layouts. For example, 7.0 falls in [6.5, 9.0) and
        // gets the large layout, 10.1 gets xlarge, and 5.5 gets the default. Both branches lock
        // portrait orientation.
        double screenInches = ScreenMetrics.getScreenDiagonal(this);

        int layoutResId=0;
        if (screenInches >= 6.5 && screenInches < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutResId = R.layout.company_profile_without_login_large;
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenInches >= 9.0){
                layoutResId = R.layout.company_profile_without_login_xlarge;
            }else {
                layoutResId = R.layout.company_profile_without_login;
            }
        }

        setContentView(layoutResId);
        // Entry transition for this activity; onPause sets the matching exit pair.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        AnimationUtils.loadAnimation(this, R.anim.pulse);

        session = new GcmSettingPrefs(this);
        progressDialog = new LoadingDialog(Comapny_Profile_Without_Login.this);
        // userType drives how loadProfile fills customer_id and login_type; it is an empty string
        // if it was never stored.
        userType = session.prefs.getString("userType", "");

        Intent intent = getIntent();
        profileUserId = intent.getStringExtra("user_id");

        storage = new LocalDataPrefs(Comapny_Profile_Without_Login.this);

        double screenInches11 = ScreenMetrics.getScreenDiagonal(this);
        tutorialPrefs = new DemoScreenPrefs(this);
        String tutorialSeen = tutorialPrefs.prefs.getString("company_profile__wl_tutorial", "");

        // The tutorial runs only when the seen flag is not "true" and the diagonal is below 6.5.
        // Any diagonal of 6.5 or more satisfies one of the last two tests, so tablets never see
        // it.
        if (tutorialSeen.equals("true") || (screenInches11 >= 6.5 && screenInches11 < 9.0) || screenInches11 >= 9.0) {

        }else {
            tutorialHelper = new TutorialDialogs(this);
            tutorialHelper.showTutorial("company_profile_wl_screen");
        }

        profileImage = (ImageView) findViewById(R.id.profile_image);
        firstImage = (ImageView) findViewById(R.id.image_first);
        secondImage = (ImageView) findViewById(R.id.image_second);
        thirdImage = (ImageView) findViewById(R.id.image_third);
        fourthImage = (ImageView) findViewById(R.id.image_fourth);
        fifthImage = (ImageView) findViewById(R.id.image_fifth);
        sixthImage = (ImageView) findViewById(R.id.image_sixth);
        followImage = (ImageView) findViewById(R.id.follow_image);


        // The profile picture gets its own listener; the six gallery images below are wired by
        // position, with the first using a different listener class from slots two to six.
        profileImage.setOnClickListener(new ProfileNoOpClickListener(this));

        firstImage.setOnClickListener(new ProfileAlbumPicClickListener(this));

        secondImage.setOnClickListener(new AlbumClick1Listener(this));

        thirdImage.setOnClickListener(new AlbumClick2Listener(this));

        fourthImage.setOnClickListener(new AlbumClick3Listener(this));

        fifthImage.setOnClickListener(new AlbumClick4Listener(this));

        sixthImage.setOnClickListener(new AlbumClick5Listener(this));

        // FIT_XY stretches each album thumbnail to fill its slot exactly, ignoring aspect ratio,
        // so all six cells line up.
        firstImage.setScaleType(ImageView.ScaleType.FIT_XY);
        secondImage.setScaleType(ImageView.ScaleType.FIT_XY);
        thirdImage.setScaleType(ImageView.ScaleType.FIT_XY);
        fourthImage.setScaleType(ImageView.ScaleType.FIT_XY);
        fifthImage.setScaleType(ImageView.ScaleType.FIT_XY);
        sixthImage.setScaleType(ImageView.ScaleType.FIT_XY);

        firstImageName = (TextView) findViewById(R.id.image_first_name);
        secondImageName = (TextView) findViewById(R.id.image_second_name);
        thirdImageName = (TextView) findViewById(R.id.image_third_name);
        fourthImageName = (TextView) findViewById(R.id.image_fourth_name);
        fifthImageName = (TextView) findViewById(R.id.image_fifth_name);
        sixthImageName = (TextView) findViewById(R.id.image_sixth_name);

        viewAllService = (TextView) findViewById(R.id.view_all_service);
        // Cleared until services arrive; populateProfile sets "View All" only when at least one
        // service is present.
        viewAllService.setText("");
        TextView firstRateView = (TextView) findViewById(R.id.first_rate);
        TextView secondRateView = (TextView) findViewById(R.id.second_rate);
        userNameView = (TextView) findViewById(R.id.user_name);
        customerCountView = (TextView) findViewById(R.id.customer_count);
        companyNameView = (TextView) findViewById(R.id.company_name);
        customersText = (TextView) findViewById(R.id.customers_txt);
        followText = (TextView) findViewById(R.id.follow_txt);
        postCountView = (TextView) findViewById(R.id.post_number);
        followersCountView = (TextView) findViewById(R.id.followers_number);
        followingCountView = (TextView) findViewById(R.id.following_number);
        reviewsCountView = (TextView) findViewById(R.id.reviews_number);


        firstService = (TextView) findViewById(R.id.first_service);
        secondService = (TextView) findViewById(R.id.second_service);

        ratingText =(TextView) findViewById(R.id.rating_txt);

        // Typefaces are loaded from the app's assets folder by file name; createFromAsset fails at
        // runtime if a file is absent, so these names must match the packaged fonts.
        String fontPath = "QTDoghausLight Regular.ttf";
        Typeface tfSemibold1 = Typeface.createFromAsset(getAssets(), fontPath);

        String fontPath3 = "OpenSans-Light.ttf";
        Typeface tfSemibold3 = Typeface.createFromAsset(getAssets(), fontPath3);

        userNameView.setTypeface(tfSemibold1, Typeface.BOLD);
        companyNameView.setTypeface(tfSemibold1, Typeface.BOLD);
        customerCountView.setTypeface(tfSemibold1, Typeface.BOLD);
        customersText.setTypeface(tfSemibold3, Typeface.NORMAL);
        followText.setTypeface(tfSemibold3, Typeface.NORMAL);

        // Each caption listener is bound to a fixed slot index, so the order of slots here must
        // match the order in which those listeners pick suggested profiles.
        firstImageName.setOnClickListener(new OpenSuggestedProfile0ClickListener(this));
        secondImageName.setOnClickListener(new OpenSuggestedProfile1ClickListener(this));
        thirdImageName.setOnClickListener(new OpenSuggestedProfile2ClickListener(this));
        fourthImageName.setOnClickListener(new OpenSuggestedProfile3ClickListener(this));
        fifthImageName.setOnClickListener(new OpenSuggestedProfile4ClickListener(this));
        sixthImageName.setOnClickListener(new OpenSuggestedProfile5ClickListener(this));

        recyclerLayout = (LinearLayout) findViewById(R.id.recycler_layout);
        LinearLayout footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
        viewAllLayout = (LinearLayout) findViewById(R.id.view_all_items);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        servicesIconLayout = (LinearLayout) findViewById(R.id.services_icon);

        contactInfoLayout = (LinearLayout) findViewById(R.id.contact_info);
        chatIconLayout = (LinearLayout) findViewById(R.id.chat_icon);
        tagsIconLayout = (LinearLayout) findViewById(R.id.tags_icon);
        categoryListIconLayout = (LinearLayout) findViewById(R.id.category_list_icon);

        customersLayout = (LinearLayout) findViewById(R.id.customers_layout);
        imagesetLayout = (LinearLayout) findViewById(R.id.imageset_layout);
        followLayout = (LinearLayout) findViewById(R.id.follow_layout);
        serviceIconLayout = (LinearLayout) findViewById(R.id.service_layout_icon);
        followersLayout = (LinearLayout) findViewById(R.id.followers_layout);
        followingLayout = (LinearLayout) findViewById(R.id.following_layout);

        firstServiceLayout = (LinearLayout) findViewById(R.id.first_service_layout);
        secondServiceLayout = (LinearLayout) findViewById(R.id.second_service_layout);

        // INVISIBLE, not GONE, keeps the two service rows' space reserved so the layout does not
        // jump when populateProfile reveals them.
        firstServiceLayout.setVisibility(View.INVISIBLE);
        secondServiceLayout.setVisibility(View.INVISIBLE);

        viewAllLayout.setVisibility(View.GONE);
        imagesetLayout.setVisibility(View.GONE);

        profileMainLayout = (LinearLayout) findViewById(R.id.profile_main_layout);
        // The main profile body stays hidden until populateProfile has data, either live or
        // cached, so a half-empty screen is never shown.
        profileMainLayout.setVisibility(View.GONE);

        editIcon = (RelativeLayout) findViewById(R.id.edit_icon);

        reviewLayout.setOnClickListener(new OpenReviewsClickListener(this));
        followersLayout.setOnClickListener(new OpenFollowersClickListener(this));
        followingLayout.setOnClickListener(new OpenFollowingClickListener(this));
        followLayout.setOnClickListener(new FollowToggleClickListener(this));

        viewAllLayout.setOnClickListener(new ProfileViewAllSpClickListener(this));
        editIcon.setOnClickListener(new ProfileEditProviderClickListener(this));

        servicesIconLayout.setOnClickListener(new ProfileServicesClickListener(this));
        serviceIconLayout.setOnClickListener(new ProfileServicesOpenClickListener(this));
        contactInfoLayout.setOnClickListener(new ProfileContactInfoClickListener(this));
        chatIconLayout.setOnClickListener(new ProfileChatClickListener(this));
        tagsIconLayout.setOnClickListener(new ProfileTagsClickListener(this));
        categoryListIconLayout.setOnClickListener(new ProfileCategoriesClickListener(this));

        customersLayout.setOnClickListener(new ProfileCustomersClickListener(this));

        // Bottom padding keeps the gallery clear of the footer. Devices of 6.5 inches or more get
        // 70dp and smaller ones 60dp, converted to pixels with rounding. At density 2.0, 70
        // becomes 70*2+0.5 = 140.5, which truncates to 140px; at density 1.5, 60 becomes 90.5,
        // which gives 90px.
        double screenInches1 = ScreenMetrics.getScreenDiagonal(this);
        int padding_in_dp = 0;
        if (screenInches1 >= 6.5 && screenInches1 < 9.0) {
            final float scale = getResources().getDisplayMetrics().density;
            padding_in_dp = (int) (70 * scale + 0.5f);
        }else {
            if (screenInches1 >= 9.0){
                final float scale = getResources().getDisplayMetrics().density;
                padding_in_dp = (int) (70 * scale + 0.5f);
            }
            else{
                final float scale = getResources().getDisplayMetrics().density;
                padding_in_dp = (int) (60 * scale + 0.5f);
            }
        }
        recyclerLayout.setPadding(0, 0, 0, padding_in_dp);

        fefres_menu_back = (fontview) findViewById(R.id.back_img);
        String fontPath1 = "QTDoghausLight Regular.ttf";
        Typeface tfSemibold = Typeface.createFromAsset(getAssets(), fontPath1);

        headerTitle = (ImageView) findViewById(R.id.header_title);
        headerTitle.setOnClickListener(new OpenHomeFeedClickListener(this));

        fefres_menu_back.setOnClickListener(new ValidateVisitThenHomeClickListener(this));

        firstLayout = (RelativeLayout) findViewById(R.id.first_layout);
        secondLayout = (RelativeLayout) findViewById(R.id.second_layout);
        thirdLayout = (RelativeLayout) findViewById(R.id.third_layout);
        fourthLayout = (RelativeLayout) findViewById(R.id.fourth_layout);
        fifthLayout = (RelativeLayout) findViewById(R.id.fifth_layout);
        sixthLayout = (RelativeLayout) findViewById(R.id.sixth_layout);

        firstImagesetLayout = (LinearLayout) findViewById(R.id.first_imageset_layout);
        secondImagesetLayout = (LinearLayout) findViewById(R.id.second_imageset_layout);

        firstLayout.setVisibility(View.INVISIBLE);
        secondLayout.setVisibility(View.INVISIBLE);
        thirdLayout.setVisibility(View.INVISIBLE);
        fourthLayout.setVisibility(View.INVISIBLE);
        fifthLayout.setVisibility(View.INVISIBLE);
        sixthLayout.setVisibility(View.INVISIBLE);

        firstImagesetLayout.setVisibility(View.GONE);
        secondImagesetLayout.setVisibility(View.GONE);

        notificationCountView = (TextView) findViewById(R.id.noti_number);
        notificationLayout = (RelativeLayout) findViewById(R.id.notification_layout);

        notificationLayout.setOnClickListener(new OpenNotificationsClickListener(this));

        // The unread notification count is shown exactly as stored in the session prefs, and is an
        // empty badge when nothing has been saved.
        String notiCoutn = session.prefs.getString("noti_count", "");
        notificationCountView.setText(notiCoutn);

        ratingIcon = (fontview) findViewById(R.id.rating);
        fabScaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        // INVISIBLE until loadProfile falls back to cached data; the close button hides it again.
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = (LinearLayout) findViewById(R.id.close_offline);

        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        // Shown only when there is no connection and no cached copy for this profile; its retry
        // text re-runs the load when the device is back online.
        noConnectionLayout.setVisibility(View.GONE);
        TextView retryText = (TextView) findViewById(R.id.retry);

        closeOfflineButton.setOnClickListener(new HideViewClickListener(this));
        retryText.setOnClickListener(new RefreshWhenOnlineClickListener(this));

        // onStart calls this again, so the nav bar is rebuilt both on first creation and whenever
        // the activity returns to the foreground.
        setupHeader();

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // Hidden until populateProfile succeeds; pulling it invokes ProfileRefreshListener with
        // this activity.
        swipeRefresh.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(new ProfileRefreshListener(this));

        // Configure the refreshing colors
        swipeRefresh.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Recycler view for Gallery
        recyclerView = (RecyclerView)findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        // Three-column grid; orientation 1 is RecyclerView.VERTICAL, so rows of three scroll
        // downward. The list stays GONE until appendAlbums receives at least one album.
        layoutManager = new GridLayoutManager(this,3);
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setVisibility(View.GONE);

        loadProfile();
    }

    /**
     * Static helper that builds a full-screen translucent dialog anchored to the bottom with a 75%
     * dim behind it, shows text in its title, and dismisses it through the got_it button.
     */
    public static void showMessageDialog(Comapny_Profile_Without_Login context, String text) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // requestWindowFeature must come before setContentView, or Android throws; the window
        // attributes above can be set in any order relative to it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View layout = inflater.inflate(R.layout.snakbar_bottom, null);
        dialog.setContentView(layout);
        TextView donetView = (TextView) layout.findViewById(R.id.got_it);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(text);

        donetView.setOnClickListener(new DismissDialogClickListener(context, text, dialog));
        // If the activity's window is already gone when this runs, show() throws
        // BadTokenException. That is swallowed so a late error message cannot crash the app.
        try {
            dialog.show();
        }
        catch (WindowManager.BadTokenException e) { /* can't do anything about it */ }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //get profile
    public final void loadProfile() {

        // The cache is read before the branch but only used when offline. It holds the last
        // successful raw response for this profile id, or an empty string.
        boolean connected = NetworkUtils.isConnected(this);
        String cached = storage.getPref(profileUserId, "");
        if (connected) {
            // start loading animation
            progressDialog.show();

            customerId = session.prefs.getString("user_id", "");
            // Builds the identity fields sent with the request. A userType of "0" sends the stored
            // user_id with login_type "0". A userType of "1" sends an empty customer_id, with
            // login_type "1" only when viewing one's own profile. Anything else sends both empty.
            // For example, a type "1" user viewing profile 42 that is their own sends
            // "user_id=42&customer_id=&login_type=1".
            if (userType.equals("0")){
                customerId = session.prefs.getString("user_id", "");
                loginType = "0";
            }else if (userType.equals("1")){
                if (profileUserId.equals(customerId)){
                    customerId = "";
                    loginType = "1";
                }else {
                    customerId = "";
                    loginType = "";
                }
            }else {
                customerId = "";
                loginType = "";
            }

            requestParams = new StringBuilder("user_id=").append(profileUserId)
                    .append("&customer_id=")
                    .append(customerId).append("&login_type=").append(loginType).toString();

            // Runs on AsyncTask's background thread; results are applied in onPostExecute on the
            // main thread.
            profileTask = new ProfileLoadTask(ApiUrls.spProfileDetailUrl, requestParams);
            profileTask.execute();
        } else {
            // With no connection, the offline banner plus cached data is preferred over the blank
            // no-connection screen. A corrupt cached string that fails to parse is ignored,
            // leaving the body hidden.
            if (cached.equals("")){
                noConnectionLayout.setVisibility(View.VISIBLE);
            }else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    populateProfile(new JSONObject(cached));
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * One-shot POST of requestParams to requestUrl; an AsyncTask instance cannot be executed
     * twice, so loadProfile creates a new one per load.
     */
    public class ProfileLoadTask extends AsyncTask {

        public String requestUrl;
        public String requestParams;

        public ProfileLoadTask(String url, String params) {
            requestUrl = url;
            requestParams = params;
        }

        @Override
        public Object doInBackground(Object[] params) {

            String response = null;
            try {

                JsonPostClient client = new JsonPostClient(requestUrl, requestParams);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }catch (Exception ex) {
                ex.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(Object result) {

            String serverResponse = (String) result;
            super.onPostExecute(serverResponse);

            // The dialog is dismissed before any parsing, so it closes whether the request
            // succeeded, failed or returned bad JSON.
            progressDialog.dialog.dismiss();
            String message = null;
            try {

                // A response containing "DOCTYPE" is taken to be an HTML error page and is never
                // parsed as JSON. When the request failed, the result is null and the same
                // error message is shown.
                if(serverResponse == null || serverResponse.contains("DOCTYPE")){
                    message = getResources().getString(R.string.something_went);
                    showMessageDialog(Comapny_Profile_Without_Login.this, message);
                }else {
                    JSONObject jsonObjectMain = new JSONObject(serverResponse);
                    jsonObjectMain.toString();
                    String success = jsonObjectMain.getString("success");
                    // Only a "success" value of "1" populates the screen. The raw text is cached
                    // for offline use only when the "storage" preference in the same
                    // LocalDataPrefs is "1", and it is saved before populating, so a later parse
                    // failure in populateProfile still leaves a cached copy.
                    if (success.equals("1")) {
                        if (storage.prefs.getString("storage", "").equals("1")){
                            storage.savePref(profileUserId, serverResponse);
                        }

                        populateProfile(jsonObjectMain);
                    } else {
                        showMessageDialog(Comapny_Profile_Without_Login.this, "No Information available !");
                    }
                }
            }catch (Exception exx){

            }
        }
    }

    /**
     * Makes the body visible first, then reads fields in order. A missing key throws JSONException
     * into the empty catch, so everything already set stays on screen and later sections, such as
     * services or albums, are skipped.
     */
    public final void populateProfile(JSONObject jsonObjectMain) {

        try {

            profileMainLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.GONE);

            ownerUserId = jsonObjectMain.getString("user_id");
            userNameValue = jsonObjectMain.getString("user_name");
            companyNameValue = jsonObjectMain.getString("company_name");
            totalRating = jsonObjectMain.getString("total_rating");
            followStatus = jsonObjectMain.getString("follow_status");

            // Follow state "0" only swaps in the follow icon and leaves the label as laid out; any
            // other value switches both the label and the icon to unfollow.
            if (followStatus.equals("0")){
                followImage.setBackgroundResource(R.drawable.follow_icon);
            }else {
                followText.setText(getResources().getString(R.string.unfollow));
                followImage.setBackgroundResource(R.drawable.unfollow);
            }

            userNameView.setText(userNameValue);
            companyNameView.setText(companyNameValue);

            // Star choice: an empty rating gets the full_start glyph, exactly "5.0" gets
            // fill_start, and any other value, such as "4.5" or "5", gets the half star.
            if (totalRating.equals("")) {
                ratingIcon.setText(getResources().getString(R.string.full_start));
            }else {
                if (totalRating.equals("5.0")) {
                    ratingIcon.setText(getResources().getString(R.string.fill_start));
                }else {
                    ratingIcon.setText(getResources().getString(R.string.half_star));
                }
            }

            ratingText.setText(totalRating);
            followerCountValue = jsonObjectMain.getString("total_follower");
            reviewCountValue = jsonObjectMain.getString("total_reviews");
            followingCountValue = jsonObjectMain.getString("total_following");
            postCountValue = jsonObjectMain.getString("total_post");
            customerTotal = jsonObjectMain.getString("totalcustomer");

            // Pluralises the customer label: "1" gives "1 Customer", "12" gives "12 Customers",
            // and an empty value leaves the view's existing text.
            if (!customerTotal.equals("")) {
                if (customerTotal.equals("1")) {
                    customerCountView.setText(customerTotal + " Customer");
                } else {
                    customerCountView.setText(customerTotal + " Customers");
                }
            }

            postCountView.setText(postCountValue);
            followersCountView.setText(followerCountValue);
            followingCountView.setText(followingCountValue);
            reviewsCountView.setText(reviewCountValue);

            profileImageUrl = jsonObjectMain.getString("profile_image");
            // Glide loads the image asynchronously, showing the placeholder meanwhile, and caches
            // both the original and the resized image on disk.
            Glide.with(Comapny_Profile_Without_Login.this).load(profileImageUrl).placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);

            JSONArray itemsArray = jsonObjectMain.getJSONArray("services");
            for (int i = 0; i < itemsArray.length(); i++) {
                KeyValue primiumItem = new KeyValue();
                JSONObject catsObjects = itemsArray.getJSONObject(i);
                primiumItem.key = catsObjects.getString("service_Name");
                primiumItem.value = catsObjects.getString("service_Price");
                services.add(primiumItem);
            }

            // Only two rows exist. With one service, only the first row shows. With more, every
            // index from 1 on writes to the second row, so it ends with the last entry: for three
            // services, row one shows entry 0 and row two shows entry 2. Each row reads as "name
            // $price".
            if (services.size() == 1) {
                viewAllService.setText("View All");
                firstServiceLayout.setVisibility(View.VISIBLE);
                secondServiceLayout.setVisibility(View.INVISIBLE);

                for (int i = 0; i < services.size(); i++) {
                    KeyValue keyValue = services.get(i);
                    if (i == 0) {
                        firstService.setText(keyValue.key + "  $" + keyValue.value);
                    } else {
                        secondService.setText(keyValue.key + "  $" + keyValue.value);
                    }
                }
            } else if (services.size() > 1) {
                viewAllService.setText("View All");

                firstServiceLayout.setVisibility(View.VISIBLE);
                secondServiceLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < services.size(); i++) {
                    KeyValue keyValue = services.get(i);
                    if (i == 0) {
                        firstService.setText(keyValue.key + "  $" + keyValue.value);
                    } else {
                        secondService.setText(keyValue.key + "  $" + keyValue.value);
                    }
                }

            }

            // Each album keeps the poster's id and name, image URL, album id, average rating and
            // tag status; a missing key aborts the loop and nothing is appended.
            albumsArray = jsonObjectMain.getJSONArray("albums");
            albumList = new ArrayList<Album>();
            for (int i = 0; i < albumsArray.length(); i++) {
                Album album = new Album();
                JSONObject catsObjects = albumsArray.getJSONObject(i);

                album.userId = catsObjects.getString("user_id");
                album.postImage = catsObjects.getString("post_image");
                album.albumId = catsObjects.getString("album_id");
                album.userName = catsObjects.getString("user_Name");
                album.avgRating = catsObjects.getString("avg_rating");
                catsObjects.getString("post_sign");
                album.tagStatus = catsObjects.getString("tag_status");

                albumList.add(album);
            }
            appendAlbums(albumList);
        }catch (Exception exx){

        }
    }

    /**
     * Appends items after the existing gallery entries, because index i+listSize is always the
     * current end of the list. It then builds a new adapter over the full list rather than
     * notifying the old one.
     */
    public final void appendAlbums(ArrayList<Album> items) {

        // An empty batch leaves the gallery's visibility as it was.
        if (items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        int itemsLength = items.size();
        int listSize = galleryItems.size();

        for (int i = 0; i < items.size(); i++) {
            Album item = items.get(i);
            galleryItems.add(i+listSize, item);
        }

        try {
            galleryAdapter = new SpProfileAdapter(this, galleryItems);
            recyclerView.setAdapter(galleryAdapter);

        }catch (Exception ex){

        }

        // The "view all" link depends on the size of the latest albumsArray, not on galleryItems.
        // For example, four albums in the response shows it, while three does not.
        if (albumsArray.length() > 3) {
            viewAllLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a follow or unfollow request and updates followStatus and the follow button from the
     * reply; it shares progressDialog with ProfileLoadTask.
     */
    public class FollowToggleTask extends AsyncTask {

        public String requestUrl;
        public String requestParams;

        public FollowToggleTask(String url, String params) {
            requestUrl = url;
            requestParams = params;
        }

        @Override
        public Object doInBackground(Object[] params) {

            // As in ProfileLoadTask, a failed send is logged and yields null.
            String response = null;
            try {

                JsonPostClient client = new JsonPostClient(requestUrl, requestParams);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";

                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }catch (Exception ex) {
                ex.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(Object result) {

            String serverResponse = (String) result;
            super.onPostExecute(serverResponse);

            // Dismissed unconditionally before parsing, so a failed toggle still closes the
            // dialog.
            progressDialog.dialog.dismiss();

            try {

                // A null or non-JSON reply throws here into the empty catch, leaving followStatus
                // and the button unchanged.
                JSONObject jsonObjectMain = new JSONObject(serverResponse);
                jsonObjectMain.toString();

                String success = jsonObjectMain.getString("success");
                if (success.equals("1")) {
                    // followLayout is re-enabled only on a successful reply.
                    followLayout.setEnabled(true);

                    String followMessage = jsonObjectMain.getString("message");
                    // The new state comes from the reply text: a message containing "unfollowed"
                    // means the viewer is no longer following, and any other successful message is
                    // treated as now following.
                    if (followMessage.contains("unfollowed")) {
                        followStatus = "0";
                        followText.setText(getResources().getString(R.string.follow));
                        followImage.setBackgroundResource(R.drawable.follow_icon);
                    }else {
                        followStatus = "1";
                        followText.setText(getResources().getString(R.string.unfollow));
                        followImage.setBackgroundResource(R.drawable.unfollow);
                    }
                }
            }catch (Exception exx){
            }
        }
    }

    /**
     * NavBar wires the shared header and navigation controls against this activity's root content
     * view.
     */
    public final void setupHeader() {

        NavBar navBar = new NavBar();
        navBar.setupNavBar(Comapny_Profile_Without_Login.this, findViewById(android.R.id.content));

        LinearLayout whySyneRioIcon = (LinearLayout) findViewById(R.id.header_home);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the exit transition when the activity leaves the foreground, pairing with the open
        // animation chosen in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebuilds the header each time the activity becomes visible again.
        setupHeader();
    }

}
