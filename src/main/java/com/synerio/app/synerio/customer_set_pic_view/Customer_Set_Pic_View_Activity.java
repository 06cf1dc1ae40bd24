/*
 * Shows one photo album for a viewer, fetched as a form POST of user_id and album_id or, when
 * offline, read back from a locally cached copy of an earlier response. loadAlbum picks the
 * source, and LoadPostTask handles the network path and calls bindAlbum. bindAlbum fills the text
 * views and sets which controls are visible, then hands image_set to collectImageNames, which
 * feeds showImages, which loads up to eight photos into three rows of slots. The static helpers
 * take the activity as a parameter and build the snackbar, the dialogs and a screenshot share. The
 * two other AsyncTasks post status or delete requests and report the result on the main thread;
 * all tasks share loadingDialog and the album fields filled during binding.
 */
package com.synerio.app.synerio.customer_set_pic_view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.resources2.util.NetworkUtils;
import app.listeners.ActivityImageFirstListener;
import app.listeners.ActivityImageSecondListener;
import app.listeners.ActivityImageThirdListener;
import app.listeners.OpenSetPicImage4Listener;
import app.listeners.OpenSetPicImage5Listener;
import app.listeners.OpenSetPicImage6Listener;
import app.listeners.OpenSetPicImage7Listener;
import app.listeners.SetPicCheckedChangeListener;
import app.listeners.ConnectivityRetryListener;
import app.listeners.ActivityActionListenerC;
import app.listeners.OpenProfileListener;
import app.listeners.ActivityActionListenerD;
import app.listeners.ImageHideListener;
import app.listeners.LogoutListener;
import app.listeners.RetryDialogListener;
import app.listeners.CancelDialogListener;
import app.listeners.DismissDialogListener;
import app.listeners.ErrorDismissListener;
import app.listeners.ReloadAlbumListener;
import app.listeners.CloseDialogListener;
import app.listeners.RefreshClickListener;
import app.metrics.ScreenMetrics;
import app.model.EmptyModel;
import app.config.ApiUrls;
import app.sps.prefs.LocalDataPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.camera.storage.ImageFileManager;
import app.ui.dialog.LoadingDialog;
import ui.navbar.listeners.NavBar;
import app.http.JsonPostClient;
import app.helper.PopupHelper;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.company.Image_Large_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are public, and the listener objects created in onCreate each receive this activity
 * instance.
 */
public class Customer_Set_Pic_View_Activity extends AppCompatActivity {
    public ImageView imageFirst;
    public ImageView imageSecond;
    public ImageView imageThird;
    public ImageView imageFourth;
    public ImageView imageFifth;
    public ImageView imageSixth;
    public ImageView imageSeventh;
    public ImageView imageEighth;
    public TextView categoryTitle;
    public TextView categoryTitle2;
    public TextView categoryList;
    public fontview backImage;
    public TextView headerTitle;
    public LinearLayout shareIcon;
    public LinearLayout rightIcon;
    public LinearLayout companyNameLayout;
    public LinearLayout locationLayout;
    public LinearLayout tagsLayout;
    public LinearLayout firstImageLayout;
    public LinearLayout secondImageLayout;
    public LinearLayout thirdImageLayout;
    public LinearLayout rateLayout;
    public TextView locationText;
    public TextView companyNameText;
    public TextView companyNotesText;
    public fontview ratingStar;
    public TextView ratingText;
    public TextView dateText;
    public LinearLayout mainContainer;
    public RelativeLayout noConnectionLayout;
    public LinearLayout offlineModeLayout;
    public LinearLayout closeOfflineButton;
    public LinearLayout deleteIcon;
    public LinearLayout switchLayout;
    public Switch albumStatusSwitch;
    public String tagArray;
    public ImageFileManager photoFileManager;
    /**
     * Filled in angle order by collectImageNames and consumed by showImages, which clears it; the
     * position in this list decides which ImageView slot a photo lands in.
     */
    public ArrayList<String> imageNames = new ArrayList<>();
    /**
     * Parallel to imageNames: for each name added, the whole JSONArray of that angle is added at
     * the same index. Unlike imageNames, showImages does not clear it.
     */
    public ArrayList<JSONArray> imageSets = new ArrayList<>();
    public GcmSettingPrefs userPrefs;
    /**
     * Set to 1 by bindAlbum only after the status switch has been set from post_status, so code
     * reading it during that first setChecked still sees 0.
     */
    public int albumLoaded = 0;
    /**
     * albumId, userId and albumUserName come from the launching intent, while spId, spPostStatus,
     * postStatus and postUserId come from the album response. requestUrl holds the last form body
     * sent, and albumResponse holds the raw JSON that the first image passes to
     * Image_Large_Activity.
     */
    public String albumId, companyName, note, albumUserName, postStatus, requestUrl, sourcePage,
            spId, spPostStatus, postUserId, userId, albumResponse;
    public Animation fabScaleAnimation;
    public LoadingDialog loadingDialog;
    public LoadPostTask loadPostTask;
    public DeleteAlbumTask deleteTask;
    public ShareAlbumTask shareTask;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Requested with request code 1 in onCreate; onRequestPermissionsResult handles only that
     * code.
     */
    public String[] requiredPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Gets one new entry each time bindAlbum runs, including the offline binding from cache.
     */
    public ArrayList<EmptyModel> postItems = new ArrayList<>();
    public ImageSettingPrefs sessionTracker;
    public LocalDataPrefs cacheStore;
    /**
     * Reassigned by showExitDialog and showPublicPostDialog on every call, replacing any previous
     * dialog reference.
     */
    public AlertDialog exitDialog, publicPostDialog;


    @Override
    public void onBackPressed() {
        // The screen is left, and then login_id_sp is removed, which is the key the share-icon
        // check in onCreate compares against.
        super.onBackPressed();
        try {
            prefsEditor.remove("login_id_sp");
            prefsEditor.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening transition; onPause applies the matching reverse pair when the screen goes away.
        this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        double diagonal = ScreenMetrics.getScreenDiagonal(Customer_Set_Pic_View_Activity.this);
        // The screen diagonal picks the layout: 7.0 falls in [6.5, 9) and uses the large layout,
        // 10.1 uses the xlarge one, and 5.5 uses the default. Every branch locks portrait.
        if (diagonal >= 6.5 && diagonal < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.customer_s_p_act_w_login_large);
        } else if (diagonal >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.customer_s_p_act_w_login_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.customer_s_p_act_w_login);
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = sharedPreferences.edit();
        sessionTracker = new ImageSettingPrefs(this);
        Animation pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

        loadingDialog = new LoadingDialog(Customer_Set_Pic_View_Activity.this);
        userPrefs = new GcmSettingPrefs(this);
        photoFileManager = new ImageFileManager();
        cacheStore = new LocalDataPrefs(this);
        try {
            albumId = getIntent().getStringExtra("album_id");
            // The company_name and sp_id extras are read but not stored; spId is filled later from
            // the response in bindAlbum, and companyName is not assigned here.
            getIntent().getStringExtra("company_name");
            note = getIntent().getStringExtra("note");
            userId = getIntent().getStringExtra("user_id");
            albumUserName = getIntent().getStringExtra("album_user_name");
            getIntent().getStringExtra("sp_id");
        } catch (Exception e) {}
        rightIcon = (LinearLayout) findViewById(R.id.right_icon);
        // Hidden at start; ShareAlbumTask and LoadPostTask can hide it again, and nothing in this
        // class shows it.
        rightIcon.setVisibility(View.INVISIBLE);
        rightIcon.setOnClickListener(new ActivityActionListenerD(this));
        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        categoryTitle = (TextView) findViewById(R.id.category_title);
        categoryTitle2 = (TextView) findViewById(R.id.category_title2);
        headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(albumUserName);
        backImage = (fontview) findViewById(R.id.back_img);
        Typeface face = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(face, Typeface.BOLD);
        categoryTitle.setTypeface(face, Typeface.BOLD);
        backImage.setOnClickListener(new LogoutListener(this));
        switchLayout = findViewById(R.id.switch_layout);
        albumStatusSwitch = findViewById(R.id.switch_album_status);
        deleteIcon = findViewById(R.id.delete_icon);
        companyNameLayout = findViewById(R.id.company_name_layout);
        locationLayout = findViewById(R.id.location_layout);
        tagsLayout = findViewById(R.id.tags_layout);
        firstImageLayout = findViewById(R.id.first_image_layout);
        secondImageLayout = findViewById(R.id.second_layout);
        thirdImageLayout = findViewById(R.id.third_layout);
        rateLayout = findViewById(R.id.rate_layout);
        shareIcon = (LinearLayout) findViewById(R.id.share_icon);
        shareIcon.setVisibility(View.INVISIBLE);
        // Here both views are guarded against being absent from the chosen layout; bindAlbum later
        // sets their visibility without a check, inside its try block.
        if(switchLayout!=null){switchLayout.setVisibility(View.GONE);}
        if(deleteIcon!=null){deleteIcon.setVisibility(View.GONE);}
        // The share icon appears only when userType is "1" and the login_id_sp key equals the
        // stored user_id. For example, with "42" and "42" it appears; if both keys are missing,
        // both default to "" and also match. onBackPressed removes login_id_sp.
        if (userPrefs.prefs.getString("userType", "").equals("1") && sharedPreferences.getString("login_id_sp", "").equals(userPrefs.prefs.getString("user_id", ""))) {
            shareIcon.setVisibility(View.VISIBLE);
        }
        albumStatusSwitch = (Switch) findViewById(R.id.switch_album_status);
        // The listener is attached before loadAlbum runs, so the setChecked calls in bindAlbum
        // reach it whenever they change the switch state.
        albumStatusSwitch.setOnCheckedChangeListener(new SetPicCheckedChangeListener(this));
        if(deleteIcon!=null){deleteIcon.setOnClickListener(new ConnectivityRetryListener(this));}
        shareIcon.setOnClickListener(new ActivityActionListenerC(this));
        // The second and third photo rows stay hidden until showImages reaches slot 4 and slot 7.
        secondImageLayout.setVisibility(View.GONE);
        thirdImageLayout.setVisibility(View.GONE);
        companyNameText = (TextView) findViewById(R.id.company_name);
        companyNotesText = (TextView) findViewById(R.id.company_notes);
        ratingStar = (fontview) findViewById(R.id.album_rating);
        categoryList = (TextView) findViewById(R.id.category_list);
        companyNameText.setOnClickListener(new OpenProfileListener(this));
        ratingText = (TextView) findViewById(R.id.album_rating_txt);
        locationText = (TextView) findViewById(R.id.company_location);
        dateText = (TextView) findViewById(R.id.album_date);
        // INVISIBLE keeps the space reserved until bindAlbum switches each layout to VISIBLE or
        // GONE from the response.
        companyNameLayout.setVisibility(View.INVISIBLE);
        locationLayout.setVisibility(View.INVISIBLE);
        tagsLayout.setVisibility(View.GONE);
        rateLayout.setVisibility(View.INVISIBLE);
        fabScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
        //setup offline/no connection views + animations
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);
        closeOfflineButton = (LinearLayout) findViewById(R.id.close_offline);
        // Both connectivity views start hidden; loadAlbum shows the no-connection view when
        // offline with no cache, or the offline banner when a cached copy exists.
        noConnectionLayout.setVisibility(View.GONE);
        TextView retry = (TextView) findViewById(R.id.retry);
        closeOfflineButton.setOnClickListener(new ImageHideListener(this));
        retry.setOnClickListener(new RefreshClickListener(this));
        try {
            // When the extra is absent, sourcePage stays null. The comparison in LoadPostTask runs
            // after bindAlbum and inside its try, so the album is still bound in that case.
            sourcePage = getIntent().getStringExtra("pp");
        } catch (Exception e) {}
        //setting up navbar
        NavBar nav = new NavBar();
        nav.setupNavBar(this, findViewById(android.R.id.content));
        LinearLayout header = (LinearLayout) findViewById(R.id.header_home);
        imageFirst = (ImageView) findViewById(R.id.image_first);
        imageSecond = (ImageView) findViewById(R.id.image_second);
        imageThird = (ImageView) findViewById(R.id.image_third);
        imageFourth = (ImageView) findViewById(R.id.image_fourth);
        imageFifth = (ImageView) findViewById(R.id.image_fifth);
        imageSixth = (ImageView) findViewById(R.id.image_sixth);
        imageSeventh = (ImageView) findViewById(R.id.image_seven);
        imageEighth = (ImageView) findViewById(R.id.image_eight);

        // FIT_XY stretches each photo to fill its slot, ignoring aspect ratio.
        imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFourth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFifth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSixth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSeventh.setScaleType(ImageView.ScaleType.FIT_XY);
        imageEighth.setScaleType(ImageView.ScaleType.FIT_XY);

        imageFirst.setOnClickListener(v->{
            Intent openImage = new Intent(Customer_Set_Pic_View_Activity.this, Image_Large_Activity.class);
            // Extras are passed as strings. Before a successful load, albumResponse is null, and
            // "" + null passes the text "null". Only a network load sets albumResponse, so an
            // offline binding from cache leaves it null.
            openImage.putExtra("array", "" + albumResponse);
            openImage.putExtra("position", "" + 0);
            startActivity(openImage);
        });
        // Slots two to eight each get their own listener object holding this activity, instead of
        // an inline lambda like the first slot.
        imageSecond.setOnClickListener(new ActivityImageFirstListener(this));
        imageThird.setOnClickListener(new ActivityImageSecondListener(this));
        imageFourth.setOnClickListener(new ActivityImageThirdListener(this));
        imageFifth.setOnClickListener(new OpenSetPicImage4Listener(this));
        imageSixth.setOnClickListener(new OpenSetPicImage5Listener(this));
        imageSeventh.setOnClickListener(new OpenSetPicImage6Listener(this));
        imageEighth.setOnClickListener(new OpenSetPicImage7Listener(this));

        // Every slot starts hidden; showImages makes visible only the slots it fills.
        imageFirst.setVisibility(View.INVISIBLE);
        imageSecond.setVisibility(View.INVISIBLE);
        imageThird.setVisibility(View.INVISIBLE);
        imageFourth.setVisibility(View.INVISIBLE);
        imageFifth.setVisibility(View.INVISIBLE);
        imageSixth.setVisibility(View.INVISIBLE);
        imageSeventh.setVisibility(View.INVISIBLE);
        imageEighth.setVisibility(View.INVISIBLE);

        // The album loads first, independent of the permission outcome; the request below is
        // asynchronous and reports back through onRequestPermissionsResult.
        loadAlbum();
        if (!NetworkUtils.hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        } else {
            // With write permission already granted, the social media directory from
            // ImageFileManager is deleted recursively right away; otherwise this happens only
            // after the user grants it.
            File file = photoFileManager.getSocialMediaDir();
            photoFileManager.deleteRecursively(file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code 1 matches the requestPermissions call in onCreate; other codes are ignored.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    File file = photoFileManager.getSocialMediaDir();
                    photoFileManager.deleteRecursively(file);
                }
                return;
        }
    }

    public final void loadAlbum() {
        boolean isOnline = NetworkUtils.isOnline(this);
        // The cache key appends the album id, so album "15" is stored as "customer_set_pic15";
        // LoadPostTask writes the same key when the storage preference is "1".
        String key = "customer_set_pic" + albumId;
        //check local payload data
        String localImageData = cacheStore.getPref(key, "");
        // When online, the cache is not consulted at all. The body is form-encoded, for example
        // user_id=7&album_id=15, and the loading dialog stays up until LoadPostTask dismisses it.
        if (isOnline) {
            loadingDialog.show();
            requestUrl = "user_id=" + userId + "&album_id=" + albumId;
            loadPostTask = new LoadPostTask(ApiUrls.albumImagesUrl, requestUrl);
            loadPostTask.execute();
        } else {
            // Offline with no cached payload, only the no-connection view appears. With a cached
            // payload, the offline banner appears and the stored JSON is bound exactly like a
            // fresh response.
            if (localImageData.equals("")) {
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineModeLayout.setVisibility(View.VISIBLE);
                    JSONObject fakeJsonRootObject = new JSONObject(localImageData);
                    bindAlbum(fakeJsonRootObject);
                } catch (Exception e) {}
            }
        }
    }

    public final void showImages() {
        // counter maps list order to slots: 1 to 3 share the first row, 4 to 6 the second, and 7
        // and 8 the third. For example, five names fill slots 1 to 5 and show two rows, leaving
        // the third row GONE. collectImageNames calls this once per image_set entry with at most
        // eight names, so counter stays within 1 to 8.
        int counter = 0;
        for (String imageName : imageNames) {
            counter += 1;
            ImageView imageView = null;
            if (counter == 1) {
                imageView = imageFirst;
                firstImageLayout.setVisibility(View.VISIBLE);
            } else if (counter == 2) {
                imageView = imageSecond;
            } else if (counter == 3) {
                imageView = imageThird;
            } else if (counter == 4) {
                imageView = imageFourth;
                secondImageLayout.setVisibility(View.VISIBLE);
            } else if (counter == 5) {
                imageView = imageFifth;
            } else if (counter == 6) {
                imageView = imageSixth;
            } else if (counter == 7) {
                imageView = imageSeventh;
                thirdImageLayout.setVisibility(View.VISIBLE);
            } else if (counter == 8) {
                imageView = imageEighth;
            }

            // Spaces are escaped so the name works as a URL; for example, "a b.jpg" becomes
            // "a%20b.jpg".
            String replacedName = imageName.replace(" ", "%20");
            // DiskCacheStrategy.ALL keeps both the source and the resized image in Glide's disk
            // cache, and the placeholder shows until loading finishes.
            Glide.with(this)
                    .load(replacedName)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }
        // Clearing the list makes the next call start again at slot 1.
        imageNames.clear();
    }

    /**
     * Each entry of image_set must hold all eight angle arrays; a missing key throws into the
     * outer catch and stops processing of that and any later entries. Only the first element of
     * each angle is used, in the fixed order front, front left, back, left, back left, back right,
     * right, front right. Empty angles are skipped, so later angles move up: if "front left" is
     * empty, "back" takes slot 2.
     */
    public final void collectImageNames(JSONArray pictures) {
        try {
            for (int i = 0; i < pictures.length(); i++) {
                JSONObject rootObj = pictures.getJSONObject(i);
                JSONArray img_0 = rootObj.getJSONArray("front");
                JSONArray img_1 = rootObj.getJSONArray("front left");
                JSONArray img_2 = rootObj.getJSONArray("back");
                JSONArray img_3 = rootObj.getJSONArray("left");
                JSONArray img_4 = rootObj.getJSONArray("back left");
                JSONArray img_5 = rootObj.getJSONArray("back right");
                JSONArray img_6 = rootObj.getJSONArray("right");
                JSONArray img_7 = rootObj.getJSONArray("front right");
                String html;
                if (img_0.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            // A first element without image_name throws inside this inner try, so
                            // that angle alone is skipped and the others still load.
                            html = img_0.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            // The set is added only after the name was read, which keeps imageSets
                            // index-aligned with imageNames.
                            imageSets.add(img_0);
                        } catch (Exception e) {}
                    }
                }
                if (img_1.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_1.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_1);
                        } catch (Exception e) {}
                    }
                }
                if (img_2.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_2.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_2);
                        } catch (Exception e) {}
                    }
                }
                if (img_3.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_3.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_3);
                        } catch (Exception e) {}
                    }
                }
                if (img_4.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_4.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_4);
                        } catch (Exception e) {}
                    }
                }
                if (img_5.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_5.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_5);
                        } catch (Exception e) {}
                    }
                }
                if (img_6.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_6.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_6);
                        } catch (Exception e) {}
                    }
                }
                if (img_7.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            html = img_7.getJSONObject(j).getString("image_name");
                            imageNames.add(html);
                            imageSets.add(img_7);
                        } catch (Exception e) {}
                    }
                }
                // showImages runs once per image_set entry, so a second entry refills slots from
                // slot 1, over the first entry's photos.
                showImages();
            }
        } catch (Exception e) {}
    }

    /**
     * Every getString or getJSONArray throws when its key is missing, and the single catch then
     * ends binding. Views set before the missing key keep their new values, and those after it
     * keep their old ones. Images and categories are bound last, so any missing text key leaves
     * the photos hidden.
     */
    public final void bindAlbum(JSONObject rootObj) {
        try {
            EmptyModel r = new EmptyModel();
            String id = rootObj.getString("album_id");
            String category = rootObj.getString("post_caption");
            String note = rootObj.getString("post_note");
            // These locals shadow the fields; only this.spPostStatus, spId, postStatus and
            // postUserId are stored for later use, such as by shareAlbum.
            String spPostStatus = rootObj.getString("sp_post_status");
            rootObj.getString("sp_id");
            String date = rootObj.getString("post_date");
            this.spPostStatus = rootObj.getString("sp_post_status");
            spId = rootObj.getString("sp_id");
            postStatus = rootObj.getString("post_status");
            JSONArray album = rootObj.getJSONArray("image_set");
            JSONArray albumCategories = rootObj.getJSONArray("categories");
            postItems.add(r);
            categoryTitle.setText(rootObj.getString("post_caption"));
            categoryTitle2.setText(rootObj.getString("post_caption"));
            companyNotesText.setText(rootObj.getString("post_note"));
            dateText.setText(rootObj.getString("post_date"));
            String rating = rootObj.getString("rating");
            String reviews = rootObj.getString("reviews");
            String tagStatus = rootObj.getString("tag_status");
            String x = rootObj.getString("user_name");
            postUserId = rootObj.getString("user_id");
            // An empty company_name hides both the row and the text; otherwise the name is shown.
            if (rootObj.getString("company_name").equals("")) {
                companyNameLayout.setVisibility(View.GONE);
                companyNameText.setVisibility(View.GONE);
            } else {
                companyNameLayout.setVisibility(View.VISIBLE);
                companyNameText.setVisibility(View.VISIBLE);
                companyNameText.setText(rootObj.getString("company_name"));
            }


            // Only the exact value "0" leaves the switch off; any other post_status turns it on.
            if (postStatus.equals("0")) {
                albumStatusSwitch.setChecked(false);
            } else {
                albumStatusSwitch.setChecked(true);
            }
            albumLoaded = 1;
            if (companyNotesText.equals("")) {}
            if (categoryList.equals("")) {
                categoryList.setVisibility(View.GONE);
            }
            // sp_post_status "0" or "" hides the switch and delete controls. Any other value shows
            // them only when the stored user_id equals sp_id; otherwise they keep their current
            // visibility, which is GONE from onCreate.
            if (rootObj.getString("sp_post_status").equals("0")||rootObj.getString("sp_post_status").equals("")) {
                switchLayout.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
            } else {
                if (userPrefs.prefs.getString("user_id", "").equals(rootObj.getString("sp_id"))) {
                    switchLayout.setVisibility(View.VISIBLE);
                    deleteIcon.setVisibility(View.VISIBLE);
                }
            }
            // Only the exact string "5.0" gets the filled star; "4.5" or "5" get the half star.
            // The text joins rating and reviews with three spaces, for example "4.5   12".
            if (rating.equals("5.0")) {
                ratingText.setText(rating + "   " + reviews);
                ratingStar.setText(getResources().getString(R.string.fill_start));
            } else {
                ratingText.setText(rating + "   " + reviews);
                ratingStar.setText(getResources().getString(R.string.half_star));
            }
            if (rootObj.getString("location").equals("")) {
                locationLayout.setVisibility(View.GONE);
            } else {
                locationLayout.setVisibility(View.VISIBLE);
                locationText.setText(rootObj.getString("location"));
            }
            if (rootObj.getString("tag_status").equals("0")) {
                tagsLayout.setVisibility(View.GONE);
            } else {
                tagsLayout.setVisibility(View.GONE);
            }
            // An empty rating hides the rating row completely.
            if (rootObj.getString("rating").equals("")) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
            }
            // Images bind before categories, so an error in the category list cannot stop the
            // photos from showing.
            collectImageNames(album);
            bindCategories(albumCategories);
        } catch (Exception e) {}
    }

    /**
     * Joins category_Name values with ", " and then drops the trailing two characters, so ["Hair",
     * "Nails"] becomes "Hair, Nails". An empty array gives substring(0, -2), which throws into the
     * catch and leaves categoryList with its previous text. A missing key also ends the loop and
     * leaves the text unchanged.
     */
    public final void bindCategories(JSONArray categories) {
        String name;
        String listContent = "";
        try {
            for (int i = 0; i < categories.length(); i++) {
                JSONObject x = categories.getJSONObject(i);
                name = x.getString("category_Name");
                listContent += name + ", ";
            }
            // remove last ","
            listContent = listContent.substring(0, listContent.length() - 2);
            categoryList.setText(listContent);
        } catch (Exception e) {
        }
    }

    public final void shareAlbum() {
        // When the album's sp_post_status is "1", the request is sent as the sp_id user. userId is
        // overwritten, so later requests from this screen also use that id.
        if (spPostStatus.equals("1")) {
            userId = spId;
        }
        loadingDialog.show();
        // post_status is always sent as "0"; ShareAlbumTask hides the switch and right icon when
        // the server reports success.
        requestUrl = "user_id=" + userId + "&album_id=" + albumId + "&post_status=" + "0";
        shareTask = new ShareAlbumTask(ApiUrls.spAlbumStatusUrl, requestUrl);
        shareTask.execute();
    }

    /**
     * Builds a full-screen translucent dialog anchored to the bottom and dimmed to 0.75, with the
     * message in R.id.title. BadTokenException is swallowed silently, which covers showing it
     * after the activity window has gone; other failures are only printed.
     */
    public static void showSnackbar(Customer_Set_Pic_View_Activity activity, String title) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog snackBar = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        snackBar.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = PopupHelper.windowParams(snackBar, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        params.windowAnimations = R.anim.slide_up;
        snackBar.getWindow().getAttributes().dimAmount = 0.75f;
        PopupHelper.applyDialogLayout(snackBar, WindowManager.LayoutParams.FLAG_DIM_BEHIND, Window.FEATURE_NO_TITLE);
        TextView gotIt = (TextView) PopupHelper.inflateInto(inflater, R.layout.snakbar_bottom, null, snackBar, R.id.got_it);
        TextView messageText = (TextView) snackBar.findViewById(R.id.title);
        messageText.setText(title);
        // The dismiss listener receives the activity, the message and the dialog, so it can close
        // this dialog.
        gotIt.setOnClickListener(new ErrorDismissListener(activity, title, snackBar));
        try {
            snackBar.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a fresh dialog on each call and stores it in activity.publicPostDialog. Each of the
     * three buttons gets its own listener object holding the activity.
     */
    public static void showPublicPostDialog(final Customer_Set_Pic_View_Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.make_public_post_dialog, null);
        builder.setView(dialogView);
        activity.publicPostDialog = builder.create();
        activity.publicPostDialog.setCanceledOnTouchOutside(true);
        activity.publicPostDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
        LinearLayout login = (LinearLayout) dialogView.findViewById(R.id.login_layout);
        LinearLayout createAccount = (LinearLayout) dialogView.findViewById(R.id.change_layout);
        LinearLayout cancel = (LinearLayout) dialogView.findViewById(R.id.cancel_layout);
        TextView message = dialogView.findViewById(R.id.message_id);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        title.setTypeface(face, Typeface.BOLD);
        login.setOnClickListener(new RetryDialogListener(activity));
        createAccount.setOnClickListener(new CancelDialogListener(activity));
        cancel.setOnClickListener(new DismissDialogListener(activity));
        activity.publicPostDialog.show();
    }

    /**
     * Checks connectivity before sending the share request, so no loading dialog is shown when
     * offline; a short toast appears instead.
     */
    public static void retryIfOnline(Customer_Set_Pic_View_Activity activity) {

        if (NetworkUtils.isOnline(activity)) {
            activity.shareAlbum();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public static void captureAndShare(Customer_Set_Pic_View_Activity activity) {
        // A new LoadingDialog replaces the shared one, so tasks that dismiss loadingDialog
        // afterwards act on this instance.
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.show();
        PackageManager packageManager = activity.getPackageManager();
        // Clears any preferred-activity defaults registered for this app's own package before the
        // share chooser opens.
        packageManager.clearPackagePreferredActivities(activity.getPackageName());
        activity.mainContainer.getRootView();
        String state = Environment.getExternalStorageState();
        // Everything below runs only when external storage is mounted; otherwise nothing is
        // written or shared, and the loading dialog shown above is not dismissed here.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File file = new File(activity.getExternalFilesDir(null) + "/");
            if (!file.exists()) {
                file.mkdir();
            }
            // The drawing cache captures mainContainer as currently drawn, including the loaded
            // photos and text.
            activity.mainContainer.setDrawingCacheEnabled(true);
            activity.mainContainer.buildDrawingCache(true);
            Bitmap bitmap = activity.mainContainer.getDrawingCache();

            File imageFile = new File(file + "/salonapp.jpg");
            FileOutputStream fos;
            try {
                imageFile.createNewFile();

                fos = new FileOutputStream(imageFile);
                int width = bitmap.getWidth();
                // Keeps the top part of the capture: a 1200 px tall cache gives int(1200 / 1.2) =
                // 1000 px, dropping the bottom 200 px.
                int height = (int) (bitmap.getHeight() / 1.2);
                Bitmap bitmap0 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                // JPEG at quality 100 overwrites salonapp.jpg in the app's external files
                // directory on each call.
                bitmap0.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cache is released before sharing; the share goes ahead even if writing the file
            // threw above.
            activity.mainContainer.destroyDrawingCache();
            NetworkUtils.shareFile(activity, imageFile);
            activity.loadingDialog.dialog.dismiss();
        }
    }

    public static void showExitDialog(final Customer_Set_Pic_View_Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = null;
        double screenSizeDiagonal = ScreenMetrics.getScreenDiagonal(activity);
        // The large layout covers diagonals above 6.5, so 7.0 and 10.1 use it. Exactly 6.5 gets
        // the small layout here, while onCreate treats 6.5 as large.
        if ((screenSizeDiagonal > 6.5 && screenSizeDiagonal < 9.0)||screenSizeDiagonal >= 9.0) {
            dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            dialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        builder.setView(dialogView);
        activity.exitDialog = builder.create();
        activity.exitDialog.setCanceledOnTouchOutside(true);
        activity.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
        TextView notice = (TextView) dialogView.findViewById(R.id.exit_text);
        TextView saveFavourites = (TextView) dialogView.findViewById(R.id.yes_txt);
        TextView streamWithoutPayment = (TextView) dialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        title.setTypeface(face, Typeface.BOLD);
        // The dialog reuses the exit layout but shows the delete-post prompt; each button gets its
        // own listener holding the activity.
        notice.setText(activity.getResources().getString(R.string.want_to_delete_post));
        saveFavourites.setOnClickListener(new ReloadAlbumListener(activity));
        streamWithoutPayment.setOnClickListener(new CloseDialogListener(activity));
        activity.exitDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverse transition paired with the one set in onCreate.
        this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onStop() {
        try {
            // ImageSettingPrefs is cleared each time the activity stops, including when another
            // screen such as Image_Large_Activity covers it; any failure is ignored.
            sessionTracker.clearAll();
        } catch (Exception e) {}
        super.onStop();
    }

    //Reload album
    public class LoadPostTask extends AsyncTask<Void, Void, String> {

        /**
         * Endpoint URL and form-encoded body, fixed at construction; a task instance runs once.
         */
        public String url, params;

        public LoadPostTask(
                String url,
                String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            // Returns null when building the client or sending the request throws, and
            // onPostExecute has to cope with that.
            String response = null;
            try {
                JsonPostClient q = new JsonPostClient(url, params);
                q.headerName = "content-type";
                q.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = q.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            loadingDialog.dialog.dismiss();
            try {
                if (result.contains("DOCTYPE")) {
                    showSnackbar(Customer_Set_Pic_View_Activity.this, Customer_Set_Pic_View_Activity.this.getResources().getString(R.string.something_went));
                } else {
                    JSONObject rootObj = new JSONObject(result);
                    rootObj.toString();

                    String success = rootObj.getString("success");
                    if (success.equals("1")) {
                        // The raw response is also kept in the GCM preferences under tags_response
                        // and committed synchronously.
                        userPrefs.editor.putString("tags_response", result);
                        userPrefs.editor.commit();
                        // albumResponse is set before binding, so the first image opens the large
                        // view with the full JSON.
                        albumResponse = result;
                        String storageStatus = cacheStore.prefs.getString("storage", "");
                        // Only when the storage preference is "1" is the response cached under the
                        // same key that loadAlbum reads when offline.
                        if (storageStatus.equals("1")) {
                            cacheStore.savePref("customer_set_pic" + albumId, result);
                        }
                        bindAlbum(rootObj);
                        if (sourcePage.equals("pp")) {
                            rightIcon.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        Toast.makeText(Customer_Set_Pic_View_Activity.this, "No Photos Available", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Posts form data like the other tasks. On success it shows the server message, writes
     * delete_album "true" to the default preferences and leaves the screen through onBackPressed,
     * which also removes login_id_sp.
     */
    public class DeleteAlbumTask extends AsyncTask<Void, Void, String> {

        public String url, params;

        public DeleteAlbumTask(
                String url,
                String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            String response = null;
            try {
                JsonPostClient q = new JsonPostClient(url, params);
                q.headerName = "content-type";
                q.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = q.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            loadingDialog.dialog.dismiss();

            // Unlike LoadPostTask, a null result is checked here and gets the same snackbar as an
            // HTML page, with " !" appended.
            if (result == null || result.contains("DOCTYPE")) {
                showSnackbar(Customer_Set_Pic_View_Activity.this, getResources().getString(R.string.something_went) + " !");
            } else {
                try {
                    JSONObject rootObj = new JSONObject(result);
                    rootObj.toString();
                    String success = rootObj.getString("success");
                    String message = rootObj.getString("message");
                    if (success.equals("1")) {
                        Toast.makeText(Customer_Set_Pic_View_Activity.this, message, Toast.LENGTH_SHORT).show();
                        prefsEditor.putString("delete_album", "true");
                        prefsEditor.commit();
                        onBackPressed();
                    } else {
                        Toast.makeText(Customer_Set_Pic_View_Activity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Posts the status change built by shareAlbum. On success it hides the right icon and the
     * switch row and shows the album_shared toast; on any other success value it shows the generic
     * error toast.
     */
    public class ShareAlbumTask extends AsyncTask<Void, Void, String> {

        public String url, params;

        public ShareAlbumTask(
                String url,
                String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        public String doInBackground(Void... voids) {
            String response = null;
            try {
                JsonPostClient q = new JsonPostClient(url, params);
                q.headerName = "content-type";
                q.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = q.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            String message;
            loadingDialog.dialog.dismiss();
            try {
                // A null result makes the JSONObject constructor throw into the catch, so only the
                // loading dialog is dismissed and no toast appears.
                JSONObject rootObj = new JSONObject(result);
                rootObj.toString();
                String success = rootObj.getString("success");
                if (success.equals("1")) {
                    rightIcon.setVisibility(View.INVISIBLE);
                    switchLayout.setVisibility(View.GONE);
                    message = getResources().getString(R.string.album_shared);
                } else {
                    message = getResources().getString(R.string.something_went);
                }
                Toast.makeText(Customer_Set_Pic_View_Activity.this, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {}
        }
    }

}
