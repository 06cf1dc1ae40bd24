/*
 * Shows a company's profile screen: counters, rating, up to two service rows and an album grid,
 * filled either from a network reply or from a cached copy of that reply. onCreate picks a layout
 * by screen size, binds the views and attaches listeners, then calls loadCompanyData. When online,
 * fetchCompanyData builds the shared request body and starts CompanyProfileTask, whose reply goes
 * to populateProfile and then populateAlbums. NotificationCountTask stores the unread count in
 * preferences, and onStart shows it. IsUserPostChecker reuses the same request body, so it must
 * run after fetchCompanyData has set it.
 */
package com.synerio.app.synerio.company;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import app.api.ApiClient;
import app.config.ApiUrls;
import app.adapter.SpProfileAdapter;
import app.dialog.prefs.TutorialDialogs;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.model.Album;
import app.model.KeyValue;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.ui.dialog.LoadingDialog;
import ui.navbar.listeners.NavBar;
import c.m.a.a.theme.LayoutColorHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.company.clicks.ContactInfoClickListener;
import app.company.clicks.OpenAlbumPicViewer0ClickListener;
import app.company.clicks.OpenAlbumPicViewer1ClickListener;
import app.company.clicks.OpenAlbumPicViewer2ClickListener;
import app.company.clicks.OpenAlbumPicViewer3ClickListener;
import app.company.clicks.OpenAlbumPicViewer4ClickListener;
import app.company.clicks.OpenAlbumPicViewer5ClickListener;
import app.company.clicks.OpenCustomerListClickListener;
import app.company.clicks.CompanyProfileTouchListener;
import app.company.clicks.CompanyHideAnimationClickListener;
import app.company.clicks.CompanyProfileDialogConfirmListener;
import app.company.clicks.CompanyProfileDismissListener;
import app.company.clicks.CompanyProfilePendingPostsListener;
import app.company.clicks.CompanyProfileListItem3ClickListener;
import app.company.clicks.CompanyProfileLoadClickListener;
import app.company.clicks.CompanyProfileListItem4ClickListener;
import app.company.clicks.CompanyProfileNotificationClickListener;
import app.company.clicks.CompanyProfileListItem5ClickListener;
import app.company.clicks.CompanyProfileHomeNavigationListener;
import app.company.clicks.CompanyProfileFollowersClickListener;
import app.company.clicks.CompanyProfileActionButtonListener;
import app.company.clicks.CompanyProfileFollowingClickListener;
import app.company.clicks.CompanyProfileListItem0ClickListener;
import app.company.clicks.CompanyProfileReviewsClickListener;
import app.company.clicks.CompanyProfileListItem1ClickListener;
import app.company.clicks.CompanyProfileViewAllSpClickListener;
import app.company.clicks.CompanyProfileListItem2ClickListener;
import app.company.clicks.ServiceProviderEditListener;
import app.company.clicks.CompanyServicesLaunchListener;
import app.company.clicks.CompanyServicesOpenListener;
import app.company.clicks.CompanyRefreshListener;
import app.company.clicks.ChatWindowClickListener;
import app.company.clicks.TagsClickListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity holds all screen state in public fields so that the separate click and refresh
 * listener classes, each built with this activity, can read and change it.
 */
public class Company_Profile_New extends AppCompatActivity {

    public TextView customerCount;
    public RelativeLayout firstImageLayout, secondImageLayout, thridImageLayout, fourthImageLayout, fifthImageLayout, sixthImageLayout;
    public TextView firstImageName, SecondImageName, thirdImageName, fourthImageName, fifthImageName, sixthImageName;
    /**
     * Albums parsed from the latest profile JSON; populateProfile replaces this list on every fill
     * and passes it to populateAlbums.
     */
    public ArrayList<Album> albumPosts;
    public GcmSettingPrefs gcmSettingPrefs;
    public LoadingDialog pd;
    public ImageView firstImage, secondImage, thridImage, fourthImage, fifthImage, sixthImage;
    public TextView companyNames;

    public LinearLayout offlineModeLayout, closeOfflineModeLayout, firstImageLinearLayout, secondImageLinearLayout;
    public SharedPreferences sharedpreferences;

    public RelativeLayout noConnectionLayout,edit;
    public SharedPreferences.Editor editor;

    /**
     * Root view of the pending-posts dialog, set by showPendingPostsDialog each time it builds
     * that dialog.
     */
    public View mView;
    public String userId, companyAverageRating, totalPostCount, totalFollowerCount, totalFollowingCount, totalReviewCount, userImage;

    public LinearLayout firstLayout, secondLayout, viewAllItem, reviewLayout;
    public LinearLayout contactInfo, chatIcon, tagsIcon;
    public LinearLayout listItemLayoutFirst, listItemLayoutSecond, companyImageSetLayout, companyListIconLayout;
    public LinearLayout profileLayout;

    /**
     * The pending-posts dialog last built by showPendingPostsDialog, kept so the listeners handed
     * this activity can reach it.
     */
    public AlertDialog mAlertDialog;
    public RelativeLayout notification;

    /**
     * Raw "albums" array from the last profile JSON; populateAlbums reads its length to decide
     * whether to show "view all", so populateProfile must set it first.
     */
    public JSONArray companyImages;

    /**
     * Service name and price pairs from the last profile JSON, in server order; only the first and
     * the last entries reach the two visible rows.
     */
    public ArrayList<KeyValue> arrayList_CompanyServices;
    public String profileUserId, userType, loginType;
    public fontview back;

    public TextView companyName, postNumber, followers, following, reviews, services, rating, followersText, customersText;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public LinearLayout servicesLinearLayout;
    public RelativeLayout notificationCountLayout;
    public TextView notificationCount;

    public ImageView titleHeader;
    public TextView s1names, s2names;
    public String placeholderText, cachedValue;
    public LinearLayout headerHome;
    public LinearLayout serviceLayout;
    public ApiClient apiService;
    public Animation fabScaleDown;
    public TutorialDialogs tutorialDialogs;
    public DemoScreenPrefs demoScreenPrefs;
    /**
     * Holds the cached profile reply under "company_profile", which is read when offline and
     * written only when its "storage" entry is "1".
     */
    public LocalDataPrefs profileCache;
    public LayoutColorHelper dynamicHeaderBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // --------------------------------- To check the device has diagona 6.5 to 9 to set Large layout or Xlarge layout -----------------
        double diagonalInches = ScreenMetrics.getScreenDiagonal(this);
        // Layout is chosen by the screen diagonal in inches. For example, 7.0 selects the large
        // layout, 10.0 selects xlarge, and 5.5 falls through to the default. Portrait orientation
        // is forced in every branch.
        if (diagonalInches >= 6.5 && diagonalInches < 9) {
            // 6.5inch device or bigger
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.header_layout_new_large);
        } else if (diagonalInches >= 9) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.header_layout_new_xlarge);
        } else {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.header_layout_new);
    }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        this.gcmSettingPrefs = new GcmSettingPrefs(this);
        apiService = new ApiClient();

        pd = new LoadingDialog(this);

        // USER ID
        userId = gcmSettingPrefs.prefs.getString("user_id", "");
        userType = gcmSettingPrefs.prefs.getString("userType", "");

        // LOCAL STORAGE
        this.profileCache = new LocalDataPrefs(this);
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedpreferences.edit();
        diagonalInches = ScreenMetrics.getScreenDiagonal(this);
        //SHOW OVERLAY_MESSAGE ON FIRST LAUNCH
        demoScreenPrefs = new DemoScreenPrefs(this);
        // The tutorial appears only while "company_profile_tutorial" is not "true" and the
        // diagonal is under 6.5 inches, so screens that use the large or xlarge layout never see
        // it. For example, a 7-inch screen skips it.
        if (!demoScreenPrefs.prefs.getString("company_profile_tutorial", "").equals("true")) {
            if (!(diagonalInches >= 6.5 && diagonalInches < 9)) {
                if (!(diagonalInches >= 9)) {
                    this.tutorialDialogs = new TutorialDialogs(this);
                    this.tutorialDialogs.showTutorial("company_profile_screen");
                }
            }
        }

        profileImage = (ImageView) findViewById(R.id.profile_image);
        firstImage = (ImageView) findViewById(R.id.image_first);
        secondImage = (ImageView) findViewById(R.id.image_second);
        thridImage = (ImageView) findViewById(R.id.image_third);
        fourthImage = (ImageView) findViewById(R.id.image_fourth);
        fifthImage = (ImageView) findViewById(R.id.image_fifth);
        sixthImage = (ImageView) findViewById(R.id.image_sixth);

        // The avatar gets a touch listener rather than a click listener, so whatever it does runs
        // on raw touch events.
        profileImage.setOnTouchListener(new CompanyProfileTouchListener(this));
        firstImage.setOnClickListener(new OpenAlbumPicViewer0ClickListener(this));
        secondImage.setOnClickListener(new OpenAlbumPicViewer1ClickListener(this));
        thridImage.setOnClickListener(new OpenAlbumPicViewer2ClickListener(this));
        fourthImage.setOnClickListener(new OpenAlbumPicViewer3ClickListener(this));
        fifthImage.setOnClickListener(new OpenAlbumPicViewer4ClickListener(this));
        sixthImage.setOnClickListener(new OpenAlbumPicViewer5ClickListener(this));

        firstImage.setScaleType(ImageView.ScaleType.FIT_XY);
        secondImage.setScaleType(ImageView.ScaleType.FIT_XY);
        thridImage.setScaleType(ImageView.ScaleType.FIT_XY);
        fourthImage.setScaleType(ImageView.ScaleType.FIT_XY);
        fifthImage.setScaleType(ImageView.ScaleType.FIT_XY);
        sixthImage.setScaleType(ImageView.ScaleType.FIT_XY);

        firstImageName = (TextView) findViewById(R.id.image_first_name);
        SecondImageName = (TextView) findViewById(R.id.image_second_name);
        thirdImageName = (TextView) findViewById(R.id.image_third_name);
        fourthImageName = (TextView) findViewById(R.id.image_fourth_name);
        fifthImageName = (TextView) findViewById(R.id.image_fifth_name);
        sixthImageName = (TextView) findViewById(R.id.image_sixth_name);
        services = (TextView) findViewById(R.id.view_all_service);
        // Cleared until populateProfile finds more than one service and sets "View All".
        services.setText("");

        TextView s1Name = (TextView) findViewById(R.id.first_rate);
        TextView s2Name = (TextView) findViewById(R.id.second_rate);

        companyNames = (TextView) findViewById(R.id.user_name);
        customerCount = (TextView) findViewById(R.id.customer_count);
        companyName = (TextView) findViewById(R.id.company_name);
        customersText = (TextView) findViewById(R.id.customers_txt);
        followersText = (TextView) findViewById(R.id.follow_txt);
        postNumber = (TextView) findViewById(R.id.post_number);
        followers = (TextView) findViewById(R.id.followers_number);
        following = (TextView) findViewById(R.id.following_number);
        reviews = (TextView) findViewById(R.id.reviews_number);
        firstLayout = (LinearLayout) findViewById(R.id.first_service_layout);
        secondLayout = (LinearLayout) findViewById(R.id.second_service_layout);

        firstImageLinearLayout = (LinearLayout) findViewById(R.id.first_imageset_layout);
        secondImageLinearLayout = (LinearLayout) findViewById(R.id.second_imageset_layout);

        s1names = (TextView) findViewById(R.id.first_service);
        s2names = (TextView) findViewById(R.id.second_service);
        rating = (TextView) findViewById(R.id.rating_txt);

        // Both fonts are loaded from assets; a missing asset file makes Typeface.createFromAsset
        // throw, and that would abort onCreate.
        Typeface fontTypeFond = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        Typeface fontNormal = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        companyNames.setTypeface(fontTypeFond, Typeface.BOLD);
        companyName.setTypeface(fontTypeFond, Typeface.BOLD);
        customerCount.setTypeface(fontTypeFond, Typeface.BOLD);
        customersText.setTypeface(fontNormal, Typeface.NORMAL);
        followersText.setTypeface(fontNormal, Typeface.NORMAL);

        // Each caption gets its own listener class, indexed 0 to 5 in the same order as the image
        // listeners above.
        firstImageName.setOnClickListener(new CompanyProfileListItem0ClickListener(this));
        SecondImageName.setOnClickListener(new CompanyProfileListItem1ClickListener(this));
        thirdImageName.setOnClickListener(new CompanyProfileListItem2ClickListener(this));
        fourthImageName.setOnClickListener(new CompanyProfileListItem3ClickListener(this));
        fifthImageName.setOnClickListener(new CompanyProfileListItem4ClickListener(this));
        sixthImageName.setOnClickListener(new CompanyProfileListItem5ClickListener(this));

        viewAllItem = (LinearLayout) findViewById(R.id.view_all_items);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        servicesLinearLayout = (LinearLayout) findViewById(R.id.services_icon);
        contactInfo = (LinearLayout) findViewById(R.id.contact_info);
        chatIcon = (LinearLayout) findViewById(R.id.chat_icon);
        tagsIcon = (LinearLayout) findViewById(R.id.tags_icon);
        companyListIconLayout = (LinearLayout) findViewById(R.id.customers_layout);
        companyImageSetLayout = (LinearLayout) findViewById(R.id.imageset_layout);
        serviceLayout = (LinearLayout) findViewById(R.id.service_layout_icon);

        listItemLayoutFirst = (LinearLayout) findViewById(R.id.followers_layout);
        listItemLayoutSecond = (LinearLayout) findViewById(R.id.following_layout);

        // Service rows start invisible and stay that way until populateProfile sees at least one
        // service. INVISIBLE keeps their space in the layout, whereas GONE below collapses it.
        firstLayout.setVisibility(View.INVISIBLE);
        secondLayout.setVisibility(View.INVISIBLE);

        viewAllItem.setVisibility(View.GONE);
        companyImageSetLayout.setVisibility(View.GONE);
        profileLayout = (LinearLayout) findViewById(R.id.profile_main_layout);
        // The whole profile body stays hidden until populateProfile runs, so an offline start with
        // no cache shows only the no-connection view.
        profileLayout.setVisibility(View.GONE);
        edit = (RelativeLayout) findViewById(R.id.edit_icon);

        listItemLayoutFirst.setOnClickListener(new CompanyProfileFollowersClickListener(this));
        listItemLayoutSecond.setOnClickListener(new CompanyProfileFollowingClickListener(this));
        reviewLayout.setOnClickListener(new CompanyProfileReviewsClickListener(this));
        viewAllItem.setOnClickListener(new CompanyProfileViewAllSpClickListener(this));
        edit.setOnClickListener(new ServiceProviderEditListener(this));
        servicesLinearLayout.setOnClickListener(new CompanyServicesLaunchListener(this));
        serviceLayout.setOnClickListener(new CompanyServicesOpenListener(this));
        contactInfo.setOnClickListener(new ContactInfoClickListener(this));
        chatIcon.setOnClickListener(new ChatWindowClickListener(this));
        tagsIcon.setOnClickListener(new TagsClickListener(this));
        companyListIconLayout.setOnClickListener(new OpenCustomerListClickListener(this));

        // The header is set up here and again in every onStart, so the nav bar and header colour
        // are re-applied when the screen returns.
        setupHeader();

        Typeface fontFond = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        titleHeader = (ImageView) findViewById(R.id.header_title);
        back = (fontview) findViewById(R.id.back_img);
        titleHeader.setOnClickListener(new CompanyProfileHomeNavigationListener(this));
        back.setOnClickListener(new CompanyProfileActionButtonListener(this));

        firstImageLayout = (RelativeLayout) findViewById(R.id.first_layout);
        secondImageLayout = (RelativeLayout) findViewById(R.id.second_layout);
        thridImageLayout = (RelativeLayout) findViewById(R.id.third_layout);
        fourthImageLayout = (RelativeLayout) findViewById(R.id.fourth_layout);

        fifthImageLayout = (RelativeLayout) findViewById(R.id.fifth_layout);
        sixthImageLayout = (RelativeLayout) findViewById(R.id.sixth_layout);

        // All six picture tiles start invisible.
        firstImageLayout.setVisibility(View.INVISIBLE);
        secondImageLayout.setVisibility(View.INVISIBLE);
        thridImageLayout.setVisibility(View.INVISIBLE);
        fourthImageLayout.setVisibility(View.INVISIBLE);
        fifthImageLayout.setVisibility(View.INVISIBLE);
        sixthImageLayout.setVisibility(View.INVISIBLE);

        firstImageLinearLayout.setVisibility(View.GONE);
        secondImageLinearLayout.setVisibility(View.GONE);

        notificationCount = (TextView) findViewById(R.id.noti_number);
        notification = (RelativeLayout) findViewById(R.id.notification_layout);
        notificationCountLayout = (RelativeLayout) findViewById(R.id.noti_count_layout);
        notification.setOnClickListener(new CompanyProfileNotificationClickListener(this));

        ratingView = (fontview) findViewById(R.id.rating);

        fabScaleDown = AnimationUtils.loadAnimation(this,
                R.anim.fab_scale_down);

        // The offline banner is shown only by loadCompanyData when it falls back to cached data;
        // closeOfflineModeLayout hides it through its listener.
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineModeLayout = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) findViewById(R.id.retry);

        closeOfflineModeLayout.setOnClickListener(new CompanyHideAnimationClickListener(this));
        // Retry goes back through the load path, which repeats the connectivity check.
        retry.setOnClickListener(new CompanyProfileLoadClickListener(this));

        // Swipe Refresh
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(new CompanyRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        //To show recyclerView of albums
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.isInEditMode();
        // The number of Columns
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setVisibility(View.GONE);

        // load the profile
        loadCompanyData();

        // Only users whose stored type is "1" are checked for pending posts. The request sent is
        // the same form body just built for the profile call.
        if (NetworkUtils.isConnected(this)) {
            if (!userId.equals("") && userType.equals("1")) {
                // Check for pending posts of this user
                String url = ApiUrls.checkPostUrl;
                checkIsUserPost = new IsUserPostChecker(url, request);
                checkIsUserPost.execute();
            }
        }
    }

    /**
     * The most recent profile request; each call to fetchCompanyData replaces it with a new task
     * without cancelling the previous one.
     */
    public CompanyProfileTask latestProfileTask;
    /**
     * Three outcomes. Online: show the loading dialog and fetch from the server. Offline with no
     * cached profile: show the no-connection view. Offline with a cache: show the offline banner
     * and fill the screen from the cached JSON. A cache that fails to parse is ignored, leaving
     * the screen hidden.
     */
    public final void loadCompanyData() {
        boolean isConnected = NetworkUtils.isConnected(this);
        String profile = profileCache.prefs.getString("company_profile", "");
        if (isConnected) {
            // create loading instance and show the progress
            pd.show();
            // run the call on profile screen
            fetchCompanyData();
        } else if (profile.equals("")) {
            noConnectionLayout.setVisibility(View.VISIBLE);
        } else {
            try {
                offlineModeLayout.setVisibility(View.VISIBLE);
                JSONObject jsonObject = new JSONObject(profile);
                populateProfile(jsonObject);

            } catch (Exception localException) {
            }
        }
    }

    @Override
    public void onStart() {
        // onStart also runs right after onCreate, so on first launch this refetches only if the
        // "pro_update" flag is already set.
        super.onStart();

        // "pro_update" is a one-shot flag in the default preferences. It is removed and committed
        // after the refetch starts, so the next onStart does not refetch again. This path does not
        // show the loading dialog.
        if (sharedpreferences.getString("pro_update", "").equals("true")) {
            fetchCompanyData();
            editor.remove("pro_update");
            editor.commit();
        }

        setupHeader();

        //To show count of notification
        String user_notification = gcmSettingPrefs.prefs.getString("noti_count", "");
        // An empty stored count hides the badge; any other stored text is shown as it is,
        // including "0".
        if (user_notification.equals(""))
            notificationCountLayout.setVisibility(View.INVISIBLE);
        else {
            notificationCountLayout.setVisibility(View.VISIBLE);
            notificationCount.setText(user_notification);
        }
    }

    //Api call to get post ,follower,following and services and other information of company
    public final void fetchCompanyData() {
        boolean isConnected = NetworkUtils.isConnected(this);
        if (gcmSettingPrefs.prefs.getString("userType", "").equals("")) {
            loginType = "";
        } else if (gcmSettingPrefs.prefs.getString("userType", "").equals("0")) {
            loginType = "0";
        } else if (gcmSettingPrefs.prefs.getString("userType", "").equals("1")) {
            loginType = "1";
        }
        if (isConnected) {
            // To get notification count
            new NotificationCountTask().execute("");

            // The form body is shared through the request field. For example, user id "42" with
            // type "1" gives "user_id=42&customer_id=&login_type=1"; customer_id is always sent
            // empty from here.
            request = "user_id=" + userId + "&customer_id=" + "" +  "&login_type=" + loginType;

            latestProfileTask = new CompanyProfileTask(ApiUrls.spProfileDetailUrl, request);
            latestProfileTask.execute();

        }
    }

    /**
     * Builds a translucent full-screen dialog that slides up with a dimmed background and shows
     * the given message. It closes on an outside touch, and the "got it" button is wired to a
     * listener that receives the message and the dialog.
     */
    public static void showTranslucentSnackbar(Company_Profile_New activity, String string){

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final Dialog bookingDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        bookingDialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = bookingDialog.getWindow();
        dialogWindow.setLayout(-1, -1);
        dialogWindow.setGravity(80);
        dialogWindow.getAttributes().windowAnimations = R.anim.slide_up;
        bookingDialog.getWindow().getAttributes().dimAmount = 0.75f;
        bookingDialog.getWindow().addFlags(2);
        bookingDialog.requestWindowFeature(1);
        bookingDialog.setContentView(layoutInflater.inflate(R.layout.snakbar_bottom, null));
        final TextView gotIt = (TextView) bookingDialog.findViewById(R.id.got_it);

        TextView snakebarMessage = (TextView) bookingDialog.findViewById(R.id.title);
        snakebarMessage.setText(string);

        gotIt.setOnClickListener(new CompanyProfileDialogConfirmListener(activity, string, bookingDialog));
        // A BadTokenException from show() is swallowed silently; Android throws it when the
        // activity's window is no longer valid. Any other failure is only printed.
        try {
            bookingDialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fills the profile screen from the company profile JSON
    public final void populateProfile(JSONObject jsonObject) {
        // Every field is read with getString or getJSONArray, which throw when a key is missing.
        // The catch at the end then skips everything after the failing key, so a partial reply
        // leaves the later views as they were.
        try {

            // Album and service lists
            albumPosts = new ArrayList<Album>();
            arrayList_CompanyServices = new ArrayList<KeyValue>();


            // The body is revealed before parsing, so a reply that fails part-way still shows a
            // partly filled profile.
            profileLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.GONE);

            profileUserId = jsonObject.getString("user_id");

            //Company Information
            userName = jsonObject.getString("user_name");
            companyNameText = jsonObject.getString("company_name");
            companyAverageRating = jsonObject.getString("total_rating");

            companyNames.setText(userName);
            companyName.setText(companyNameText);
            // Rating icon text is chosen by exact string: "" uses full_start, "5.0" uses
            // fill_start, and every other value, such as "4.5" or "5", uses half_star.
            if (companyAverageRating.equals(""))
                ratingView.setText(getResources().getString(R.string.full_start));
            else {
                if (companyAverageRating.equals("5.0"))
                    ratingView.setText(getResources().getString(R.string.fill_start));
                else
                    ratingView.setText(getResources().getString(R.string.half_star));
            }
            rating.setText(companyAverageRating);

            totalFollowerCount = jsonObject.getString("total_follower");
            totalReviewCount = jsonObject.getString("total_reviews");
            totalFollowingCount = jsonObject.getString("total_following");
            totalPostCount = jsonObject.getString("total_post");
            totalCustomer = jsonObject.getString("totalcustomer");
            // The label is singular only for the exact string "1". For example, "12" gives "12
            // Customers", while an empty value leaves the previous text untouched.
            if (!totalCustomer.equals("")) {
                if (totalCustomer.equals("1"))
                    customerCount.setText(totalCustomer + " Customer");
                else
                    customerCount.setText(totalCustomer + " Customers");
            }

            postNumber.setText(totalPostCount);
            followers.setText(totalFollowerCount);
            following.setText(totalFollowingCount);
            reviews.setText(totalReviewCount);


            userImage = jsonObject.getString("profile_image");

            //set image in imageview
            Glide.with(this)
                    .load(userImage)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(profileImage);


            // Each service entry must carry "service_Name" and "service_Price"; a missing key
            // aborts the rest of the fill.
            JSONArray companyServices = jsonObject.getJSONArray("services");
            for (int i = 0; i < companyServices.length(); i++) {

                KeyValue value = new KeyValue();
                JSONObject header = companyServices.getJSONObject(i);

                String s1_Name = header.getString("service_Name");
                String s1_Price = header.getString("service_Price");

                value.key = s1_Name;
                value.value = s1_Price;

                arrayList_CompanyServices.add(value);

            }


            int count = arrayList_CompanyServices.size();
            // With one service, only the first row shows and "view all" is hidden. The loop runs
            // once, so s2names is never written.
            if (arrayList_CompanyServices.size() == 1) {
                viewAllItem.setVisibility(View.GONE);
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.INVISIBLE);
                for (int i = 0; i < arrayList_CompanyServices.size(); i++) {
                    KeyValue v = arrayList_CompanyServices.get(i);
                    if (i == 0)
                        s1names.setText(v.key + "  $" + v.value);
                    else
                        s2names.setText(v.key + "  $" + v.value);
                }
            } else if (arrayList_CompanyServices.size() > 1) {
                services.setText("View All");

                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < arrayList_CompanyServices.size(); i++) {
                    KeyValue v = arrayList_CompanyServices.get(i);
                    if (i == 0)
                        s1names.setText(v.key + "  $" + v.value);
                    else
                        s2names.setText(v.key + "  $" + v.value);
                }
            } else if (arrayList_CompanyServices.size() == 0) {
                firstLayout.setVisibility(View.INVISIBLE);
                secondLayout.setVisibility(View.INVISIBLE);
                // "view all" is not hidden in this branch, so its visibility from an earlier fill
                // is kept until populateAlbums decides it.
                services.setText("");
            }




            //Company Posts
            companyImages = jsonObject.getJSONArray("albums");
            int PostCount = companyImages.length();
            albumPosts.clear();

            for (int i = 0; i < companyImages.length(); i++) {
                Album album = new Album();

                JSONObject JSONPosts = companyImages.getJSONObject(i);

                album.userId = JSONPosts.getString("user_id");
                album.postImage = JSONPosts.getString("post_image");
                album.albumId = JSONPosts.getString("album_id");
                album.userName = JSONPosts.getString("user_Name");
                album.avgRating = JSONPosts.getString("avg_rating");
                // "post_sign" is read but not stored; it must still be present, or getString
                // throws and no albums are shown.
                JSONPosts.getString("post_sign");
                album.tagStatus = JSONPosts.getString("tag_status");

                albumPosts.add(album);
            }

            // populateAlbums runs after the service block, so an album count above three can show
            // "view all" again even when the one-service branch hid it.
            populateAlbums(albumPosts);

        } catch (Exception localException) {
        }
    }

    /**
     * Adapter for the album grid, replaced on every call to populateAlbums.
     */
    public SpProfileAdapter albumAdapter;
    /**
     * Customer count as text from the last profile JSON; an empty value leaves the customer label
     * unchanged.
     */
    public String totalCustomer;

    public ArrayList<Album> listNewItem;
    /**
     * This gives the adapter its own list copied in order from albumArrayList, so later changes to
     * albumPosts do not reach the adapter. The grid is only ever made visible here, never
     * hidden again.
     */
    public final void populateAlbums(ArrayList<Album> albumArrayList) {
        int listSize = albumArrayList.size();

        listNewItem = new ArrayList<Album>();
        int newListItems = albumArrayList.size();
        // listNewItem is freshly created, so this size is 0 and each album goes to index i,
        // preserving order.
        int arrayListSize = listNewItem.size();
        for (int i = 0; i < albumArrayList.size(); i++) {
            Album album = albumArrayList.get(i);
            listNewItem.add(i + arrayListSize, album);
        }
        // Any exception while building or attaching the adapter is ignored, and visibility is
        // still updated below.
        try {
            albumAdapter = new SpProfileAdapter(this, listNewItem);
            recyclerView.setAdapter(albumAdapter);
        } catch (Exception localException) {

        }
        if (albumArrayList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // This reads the companyImages field, not the list passed in. With four or more albums the
        // "view all" item is shown; it is never hidden here.
        if (companyImages.length() > 3) {
            viewAllItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the nav bar setup against the activity's content root, then re-finds the header and
     * applies its default background through LayoutColorHelper.
     */
    public final void setupHeader() {
        new NavBar().setupNavBar(this, findViewById(android.R.id.content));
        headerHome = (LinearLayout) findViewById(R.id.header_home);
        dynamicHeaderBar = new LayoutColorHelper(this);
        dynamicHeaderBar.setDefaultBackground(headerHome);
    }

    public String userName;

    //Ui of company Profile Page
    public ImageView profileImage;

    /**
     * Form body built by fetchCompanyData and reused by IsUserPostChecker; it stays null until
     * fetchCompanyData reaches its connected branch.
     */
    public String request;

    public SwipeRefreshLayout swipeRefreshLayout;

    public fontview ratingView;

    @Override
    public void onPause() {
        super.onPause();
        // Sets the transition used when leaving this screen, the reverse pair of the one set in
        // onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Posts the profile request as a form body on a background thread. On the main thread it
     * closes the loading dialog, then either shows an error message or caches and renders the
     * reply.
     */
    public class CompanyProfileTask extends AsyncTask<Void, Void, String> {

        public String requestUrl;
        public String requestBody;

        public CompanyProfileTask(String s, String string) {
            this.requestUrl = s;
            this.requestBody = string;
        }

        /**
         * Any failure while building or sending the request is printed and leaves the result null,
         * which onPostExecute reports as a generic error.
         */
        @Override
        public String doInBackground(Void... v) {
            String response = null;
            try {
                JsonPostClient jsonPostClient = new JsonPostClient(requestUrl, requestBody);
                jsonPostClient.headerName = "content-type";
                jsonPostClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonPostClient.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            // The dialog is closed only if showing, because the onStart refetch path never opened
            // it.
            if (pd.isShowing()) {
                pd.dialog.dismiss();
            }
            try {
                // No reply, or a reply containing "DOCTYPE" (an HTML error page), is shown as the
                // generic failure message, not parsed as JSON.
                if (response == null || response.contains("DOCTYPE")) {
                    showTranslucentSnackbar(Company_Profile_New.this, getResources()
                            .getString(R.string.something_went));
                } else {
                    JSONObject companyProfile = new JSONObject(response);
                    companyProfile.toString();

                    // Only success "1" is rendered. The raw reply is cached for offline use only
                    // when the "storage" entry is "1", so with storage off the offline path finds
                    // an empty cache and shows the no-connection view.
                    if (companyProfile.getString("success").equals("1")) {
                        if (profileCache.prefs.getString("storage", "").equals("1")) {
                            profileCache.editor.putString("company_profile", response);
                            profileCache.editor.commit();
                        }
                        populateProfile(companyProfile);
                    } else {
                        showTranslucentSnackbar(Company_Profile_New.this, "No Information available !");
                    }
                }
            } catch (Exception localException) {
            }
        }
    }

    /**
     * Fetches the unread notification count for the stored user id and saves it to preferences. It
     * updates the badge text but not the badge's visibility, which onStart decides from the stored
     * value.
     */
    public class NotificationCountTask extends AsyncTask {

        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] arg0) {
            response = apiService.fetchUserData(ApiUrls.counterUrl,
                    gcmSettingPrefs.prefs.getString("user_id", ""));

            return response;
        }

        @Override
        public void onPostExecute(Object result) {
            String resultString = (String) result;
            super.onPostExecute(resultString);
            try {
                // A reply containing "JSONException" is skipped entirely, and the stored count
                // stays as it was.
                if (!resultString.contains("JSONException")) {
                    try {
                        JSONObject jobj = new JSONObject(resultString);
                        jobj.toString();

                        // notificationStatus is an activity field, so a reply without "success" is
                        // judged by the previous reply's status, or fails on null the first time
                        // and is swallowed by the outer catch.
                        if (jobj.has("success")) {
                            notificationStatus = (jobj.getString("success"));
                        }

                        // On success, the counter and the thumbnail URL are committed to
                        // preferences. Otherwise the stored count is cleared, which makes the next
                        // onStart hide the badge.
                        if (notificationStatus.equals("1")) {
                            gcmSettingPrefs.editor.putString("noti_count", jobj.getString("counter"));
                            gcmSettingPrefs.editor.commit();

                            gcmSettingPrefs.editor.putString("timthumb", jobj.getString("thumbnail_image"));
                            gcmSettingPrefs.editor.commit();

                            notificationCount.setText(jobj.getString("counter"));
                        } else {
                            gcmSettingPrefs.editor.putString("noti_count", "");
                            gcmSettingPrefs.editor.commit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Last "success" value from NotificationCountTask; it stays null until a reply carries that
     * key.
     */
    public String notificationStatus;
    public IsUserPostChecker checkIsUserPost;

    /**
     * Posts the shared request body to the check-post URL and shows the pending-posts dialog when
     * the reply's "success" is "1". Any other reply, or any parse failure, shows nothing.
     */
    public class IsUserPostChecker extends AsyncTask<Void, Void, String> {
        public String URL;
        public String JSON_BODY;

        public IsUserPostChecker(String url, String json_body) {
            this.URL = url;
            this.JSON_BODY = json_body;
        }

        /**
         * Same send path as CompanyProfileTask: failures are printed and the task returns null.
         */
        @Override
        public String doInBackground(Void... params) {
            String response = null;
            try {
                JsonPostClient jsonPostClient = new JsonPostClient(URL, JSON_BODY);
                jsonPostClient.headerName = "content-type";
                jsonPostClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonPostClient.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                JSONObject result = new JSONObject(response);
                result.toString();

                String isPostLive = result.getString("success");
                if (isPostLive.equals("1")) {
                    showPendingPostsDialog(Company_Profile_New.this);
                }
            } catch (Exception localException) {
            }
        }
    }


    /**
     * Builds and shows the pending-posts alert. The thresholds differ from onCreate: here the
     * large layout needs strictly more than 6.5 inches, so a 6.5-inch screen gets the default
     * dialog while onCreate gave it the large screen layout.
     */
    public static void showPendingPostsDialog(Company_Profile_New activity){
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        LayoutInflater mInflater = activity.getLayoutInflater();

        double diagonalInches = ScreenMetrics.getScreenDiagonal(activity);
        if (diagonalInches > 6.5 && diagonalInches < 9) {
            activity.mView = mInflater.inflate(R.layout.pending_posts_dialog_large, null);
        } else if (diagonalInches >= 9) {
            activity.mView = mInflater.inflate(R.layout.pending_posts_dialog_xlarge, null);
        } else {
            activity.mView = mInflater.inflate(R.layout.pending_posts_dialog, null);
        }
        // The view and the dialog are stored on the activity's fields so the cancel and confirm
        // listeners, which are given only the activity, can reach them.
        mBuilder.setView(activity.mView);
        activity.mAlertDialog = mBuilder.create();
        activity.mAlertDialog.setCanceledOnTouchOutside(true);
        activity.mAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Typeface fontTypeFond = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
        TextView cancel = (TextView) activity.mView.findViewById(R.id.cancel);
        TextView got_it = (TextView) activity.mView.findViewById(R.id.got_it);
        TextView title = (TextView) activity.mView.findViewById(R.id.title);
        title.setTypeface(fontTypeFond,Typeface.BOLD);
        // Title is the localized alert string followed by " !".
        title.setText(activity.getResources().getString(R.string.alert) + " !");

        cancel.setOnClickListener(new CompanyProfileDismissListener(activity));
        got_it.setOnClickListener(new CompanyProfilePendingPostsListener(activity));

        activity.mAlertDialog.show();
    }

    /**
     * Company name from the last profile JSON, shown in the companyName view.
     */
    public String companyNameText;

    public static void restoreLastState(Company_Profile_New activity) {
    }


}
