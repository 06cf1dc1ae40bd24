/*
 * Shows one picture album. Its JSON reaches bindAlbum by one of two paths: a form-encoded POST run
 * in LoadAlbumTask, or, with no network, a copy kept in LocalDataPrefs under "customer_set_pic2"
 * plus the album id. bindAlbum fills in the caption, note, owner, rating, location and categories,
 * then passes the image sets to loadImages and showImages, which share the imageNames and
 * imageArrays lists to fill up to eight picture slots. Static helpers take the activity as a
 * parameter, build the rating, delete and bottom-message dialogs and the screenshot share, and
 * store what they create back into its public fields. Further AsyncTasks post a review, delete the
 * album or change its public/private status, and each dismisses the shared progress dialog when it
 * ends.
 */
package com.synerio.app.synerio.customer_set_pic_view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.resources2.util.NetworkUtils;
import app.listeners.DismissDialogListenerA;
import app.listeners.DismissRatingDialogListener;
import app.listeners.EditAlbumImage0Listener;
import app.listeners.EditAlbumImage1Listener;
import app.listeners.EditAlbumImage2Listener;
import app.listeners.EditAlbumImage3Listener;
import app.listeners.EditAlbumImage4Listener;
import app.listeners.EditAlbumImage5Listener;
import app.listeners.EditAlbumImage6Listener;
import app.listeners.EditAlbumImage7Listener;
import app.listeners.ErrorDismissReviewsListener;
import app.listeners.HideAnimatedViewListener;
import app.listeners.OpenReviewImage0Listener;
import app.listeners.OpenReviewImage3Listener;
import app.listeners.OpenReviewImage4Listener;
import app.listeners.OpenReviewImage5Listener;
import app.listeners.OpenReviewImage6Listener;
import app.listeners.OpenReviewImage7Listener;
import app.listeners.ProfileOpenListener;
import app.listeners.RatingChangeListener;
import app.listeners.RefreshAfterCheckListener;
import app.listeners.ReviewCheckedChangeListener;
import app.listeners.ReviewSubmitListenerA;
import app.listeners.ReviewSubmitListenerB;
import app.listeners.ReviewsAlbumLoadListener;
import app.listeners.ReviewsFeedbackListener;
import app.listeners.ReviewsImageFirstListener;
import app.listeners.ReviewsImageSecondListener;
import app.listeners.ReviewsRefreshListener;
import app.listeners.ReviewsRetryListener;
import app.listeners.ReviewsSearchListener;
import app.listeners.SubmitReviewListener;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.camera.storage.ImageFileManager;
import app.ui.dialog.LoadingDialog;
import app.model.EmptyModel;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import ui.navbar.listeners.NavBar;
import c.m.a.a.theme.LayoutColorHelper;
import app.http.JsonPostClient;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Public fields are the state shared with the listener classes that receive this activity in their
 * constructors and with the static helpers below, which read and replace views, dialogs and
 * request data through them.
 */
public class Customer_Reviews extends AppCompatActivity {
    /**
     * Id of the signed-in user, read from the "user_id" key of GcmSettingPrefs; it is empty when
     * none is stored and is sent as customer_id when the album is loaded.
     */
    public String customerId;
    public fontview backImage, editIconOne, editIconTwo, editIconThree, editIconFour, editIconFive, editIconSix, editIconSeven, editIconEight, albumRating;
    /**
     * The one runtime permission asked for, with request code 1; once it is held, the social media
     * folder from ImageFileManager is emptied.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public LoadAlbumTask loadAlbumTask;
    /**
     * tagsResponse keeps the raw text of the last successful album response; requestUrl is reused
     * as the form body for both the album load and the status update.
     */
    public String tagsResponse, albumId, userId, albumUserName, requestUrl, note, requestUrl2;
    public GcmSettingPrefs preferenceHelper;
    public View dialogView;
    public LayoutColorHelper headerHelper;
    public LinearLayout rightIcon, shareIcon, mainContainer, companyNameLayout, locationLayout, tagsLayout, rateLayout, rateStarLayout, rateThisLayout, secondLayout,
            thirdLayout, headerHome, deleteIcon, editLayoutOne, editLayoutTwo, editLayoutThree, editLayoutFour, editLayoutFive, editLayoutSix, editLayoutSeven, editLayoutEight;
    public TextView companyNotes, companyName, categoryTitle, categoryList, companyLocation, categoryTitle2, albumRatingText, headerTitle, rateThisText, publicPrivateText;
    public SubmitReviewTask submitReviewTask;
    public EditText reviewEdit;
    public LinearLayout offlineLayout, closeOfflineLayout;
    public RelativeLayout noConnectionLayout;
    public DeleteAlbumTask deleteAlbumTask;
    public UpdatePostStatusTask updateStatusTask;
    public LoadingDialog progressDialogHelper;
    public ArrayList<EmptyModel> albumList;
    /**
     * ownerId comes from the response's user_id; spId starts from the intent and is overwritten by
     * bindAlbum; spPostStatus and rateStatus decide whether the rating controls appear.
     */
    public String ownerId, spId, spPostStatus, rateStatus, pendingTitle, pendingMessage;
    /**
     * "0" leaves the status switch unchecked and any other value checks it; it stays empty until
     * bindAlbum reads post_status, so a status update sent earlier carries an empty post_status.
     */
    public String postStatus = "";
    public Switch albumStatusSwitch;
    public LocalDataPrefs cacheHelper;
    public AlertDialog ratingDialog, deleteDialog;
    public Animation fabScaleDown;
    public ImageFileManager storageHelper;
    public ImageSettingPrefs sessionHelper;
    public SharedPreferences.Editor preferencesEditor;
    public SharedPreferences preferences;
    /**
     * For each picture slot, holds the whole JSON array of pictures for that angle, appended in
     * the same order as imageNames; it is cleared only in onStart when an album update is flagged.
     */
    public ArrayList<JSONArray> imageArrays = new ArrayList<>();
    /**
     * Set to 1 by bindAlbum once it has started reading a response, and never reset in this class.
     */
    public int loaded = 0;
    public ImageView imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth, imageSeven, imageEight;
    /**
     * URLs of the first picture of each angle, waiting to be drawn; showImages empties the list
     * after every call.
     */
    public ArrayList<String> imageNames = new ArrayList<>();

    /**
     * Picks a layout for the screen size, caches every view it needs, attaches a listener object
     * to each clickable view, hides everything that depends on album data, and then starts loading
     * the album.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation for this screen; onPause sets the matching exit pair.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // The diagonal chooses the layout: from 6.5 up to but not including 9.0 inches gives the
        // large layout, 9.0 and above the xlarge one, and anything smaller the default; for
        // example 7.0 gives large, 10.1 gives xlarge and 5.5 gives the default. Every branch locks
        // portrait.
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        if((screenInches>=6.5)&&(screenInches<9.0)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.customer_set_pic_activity_large);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if(screenInches>=9.0) {
                setContentView(R.layout.customer_set_pic_activity_xlarge);
            } else  {
                setContentView(R.layout.customer_set_pic_activity);
            }
        }
        headerHelper = new LayoutColorHelper(this);
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
        progressDialogHelper = new LoadingDialog(this);
        preferenceHelper = new GcmSettingPrefs(this);
        storageHelper = new ImageFileManager();
        cacheHelper = new LocalDataPrefs(this);
        preferenceHelper = new GcmSettingPrefs(this);
        sessionHelper = new ImageSettingPrefs(this);
        sessionHelper.clearAll();


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        // Falls back to an empty string when no user id is stored.
        customerId = preferenceHelper.sharedPreferences.getString("user_id", "");

        // getStringExtra returns null for an absent key rather than throwing, so missing extras
        // leave these fields null; the catch only stops any other failure from ending onCreate.
        try {
            albumId = getIntent().getStringExtra("album_id");
            String companyNames = getIntent().getStringExtra("company_name");
            note = getIntent().getStringExtra("note");
            userId = getIntent().getStringExtra("user_id");
            albumUserName = getIntent().getStringExtra("album_user_name");
            spId = getIntent().getStringExtra("sp_id");
        } catch (Exception e) {
        }

        rightIcon = (LinearLayout) findViewById(R.id.right_icon);
        // The search icon starts hidden; bindAlbum shows it only when the album can still be
        // rated.
        rightIcon.setVisibility(View.GONE);
        rightIcon.setOnClickListener(new ReviewsSearchListener(this));
        categoryTitle = (TextView) findViewById(R.id.category_title);
        categoryTitle2 = (TextView) findViewById(R.id.category_title2);
        headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(albumUserName);
        backImage = (fontview) findViewById(R.id.back_img);
        // The font is loaded by asset file name, and createFromAsset fails if that file is not
        // packaged in assets.
        Typeface roboto = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(roboto, Typeface.BOLD);
        categoryTitle.setTypeface(roboto, Typeface.BOLD);
        backImage.setOnClickListener(new ReviewsFeedbackListener(this));
        rateThisText = (TextView) findViewById(R.id.rate_this_txt);
        rateStarLayout = (LinearLayout) findViewById(R.id.rate_star_new_layout);
        rateThisLayout = (LinearLayout) findViewById(R.id.rate_this_new_layout);
        // Both rating layouts stay hidden until bindAlbum decides from sp_post_status and
        // rate_status.
        rateStarLayout.setVisibility(View.GONE);
        rateThisLayout.setVisibility(View.GONE);
        rateStarLayout.setOnClickListener(new ReviewSubmitListenerA(this));
        rateThisText.setOnClickListener(new ReviewSubmitListenerB(this));
        companyNameLayout = (LinearLayout) findViewById(R.id.company_name_layout);
        deleteIcon = (LinearLayout) findViewById(R.id.delete_icon);
        locationLayout = (LinearLayout) findViewById(R.id.location_layout);
        tagsLayout = (LinearLayout) findViewById(R.id.tags_layout);
        secondLayout = (LinearLayout) findViewById(R.id.second_layout);
        thirdLayout = (LinearLayout) findViewById(R.id.third_layout);
        rateLayout = (LinearLayout) findViewById(R.id.rate_layout);
        shareIcon = (LinearLayout) findViewById(R.id.share_icon);
        albumRating = (fontview) findViewById(R.id.album_rating);
        categoryList = (TextView) findViewById(R.id.category_list);
        shareIcon.setVisibility(View.VISIBLE);
        if (userId.equals(preferenceHelper.sharedPreferences.getString("user_id", ""))) {
            shareIcon.setVisibility(View.VISIBLE);
        }
        deleteIcon.setOnClickListener(new ReviewsRetryListener(this));
        shareIcon.setOnClickListener(new ReviewsRefreshListener(this));
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
        companyName = (TextView) findViewById(R.id.company_name);
        companyNotes = (TextView) findViewById(R.id.company_notes);
        companyName.setOnClickListener(new ProfileOpenListener(this));
        albumRatingText = (TextView) findViewById(R.id.album_rating_txt);
        companyLocation = (TextView) findViewById(R.id.company_location);
        // Detail rows use INVISIBLE so they keep their space; bindAlbum turns each one on only
        // when its field is not empty.
        locationLayout.setVisibility(View.INVISIBLE);
        tagsLayout.setVisibility(View.INVISIBLE);
        rateLayout.setVisibility(View.INVISIBLE);
        editLayoutOne = (LinearLayout) findViewById(R.id.edit_layout_one);
        editLayoutTwo = (LinearLayout) findViewById(R.id.edit_layout_two);
        editLayoutThree = (LinearLayout) findViewById(R.id.edit_layout_three);
        editLayoutFour = (LinearLayout) findViewById(R.id.edit_layout_four);
        editLayoutFive = (LinearLayout) findViewById(R.id.edit_layout_five);
        editLayoutSix = (LinearLayout) findViewById(R.id.edit_layout_six);
        editLayoutSeven = (LinearLayout) findViewById(R.id.edit_layout_seven);
        editLayoutEight = (LinearLayout) findViewById(R.id.edit_layout_eight);
        // Each edit overlay is shown by showImages together with its image, so slots without a
        // picture never offer editing.
        editLayoutOne.setVisibility(View.INVISIBLE);
        editLayoutTwo.setVisibility(View.INVISIBLE);
        editLayoutThree.setVisibility(View.INVISIBLE);
        editLayoutFour.setVisibility(View.INVISIBLE);
        editLayoutFive.setVisibility(View.INVISIBLE);
        editLayoutSix.setVisibility(View.INVISIBLE);
        editLayoutSeven.setVisibility(View.INVISIBLE);
        editLayoutEight.setVisibility(View.INVISIBLE);

        editIconOne = (fontview) findViewById(R.id.edit_icon_one);
        editIconTwo = (fontview) findViewById(R.id.edit_icon_two);
        editIconThree = (fontview) findViewById(R.id.edit_icon_three);
        editIconFour = (fontview) findViewById(R.id.edit_icon_four);
        editIconFive = (fontview) findViewById(R.id.edit_icon_five);
        editIconSix = (fontview) findViewById(R.id.edit_icon_six);
        editIconSeven = (fontview) findViewById(R.id.edit_icon_seven);
        editIconEight = (fontview) findViewById(R.id.edit_icon_eight);
        // Each edit icon gets a separate listener class numbered 0 to 7, matching slot positions
        // one to eight.
        editIconOne.setOnClickListener(new EditAlbumImage0Listener(this));
        editIconTwo.setOnClickListener(new EditAlbumImage1Listener(this));
        editIconThree.setOnClickListener(new EditAlbumImage2Listener(this));
        editIconFour.setOnClickListener(new EditAlbumImage3Listener(this));
        editIconFive.setOnClickListener(new EditAlbumImage4Listener(this));
        editIconSix.setOnClickListener(new EditAlbumImage5Listener(this));
        editIconSeven.setOnClickListener(new EditAlbumImage6Listener(this));
        editIconEight.setOnClickListener(new EditAlbumImage7Listener(this));
        fabScaleDown = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
        // The offline banner and the full no-connection screen both start hidden; loadAlbum shows
        // one of them when there is no network.
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        offlineLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineLayout.setVisibility(View.INVISIBLE);
        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
        noConnectionLayout.setVisibility(View.GONE);
        TextView refresh = (TextView) findViewById(R.id.retry);
        closeOfflineLayout.setOnClickListener(new HideAnimatedViewListener(this));
        refresh.setOnClickListener(new RefreshAfterCheckListener(this));
        albumStatusSwitch = (Switch) findViewById(R.id.switch_album_status);
        publicPrivateText = (TextView) findViewById(R.id.public_private);
        albumStatusSwitch.setVisibility(View.INVISIBLE);
        publicPrivateText.setVisibility(View.INVISIBLE);
        albumStatusSwitch.setOnCheckedChangeListener(new ReviewCheckedChangeListener(this));
        try {
            getIntent().getStringExtra("pp");
        } catch (Exception e) {
        }
        NavBar navigation = new NavBar();
        // The navigation bar is wired to the activity's root content view.
        navigation.setupNavBar(this, findViewById(android.R.id.content));

        headerHome = (LinearLayout) findViewById(R.id.header_home);
        headerHelper = new LayoutColorHelper(this);
        headerHelper.setDefaultBackground(headerHome);
        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        imageFirst = (ImageView) findViewById(R.id.image_first);
        imageSecond = (ImageView) findViewById(R.id.image_second);
        imageThird = (ImageView) findViewById(R.id.image_third);
        imageFourth = (ImageView) findViewById(R.id.image_fourth);
        imageFifth = (ImageView) findViewById(R.id.image_fifth);
        imageSixth = (ImageView) findViewById(R.id.image_sixth);
        imageSeven = (ImageView) findViewById(R.id.image_seven);
        imageEight = (ImageView) findViewById(R.id.image_eight);
        // FIT_XY stretches each picture to fill its slot exactly and ignores its aspect ratio.
        imageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        imageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFourth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFifth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSixth.setScaleType(ImageView.ScaleType.FIT_XY);
        imageSeven.setScaleType(ImageView.ScaleType.FIT_XY);
        imageEight.setScaleType(ImageView.ScaleType.FIT_XY);
        imageFirst.setOnClickListener(new OpenReviewImage0Listener(this));
        imageSecond.setOnClickListener(new ReviewsImageFirstListener(this));
        imageThird.setOnClickListener(new ReviewsImageSecondListener(this));
        imageFourth.setOnClickListener(new OpenReviewImage3Listener(this));
        imageFifth.setOnClickListener(new OpenReviewImage4Listener(this));
        imageSixth.setOnClickListener(new OpenReviewImage5Listener(this));
        imageSeven.setOnClickListener(new OpenReviewImage6Listener(this));
        imageEight.setOnClickListener(new OpenReviewImage7Listener(this));

        // All eight slots start invisible; showImages reveals only as many as there are angle
        // pictures.
        imageFirst.setVisibility(View.INVISIBLE);
        imageSecond.setVisibility(View.INVISIBLE);
        imageThird.setVisibility(View.INVISIBLE);
        imageFourth.setVisibility(View.INVISIBLE);
        imageFifth.setVisibility(View.INVISIBLE);
        imageSixth.setVisibility(View.INVISIBLE);
        imageSeven.setVisibility(View.INVISIBLE);
        imageEight.setVisibility(View.INVISIBLE);
        // The album load starts before the permission check, so fetching never waits on the user's
        // permission answer.
        loadAlbum();

        // If the write permission is not yet held, request it with code 1 and leave the folder
        // clean-up to onRequestPermissionsResult; otherwise empty the folder at once.
        if (!NetworkUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            File extFolder = storageHelper.getSocialMediaDir();
            storageHelper.deleteRecursively(extFolder);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    File extFolder = storageHelper.getSocialMediaDir();
                    storageHelper.deleteRecursively(extFolder);
                }

            }
        }
    }

    // Loads the album from the server, or from the local cache when offline.
    public final void loadAlbum() {
        // The cached copy is read every time but used only when offline. Online, the progress
        // dialog is shown here and LoadAlbumTask dismisses it; the form body looks like
        // user_id=12&album_id=34&customer_id=56.
        boolean isNetwork = NetworkUtils.isNetworkAvailable(this);
        String localData = cacheHelper.getPref("customer_set_pic2" + albumId, "");
        if (isNetwork) {
            progressDialogHelper.show();
            requestUrl = "user_id=" + userId + "&album_id=" + albumId + "&customer_id=" + customerId;
            loadAlbumTask = new LoadAlbumTask(ApiUrls.albumImagesUrl, requestUrl);
            loadAlbumTask.execute();
        } else {
            // With no cached copy the full no-connection screen appears. Otherwise the offline
            // banner is shown and the cached JSON is bound; if parsing fails, the catch leaves the
            // screen empty with no message.
            if (localData.equals("")) {
                noConnectionLayout.setVisibility(View.VISIBLE);
            } else {
                try {
                    offlineLayout.setVisibility(View.VISIBLE);
                    JSONObject jObject = new JSONObject(localData);
                    bindAlbum(jObject);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Posts a form body to the album images URL off the main thread and hands the raw reply to
     * onPostExecute on the main thread.
     */
    public class LoadAlbumTask extends AsyncTask<Void, Void, String> {
        public String url, body;

        public LoadAlbumTask(String url, String loginBody) {
            this.url = url;
            this.body = loginBody;
        }

        @Override
        public String doInBackground(Void... arg0) {
            // The inner catch covers a failed send and the outer one a failed client set-up;
            // either way null is returned and treated as an error.
            String response = null;
            try {
                JsonPostClient jsonClient = new JsonPostClient(url, body);
                // The content-type header is set through the client's public fields before send is
                // called.
                jsonClient.headerName = "content-type";
                jsonClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonClient.send();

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
            progressDialogHelper.dialog.dismiss();
            // A null reply, or one containing "DOCTYPE" such as an HTML error page, counts as a
            // failure and is reported in the bottom message sheet instead of being parsed.
            if (response == null || response.contains("DOCTYPE")) {
                showBottomMessage(Customer_Reviews.this, getResources().getString(R.string.something_went) + " !");
            } else {
                try {
                    JSONObject result = new JSONObject(response);
                    String jsonText = result.toString();
                    // Only "1" counts as success. A reply without a "success" key throws and is
                    // dropped by the empty catch, with no message.
                    String success = result.getString("success");
                    if (success.equals("1")) {
                        // commit writes the raw reply synchronously under "tags_response" in
                        // GcmSettingPrefs.
                        preferenceHelper.editor.putString("tags_response", response);
                        preferenceHelper.editor.commit();
                        tagsResponse = response;
                        // The reply is cached for offline use only when the "storage" preference
                        // is "1"; otherwise opening the album offline shows the no-connection
                        // screen unless an older copy is stored.
                        String storage = cacheHelper.sharedPreferences.getString("storage", "");
                        if (storage.equals("1")) {
                            cacheHelper.savePref("customer_set_pic2" + albumId, response);
                        }
                        bindAlbum(result);
                    } else {
                        Toast.makeText(Customer_Reviews.this, "No Photos Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Reloads the album when another screen has set "album_update" to "true", emptying imageArrays
     * first so the slot arrays do not hold two sets. The flag is removed in both branches, and the
     * edit images folder is emptied on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            String albumUpdate = preferences.getString("album_update", "");
            if (albumUpdate.equals("true")) {
                if (imageArrays.size() > 0) {
                    imageArrays.clear();
                }
                loadAlbum();
                preferencesEditor.remove("album_update");
                preferencesEditor.commit();
            } else {
                try {
                    preferencesEditor.remove("album_update");
                    preferencesEditor.commit();
                } catch (Exception e1) {
                }
            }
            File extFolder = storageHelper.getEditImagesDir();
            storageHelper.deleteRecursively(extFolder);
        } catch (Exception e) {
        }
    }

    /**
     * Reads every field with getString or getJSONArray, which throw on a missing key; the catch
     * then ends binding silently, leaving whatever was already set in place.
     */
    public final void bindAlbum(JSONObject jObject) {
        try {
            albumList = new ArrayList<>();
            EmptyModel eModel;
            // The checked-change listener is attached in onCreate, so setChecked here fires it
            // whenever the switch actually changes state.
            postStatus = jObject.getString("post_status");

            if (postStatus.equals("0")) {
                albumStatusSwitch.setChecked(false);
            } else {
                albumStatusSwitch.setChecked(true);
            }

            // Set before the remaining fields are read, so it stays 1 even if a later read throws.
            loaded = 1;
            // These locals hide the fields of the same names; the albumId and postStatus fields
            // keep the values read before this point.
            String albumId = jObject.getString("album_id");
            String postCaption = jObject.getString("post_caption");
            String postNote = jObject.getString("post_note");
            String postStatus = jObject.getString("post_status");
            spId = jObject.getString("sp_id");
            spPostStatus = jObject.getString("sp_post_status");
            JSONArray catsArray = jObject.getJSONArray("categories");
            rateStatus = jObject.getString("rate_status");
            // The rating controls stay hidden when sp_post_status is empty or "1", or when
            // rate_status is "1"; only otherwise are the search icon and both rating layouts
            // shown. For example "0" and "0" show them, while "0" and "1" keep them hidden.
            if (spPostStatus.equals("")) {
                rightIcon.setVisibility(View.GONE);
            } else if (spPostStatus.equals("1")) {
                rightIcon.setVisibility(View.GONE);
            } else if (rateStatus.equals("1")) {
                rightIcon.setVisibility(View.GONE);
            } else {
                rightIcon.setVisibility(View.VISIBLE);
                rateStarLayout.setVisibility(View.VISIBLE);
                rateThisLayout.setVisibility(View.VISIBLE);
            }
            JSONArray imgsArray = jObject.getJSONArray("image_set");
            eModel = new EmptyModel();
            albumList.add(eModel);
            categoryTitle.setText(jObject.getString("post_caption"));
            categoryTitle2.setText(jObject.getString("post_caption"));
            companyNotes.setText(jObject.getString("post_note"));
            String spRatings = jObject.getString("rating");
            String companyNames = jObject.getString("user_name");
            ownerId = jObject.getString("user_id");
            if (companyNames.equals("")) {
                companyName.setVisibility(View.GONE);
            } else {
                companyName.setVisibility(View.VISIBLE);
                companyName.setText(companyNames);
            }
            // Only the exact text "5.0" gets the full-star glyph; any other value, including "5"
            // or "4.9", gets the half star. The number itself is shown as text either way.
            if (spRatings.equals("5.0")) {
                albumRatingText.setText(spRatings);
                albumRating.setText(getResources().getString(R.string.fill_start));
            } else {
                albumRatingText.setText(spRatings);
                albumRating.setText(getResources().getString(R.string.half_star));
            }
            if (categoryList.equals("")) {
                categoryList.setVisibility(View.GONE);
            }
            // Each optional row is only ever switched on here, never back off, so on a rebind a
            // row stays visible from an earlier album even if its field is now empty.
            String location = jObject.getString("location");
            if (!location.equals("")) {
                locationLayout.setVisibility(View.VISIBLE);
                companyLocation.setText(jObject.getString("location"));
            }
            String companyName2 = jObject.getString("company_name");
            if (!companyName2.equals("")) {
                companyNameLayout.setVisibility(View.VISIBLE);
            }
            String postNote2 = jObject.getString("post_note");
            if (!postNote2.equals("")) {
                tagsLayout.setVisibility(View.VISIBLE);
            }
            String rating = jObject.getString("rating");
            if (!rating.equals("")) {
                rateLayout.setVisibility(View.VISIBLE);
            }
            // Images are filled before categories; an exception earlier in this method skips both.
            loadImages(imgsArray);
            showCategories(catsArray);
        } catch (Exception e) {
        }
    }


    // Takes the first image of every angle of each image set and shows them.
    public final void loadImages(JSONArray imgsArray) {
        // Angles are checked in a fixed order: front, front left, back, left, back left, back
        // right, right, front right. For each non-empty angle, the first picture's image_name goes
        // to imageNames and the whole array to imageArrays, keeping both lists in step. For
        // example, front [a, b] and back [c] with the rest empty give names [a, c] and arrays
        // [front, back], which fill slots one and two.
        try {
            for (int i = 0; i < imgsArray.length(); i++) {
                JSONObject imgsObject = imgsArray.getJSONObject(i);
                // getJSONArray throws if an angle key is missing, and the outer catch then
                // abandons this set and every set after it.
                JSONArray frontArray = imgsObject.getJSONArray("front");
                JSONArray afterArray = imgsObject.getJSONArray("front left");
                JSONArray beforeArray = imgsObject.getJSONArray("back");
                JSONArray leftArray = imgsObject.getJSONArray("left");
                JSONArray backArray = imgsObject.getJSONArray("back left");
                JSONArray lhsArray = imgsObject.getJSONArray("back right");
                JSONArray padakArray = imgsObject.getJSONArray("right");
                JSONArray turbanArray = imgsObject.getJSONArray("front right");
                if (frontArray.length() > 0) {
                    // This loop runs once, taking only index 0; an entry without image_name is
                    // skipped without adding its array, so the two lists stay aligned.
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = frontArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(frontArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (afterArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = afterArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(afterArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (beforeArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = beforeArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(beforeArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (leftArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = leftArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(leftArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (backArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = backArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(backArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (lhsArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = lhsArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(lhsArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (padakArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = padakArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(padakArray);
                        } catch (Exception e) {
                        }
                    }
                }
                if (turbanArray.length() > 0) {
                    for (int j = 0; j < 1; j++) {
                        try {
                            JSONObject imgObject = turbanArray.getJSONObject(j);
                            String imgName = imgObject.getString("image_name");
                            imageNames.add(imgName);
                            imageArrays.add(turbanArray);
                        } catch (Exception e) {
                        }
                    }
                }
                // Called once per image set. Because showImages empties imageNames, each set
                // starts again at slot one, so a later set is drawn over the slots of an earlier
                // one.
                showImages();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the nth queued URL to the nth slot and its edit overlay for n from one to eight; the
     * fourth slot also shows the second row and the seventh the third row.
     */
    public final void showImages() {
        int position = 0;
        ImageView itemImage;
        LinearLayout editLayout = null;
        for (String temp : imageNames) {
            position++;
            if (position == 1) {
                editLayout = editLayoutOne;
                itemImage = imageFirst;
            } else if (position == 2) {
                itemImage = imageSecond;
                editLayout = editLayoutTwo;
            } else if (position == 3) {
                itemImage = imageThird;
                editLayout = editLayoutThree;
            } else if (position == 4) {
                secondLayout.setVisibility(View.VISIBLE);
                itemImage = imageFourth;
                editLayout = editLayoutFour;
            } else if (position == 5) {
                itemImage = imageFifth;
                editLayout = editLayoutFive;
            } else if (position == 6) {
                itemImage = imageSixth;
                editLayout = editLayoutSix;
            } else if (position == 7) {
                thirdLayout.setVisibility(View.VISIBLE);
                itemImage = imageSeven;
                editLayout = editLayoutSeven;
            } else if (position == 8) {
                itemImage = imageEight;
                editLayout = editLayoutEight;
            } else {
                itemImage = null;
                editLayout = null;
            }
            // Spaces are encoded so the URL loads; for example "a b.jpg" becomes "a%20b.jpg".
            String imgName = temp.replace(" ", "%20");
            // Glide shows the placeholder while the picture loads and caches both source and
            // resized versions on disk.
            Glide.with(this).load(imgName).placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemImage);
            itemImage.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);

        }
        // Emptied so the next call starts from slot one with only new names.
        imageNames.clear();
    }

    /**
     * Posts a rating form body in the same way as LoadAlbumTask and updates the rating controls
     * from the reply.
     */
    public class SubmitReviewTask extends AsyncTask<Void, Void, String> {
        public String url, body;

        public SubmitReviewTask(String url, String loginBody) {
            this.url = url;
            this.body = loginBody;
        }

        @Override
        public String doInBackground(Void... arg0) {
            String response = null;
            try {
                JsonPostClient jsonClient = new JsonPostClient(url, body);
                jsonClient.headerName = "content-type";
                jsonClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonClient.send();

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
            progressDialogHelper.dialog.dismiss();
            // A null or HTML reply only shows a short toast; the rating controls stay as they are.
            if (response == null || response.contains("DOCTYPE")) {
                Toast.makeText(Customer_Reviews.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject result = new JSONObject(response);
                    String success = result.getString("success");
                    // Success hides every rating control and sets "set_reviewed" to "true" in the
                    // default preferences. Any other success value is shown as already rated.
                    if (success.equals("1")) {
                        rightIcon.setVisibility(View.GONE);
                        rateStarLayout.setVisibility(View.GONE);
                        rateThisLayout.setVisibility(View.GONE);
                        preferencesEditor.putString("set_reviewed", "true");
                        preferencesEditor.commit();
                        Toast.makeText(Customer_Reviews.this, getResources().getString(R.string.rating_submit), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Customer_Reviews.this, getResources().getString(R.string.already_rate), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the exit animation pair that matches the one set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Builds the rating dialog and keeps it, its view and the review field on the activity so that
     * the listener classes can reach them. Here the large layout needs strictly more than 6.5
     * inches, so a screen of exactly 6.5 gets the default popup.
     */
    public static void showRatingPopup(Customer_Reviews backCl, String spRatings2, final String spId2) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(backCl);
        LayoutInflater inflater = backCl.getLayoutInflater();
        double screenInches = ScreenMetrics.getScreenDiagonal(backCl);
        if((screenInches>6.5)&&(screenInches<9.0)) {
            backCl.dialogView = inflater.inflate(R.layout.rating_popup_large, null);
        } else if(screenInches>=9.0) {
            backCl.dialogView = inflater.inflate(R.layout.rating_popup_xlarge, null);
        } else {
            backCl.dialogView = inflater.inflate(R.layout.rating_popup, null);
        }
        dialogBuilder.setView(backCl.dialogView);
        backCl.ratingDialog = dialogBuilder.create();
        backCl.ratingDialog.setCanceledOnTouchOutside(true);
        backCl.ratingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface roboto = Typeface.createFromAsset(backCl.getAssets(), "QTDoghausLight Regular.ttf");

        TextView title = (TextView) backCl.dialogView.findViewById(R.id.title);
        TextView ratingText = (TextView) backCl.dialogView.findViewById(R.id.ratingText);
        title.setText(backCl.getResources().getString(R.string.review_rating));
        RatingBar ratingBar = (RatingBar) backCl.dialogView.findViewById(R.id.rating_bar);

        backCl.reviewEdit = (EditText) backCl.dialogView.findViewById(R.id.review_edittext);
        LinearLayout submitLayout = (LinearLayout) backCl.dialogView.findViewById(R.id.view_all_items);
        fontview crossIcon = (fontview) backCl.dialogView.findViewById(R.id.cross_icon);
        // The change listener and the submit listener receive the same ratingText view, so they
        // both use the text the rating bar writes there.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(backCl, ratingText));
        title.setText(backCl.getResources().getString(R.string.review_rating));
        title.setTypeface(roboto, Typeface.BOLD);
        crossIcon.setOnClickListener(new DismissRatingDialogListener(backCl));
        submitLayout.setOnClickListener(new SubmitReviewListener(backCl, ratingText));
        backCl.ratingDialog.show();
    }

    /**
     * Shows the message in a full-screen translucent dialog anchored to the bottom, with the
     * window behind dimmed to 0.75.
     */
    public static void showBottomMessage(Customer_Reviews reviewss, final String errorDescription) {
        Context mCtx = reviewss;
        LayoutInflater tInflater = LayoutInflater.from(mCtx);
        final Dialog dialog = new Dialog(reviewss, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The title feature must be requested before setContentView, since Android refuses window
        // features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = tInflater.inflate(R.layout.snakbar_bottom, null);
        dialog.setContentView(layout);
        TextView gotIt = (TextView) layout.findViewById(R.id.got_it);
        // Looked up through the dialog after setContentView, which finds the same view as a lookup
        // in the inflated layout.
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(errorDescription);
        gotIt.setOnClickListener(new ErrorDismissReviewsListener(reviewss, errorDescription, dialog));
        try {
            // A BadTokenException occurs when the activity's window is gone, for example when a
            // task ends after the screen has closed, and the message is then dropped.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onStart runs before this and has already acted on "album_update", so removing the key here
     * only makes sure no flag is left over.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            preferencesEditor.remove("album_update");
            preferencesEditor.commit();
        } catch (Exception e) {
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Saves a picture of the main container to the app's external files folder and shares it.
    public static void saveScreenshot(Customer_Reviews reviews) {

        // A new LoadingDialog replaces the shared one. The package call clears this app's
        // preferred-activity defaults before the share chooser opens.
        reviews.progressDialogHelper = new LoadingDialog(reviews);
        reviews.progressDialogHelper.show();
        reviews.getPackageManager().clearPackagePreferredActivities(reviews.getPackageName());
        reviews.mainContainer.getRootView();
        String state = Environment.getExternalStorageState();
        // Work is done only while external storage is mounted; the file goes to this app's
        // external files folder.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            String dirPath = reviews.getExternalFilesDir(null) + "/";
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // The name is fixed, so each share overwrites the previous snapshot.
            String path = dirPath + "/" + "snapshot" + ".jpg";
            reviews.mainContainer.setDrawingCacheEnabled(true);
            reviews.mainContainer.buildDrawingCache(true);

            File imageFile = new File(path);
            FileOutputStream fOut = null;
            Bitmap bitmap2 = reviews.mainContainer.getDrawingCache();
            try {
                imageFile.createNewFile();
                fOut = new FileOutputStream(imageFile);
                // Keeps the top part of the container by dividing its height by 1.20; for example
                // a 1080 by 1200 capture becomes 1080 by 1000. It is written as JPEG at quality
                // 100.
                Bitmap bm2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), (int) (bitmap2.getHeight() / 1.20));
                bm2.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The drawing cache is released once the bitmap has been written, before the file is
            // handed to the share helper.
            reviews.mainContainer.destroyDrawingCache();
            NetworkUtils.shareImage(reviews, imageFile);
            reviews.progressDialogHelper.dialog.dismiss();
        }
    }

    /**
     * Joins each category_Name with ", " and trims the last two characters, so ["Hair", "Nails"]
     * becomes "Hair, Nails". An empty array makes substring throw, and the text is left unchanged.
     */
    public final void showCategories(JSONArray catsArray) {
        String result = "";
        try {
            for (int i = 0; i < catsArray.length(); i++) {
                JSONObject cObject = catsArray.getJSONObject(i);
                String catItem = cObject.getString("category_Name");
                result = result + catItem + ", ";
            }
            result = result.substring(0, result.length() - 2);
            categoryList.setText(result);
        } catch (Exception e) {
        }
    }

    /**
     * Sends the current postStatus field as it stands, for example
     * user_id=12&album_id=34&post_status=1. Without a network only a toast appears and no request
     * is made.
     */
    public static void updatePostStatus(Customer_Reviews reviews) {
        if (NetworkUtils.isNetworkAvailable(reviews)) {
            reviews.progressDialogHelper.show();
            reviews.requestUrl = "user_id=" + reviews.userId + "&album_id=" + reviews.albumId + "&post_status=" + reviews.postStatus;
            reviews.updateStatusTask = reviews.new UpdatePostStatusTask(ApiUrls.albumStatusUrl, reviews.requestUrl);
            reviews.updateStatusTask.execute();
        } else {
            Toast.makeText(reviews, reviews.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the delete confirmation and keeps it on the activity for the yes and no listeners.
     * Large and xlarge screens use the same large layout, and the threshold here is strictly more
     * than 6.5 inches.
     */
    public static void showDeleteDialog(Customer_Reviews backCl) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(backCl);
        LayoutInflater inflater = backCl.getLayoutInflater();
        double screenInches = ScreenMetrics.getScreenDiagonal(backCl);
        if((screenInches>6.5)&&(screenInches<9.0)) {
            backCl.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else if(screenInches>=9.0) {
            backCl.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            backCl.dialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        dialogBuilder.setView(backCl.dialogView);
        backCl.deleteDialog = dialogBuilder.create();
        backCl.deleteDialog.setCanceledOnTouchOutside(true);
        backCl.deleteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface roboto = Typeface.createFromAsset(backCl.getAssets(), "QTDoghausLight Regular.ttf");
        TextView exitText = (TextView) backCl.dialogView.findViewById(R.id.exit_text);
        TextView yesText = (TextView) backCl.dialogView.findViewById(R.id.yes_txt);
        TextView noText = (TextView) backCl.dialogView.findViewById(R.id.no_txt);
        TextView title = (TextView) backCl.dialogView.findViewById(R.id.title);
        title.setTypeface(roboto, Typeface.BOLD);
        exitText.setText(backCl.getResources().getString(R.string.want_to_delete_post));
        yesText.setOnClickListener(new ReviewsAlbumLoadListener(backCl));
        noText.setOnClickListener(new DismissDialogListenerA(backCl));
        backCl.deleteDialog.show();
    }

    /**
     * Posts the delete request in the same way as the other tasks. On success it sets the
     * "delete_album" flag and leaves the screen.
     */
    public class DeleteAlbumTask extends AsyncTask<Void, Void, String> {
        public String url, body;

        public DeleteAlbumTask(String url, String loginBody) {
            this.url = url;
            this.body = loginBody;
        }

        @Override
        public String doInBackground(Void... arg0) {
            String response = null;
            try {
                JsonPostClient jsonClient = new JsonPostClient(url, body);
                jsonClient.headerName = "content-type";
                jsonClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonClient.send();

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
            progressDialogHelper.dialog.dismiss();
            if (response == null || response.contains("DOCTYPE")) {
                showBottomMessage(Customer_Reviews.this, getResources().getString(R.string.something_went) + " !");
            } else {
                try {
                    JSONObject result = new JSONObject(response);
                    String jsonText = result.toString();
                    String success = result.getString("success");
                    // The message is read before success is checked, so a reply without "message"
                    // shows nothing in either case.
                    String message = result.getString("message");
                    if (success.equals("1")) {
                        Toast.makeText(Customer_Reviews.this, message, Toast.LENGTH_SHORT).show();
                        preferencesEditor.putString("delete_album", "true");
                        preferencesEditor.commit();
                        // The flag is committed before leaving, so it is already stored when the
                        // previous screen resumes.
                        onBackPressed();
                    } else {
                        Toast.makeText(Customer_Reviews.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Posts the public or private status change and reports the result in a toast.
     */
    public class UpdatePostStatusTask extends AsyncTask<Void, Void, String> {
        public String url, body;

        public UpdatePostStatusTask(String url, String loginBody) {
            this.url = url;
            this.body = loginBody;
        }

        @Override
        public String doInBackground(Void... arg0) {
            String response = null;
            try {
                JsonPostClient jsonClient = new JsonPostClient(url, body);
                jsonClient.headerName = "content-type";
                jsonClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonClient.send();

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
            progressDialogHelper.dialog.dismiss();
            // This reply is not checked for null or HTML first; either one throws while parsing
            // and ends in the empty catch, so no toast appears.
            try {
                String successMessage = "";
                JSONObject result = new JSONObject(response);
                String jsonText = result.toString();
                String success = result.getString("success");
                String message = result.getString("message");
                if (success.equals("1")) {
                    // Both keys are read only when success is "1"; if either is missing, the read
                    // throws and the success toast is skipped.
                    String rateStatus = result.getString("rate_status");
                    String reviewStatus = result.getString("review_status");
                    // Which text appears depends only on whether the server message contains
                    // "private"; any other message counts as public.
                    if (message.contains("private")) {
                        successMessage = getResources().getString(R.string.picture_set_status_private);
                    } else {
                        successMessage = getResources().getString(R.string.picture_set_status_public);
                    }
                    Toast.makeText(Customer_Reviews.this, successMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Customer_Reviews.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }
}
