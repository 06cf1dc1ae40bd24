/*
 * Runs the service-provider sign-up screen: onCreate picks a layout by screen diagonal, binds
 * fields and listeners, and fills the static serviceNames list from a cached "servicedata" JSON
 * preference, or from a network fetch that caches the reply and parses it again. Profile and
 * signature pictures reach onActivityResult after onRequestPermissionsResult sets imageSourceType,
 * which then decides which view and which Base64 fields loadProfileImage fills. Chosen services
 * live in static ServiceAdapter lists plus selectedTags, and joinSelections flattens them into
 * comma strings. validateAndSubmit checks the fields in order and geocodes the address, then
 * RegisterUserTask posts everything and, on success, navigateAfterSave picks the next screen.
 */
package com.synerio.app.synerio.profile.registration;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import app.adapter.ServiceAddAdapter;
import app.adapter.ServiceAdapter;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.datepicker.DatePickerFragment;
import app.dialog.prefs.TutorialDialogs;
import app.geo.Point2;
import app.geo.PointListener;
import app.image.ImageSaver;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.registration.listeners.ImagePickerOpenAltListener;
import app.registration.listeners.ImagePickerOpenListener;
import app.registration.listeners.LocationCheckRunnable;
import app.registration.listeners.RegActionClickListener;
import app.registration.listeners.RegBackClickListener;
import app.registration.listeners.RegHelperClickListener;
import app.registration.listeners.RegRetryClickListener;
import app.registration.listeners.RegTryClickListener;
import app.registration.listeners.RegistrationAddItemListener;
import app.registration.listeners.RegistrationSubmitListener;
import app.registration.listeners.RegistrationWheelListener;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.category.CategoryItem;

import imagepicker.model.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
import com.synerio.app.synerio.Helpers.LinearLayoutManager;
import com.synerio.app.synerio.share_services.Activity_Share_Services;
import com.multipleimageselector.activities.AlbumSelectionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Service_Provider_Registration_Activity extends AppCompatActivity
        implements
        DatePickerFragment.OnDateSetListener,
        ServiceAdapter.ServiceItemListener,
        View.OnClickListener {
    /**
     * Shared by the request-fields popup and the services popup, and dismissed by
     * onRequestPermissionsResult, so it holds whichever dialog was assigned to it last.
     */
    public AlertDialog dialog;
    /**
     * Static, so the list outlives this instance; loadServices clears and refills it, and
     * showServicesPopup feeds it to the wheel.
     */
    public static ArrayList<String> serviceNames = new ArrayList<>();
    public int stepIndex = 1;
    public ImageView profileImage, signatureImage;
    /**
     * 0 sends picked images to the profile view and profile Base64 fields, 1 to the signature
     * ones; onRequestPermissionsResult sets it before launching a picker, and onActivityResult and
     * loadProfileImage read it when the result returns.
     */
    public int imageSourceType = 0;
    // Opens the services popup when the app broadcasts a "tags_popup" request
    public BroadcastReceiver tagsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("tags_popup");
            // A broadcast on this action without the "tags_popup" extra is ignored.
            if ("tags_popup".equals(intent.getStringExtra("tags_popup"))) {
                showServicesPopup(Service_Provider_Registration_Activity.this, 0);
            }
        }
    };
    /**
     * Delay in milliseconds before requestLocation posts LocationCheckRunnable; it is static, so a
     * change affects every instance.
     */
    public static int popupDelayMillis = 1700;
    public TextView headerTitle;
    public fontview backButton;
    public EditText dobEdt, firstNameEdt, lastNameEdt,
            userNameEdt, emailEdt, mobileEdt, addressEdt, boiEdt, companyEdt, websiteEdt;
    public String firstName, lastName, userName, email, mobile, address,
            boi, companyName, dob, userEmail, website;
    public LoadingDialog progressHelper;
    public DemoScreenPrefs sessionPrefs;
    public TutorialDialogs tutorialHelper;
    public Dialog progressDialog;
    public LinearLayout submitLayout, skipLayout, dobLayout, addServiceLayout;
    public String registrationStatus, servicesStatus;
    /**
     * Requested in onStart with request code 1, whose grant is handled in
     * onRequestPermissionsResult.
     */
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Both start at 0, are overwritten by the location callback and then by geocoding in
     * validateAndSubmit, and are sent as they stand by RegisterUserTask.
     */
    public double latitude = 0, longitude = 0;
    public GcmSettingPrefs sessionManager;
    public int listPosition;
    public String userId, userType;
    public String servicesJson;
    public View requestFieldsView;
    public ScrollView scrollView;
    public ServiceAdapter servicesAdapter;
    public TextView addServicesLabel, profileImageLabel, signatureLabel;
    public int serviceRows = 1;
    /**
     * Decremented on each row removal in onItemClick and forced to 0 when the last row goes.
     */
    public int serviceCount = 1;
    public LinearLayoutManager layoutManager;
    /**
     * Holds one entry per service row, at the same index as the adapter row, because onItemClick
     * removes the same position from both; it is replaced with a new list in every onCreate.
     */
    public static List<String> selectedTags;
    public ArrayList<CategoryItem> serviceItems = new ArrayList<>();
    public ServiceAddAdapter popupHelper;
    public RecyclerView servicesList;
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public String imageUri;
    public ArrayList<String> tempServiceList = new ArrayList<>();
    public ArrayList tempList = new ArrayList<>();
    public int selectedCount = 0;
    public ImageSaver imagePathHelper;
    /**
     * Passed as the file argument for gallery picks, where loadProfileImage loads from the path
     * string instead of this file.
     */
    public File signatureFile = null;
    /**
     * Starts empty, so a submission without a profile picture sends an empty string and file name.
     */
    public String profileBase64 = "";
    public String profileFileName = "";
    public String signatureBase64;
    public String signatureFileName;
    public RegisterUserTask registerTask;
    /**
     * Written by joinSelections and read by RegisterUserTask when it builds the request.
     */
    public String serviceIds, serviceTitles, selectedTagsText;
    public Bitmap pendingBitmap;
    public String accountType;
    public String fromSecondSource;
    public String fromSource, unusedText, pendingText;
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] cameraPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ApiClient apiService;

    /**
     * The back key closes this screen only when it was launched with "frompro" set to "frompro".
     */
    @Override
    public void onBackPressed() {
        try {
            if (fromSource.equals("frompro")) {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ordering matters: the layout must be set before any findViewById, and servicesAdapter must
     * exist before the list is wired at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate,
                R.anim.activity_close_scale);
        // Example: a 7.0 diagonal picks the large layout, 10.1 the xlarge one and 5.5 the base
        // layout; every branch locks portrait.
        int layoutResId = 0;
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutResId = R.layout.service_provider_reg_activity_large;
        }  else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDiagonal >= 9.0) {
                layoutResId = R.layout.service_provider_reg_activity_xlarge;
            } else {
                layoutResId = R.layout.service_provider_reg_activity;
            }
        }
        setContentView(layoutResId);
        servicesAdapter = new ServiceAdapter(this);
        // A fresh list drops any selection left in the static field by an earlier instance, so the
        // clear below only ever sees an empty list.
        selectedTags = new ArrayList<>();
        try {
            if (selectedTags.size() > 0) {
                selectedTags.clear();
            }
        } catch (Exception e) {

        }
        apiService = new ApiClient();
        imagePathHelper = new ImageSaver();
        sessionManager = new GcmSettingPrefs(this);
        progressHelper = new LoadingDialog(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // Null when the "frompro" extra is missing; each later equals call on it sits in a try
        // block, so a null leaves the default behaviour in place.
        fromSource = getIntent().getStringExtra("frompro");
        sessionPrefs = new DemoScreenPrefs(this);
        String spRegActivity = sessionPrefs.prefs.getString("sp_reg_activity", "");
        double screenDiagonal2 = ScreenMetrics.getScreenDiagonal(this);
        // Taken together the two negated range checks exclude every diagonal of 6.5 or more, so
        // the tutorial appears only on small screens when "sp_reg_activity" is not "true"; a 6.0
        // screen with the flag unset shows it.
        if (!spRegActivity.equals("true") && !(screenDiagonal2 >= 6.5 && screenDiagonal2 < 9.0) &&
            !(screenDiagonal2 >= 9.0)) {
            tutorialHelper = new TutorialDialogs(this);
            tutorialHelper.showTutorial("sp_reg_activity");
        }
        headerTitle = findViewById(R.id.header_title);
        backButton = findViewById(R.id.back_img);
        Typeface openSansLight = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(openSansLight, Typeface.BOLD);
        backButton.setOnClickListener(new RegBackClickListener(this));
        dobLayout = findViewById(R.id.dob_layout);
        dobEdt = findViewById(R.id.dob_layout_edt);
        submitLayout = findViewById(R.id.submit_txt);
        skipLayout = findViewById(R.id.skip_layout);
        addServiceLayout = findViewById(R.id.add_service_layout);
        scrollView = findViewById(R.id.scroll_view);
        try {
            // Opened from the profile screen, the skip option is hidden but keeps its space
            // because INVISIBLE still takes layout room.
            if (fromSource.equals("frompro")) {
                skipLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }
        dobEdt.setOnClickListener(new RegActionClickListener(this));
        dobLayout.setOnClickListener(new RegHelperClickListener(this));
        submitLayout.setOnClickListener(new RegTryClickListener(this));
        skipLayout.setOnClickListener(new RegRetryClickListener(this));
        addServiceLayout.setOnClickListener(new RegistrationSubmitListener(this));
        ImageView addServiceImg = findViewById(R.id.add_service_img);
        profileImage = findViewById(R.id.profile_image);
        signatureImage = findViewById(R.id.company_signature);
        profileImage.setOnClickListener(new ImagePickerOpenListener(this));
        signatureImage.setOnClickListener(new ImagePickerOpenAltListener(this));
        servicesList = findViewById(R.id.services_listview);
        addServicesLabel = findViewById(R.id.add_services);
        profileImageLabel = findViewById(R.id.profile_image_txt);
        signatureLabel = findViewById(R.id.company_signature_txt);
        companyEdt = findViewById(R.id.company_edt);
        firstNameEdt = findViewById(R.id.first_name_edt);
        lastNameEdt = findViewById(R.id.last_name_edt);
        userNameEdt = findViewById(R.id.user_name_edt);
        emailEdt = findViewById(R.id.email_edt);
        // Session values default to "", so the email field is prefilled with the stored email or
        // left blank.
        userId = sessionManager.prefs.getString("user_id", "");
        userType = sessionManager.prefs.getString("userType", "");
        userEmail = sessionManager.prefs.getString("userEmail", "");
        emailEdt.setText(userEmail);
        websiteEdt = findViewById(R.id.website_edt);
        boiEdt = findViewById(R.id.boi_edt);
        mobileEdt = findViewById(R.id.mobile_edt);
        Typeface openSansLightAlt = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        profileImageLabel.setTypeface(openSansLightAlt, Typeface.NORMAL);
        signatureLabel.setTypeface(openSansLightAlt, Typeface.NORMAL);
        companyEdt.setTypeface(openSansLightAlt, Typeface.NORMAL);
        firstNameEdt.setTypeface(openSansLightAlt, Typeface.NORMAL);
        lastNameEdt.setTypeface(openSansLightAlt, Typeface.NORMAL);
        userNameEdt.setTypeface(openSansLightAlt, Typeface.NORMAL);
        addServicesLabel.setTypeface(openSansLightAlt, Typeface.NORMAL);
        // The popup receiver is registered in onResume, while onPause and onStop both unregister.
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        // Fills only serviceNames and does not touch the adapter, so it can run before the list is
        // wired below.
        loadServices();
        try {
            fromSecondSource = getIntent().getStringExtra("fromsecond");
            // Both values are read later by navigateAfterSave to choose the next screen.
            accountType = prefs.getString("account_type", "");
        } catch (Exception e) {

        }
        servicesList.isInEditMode();
        layoutManager = new LinearLayoutManager(servicesList, 1, false);
        layoutManager.setOrientation(1);
        servicesList.setLayoutManager(layoutManager);
        // Routing row clicks to this activity makes onItemClick the removal handler for service
        // rows.
        servicesAdapter.listener = this;
        servicesList.setAdapter(servicesAdapter);
    }

    /**
     * Removes the service row at position and keeps the static parallel lists (services, prices,
     * tags) and selectedTags in step by index.
     */
    @Override
    public void onItemClick(final ServiceAdapter.ServiceViewHolder holder, final int position) {
        float density = getResources().getDisplayMetrics().density;
        // The row count is read before the removal below and is used afterwards to tell which
        // parallel lists still had one entry per row.
        int itemCount = layoutManager.getItemCount();
        ServiceAdapter serviceAdapter = servicesAdapter;
        if (position < ServiceAdapter.services.size()) {
            ServiceAdapter.services.remove(position);
            serviceAdapter.notifyItemRangeRemoved(position, 1);
        }
        // The adapter row and the selectedTags entry share an index, so both lose the item at
        // position.
        selectedTags.remove(position);
        listPosition = servicesList.getLayoutManager().getChildCount();
        try {
            // Resetting to wrap content lets the list shrink to its remaining rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            servicesList.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
        serviceCount = serviceCount - 1;
        try {
            // When the first row was removed and the adapter is now empty, every static selection
            // value is reset so the next popup starts clean.
            if (holder.getAdapterPosition() == 0) {
                if (servicesAdapter.getItemCount() == 0) {
                    ServiceAdapter.prices.clear();
                    ServiceAdapter.tags.clear();
                    selectedCount = 0;
                    serviceCount = 0;
                    ServiceAdapter.searchQuery = "";
                    ServiceAdapter.selectedTag  = "";
                    List<String> priceList = ServiceAdapter.prices;
                    List<String> tagList = ServiceAdapter.tags;
                    priceList.clear();
                    tagList.clear();
                }
            }
        } catch (Exception e) {

        }
        // A list is trimmed only when its size matched the old row count. Example: with 3 rows,
        // prices of size 2 and tags of size 3, the first test fails and only tags loses the entry,
        // while prices, still short, is left alone.
        if (ServiceAdapter.prices.size() == itemCount) {
            List<String> priceList2 = ServiceAdapter.prices;
            priceList2.remove(position);
            if (ServiceAdapter.tags.size() == itemCount) {
                ServiceAdapter.tags.remove(position);
            }
            priceList2.size();
        } else if (ServiceAdapter.tags.size() == itemCount) {
            ServiceAdapter.tags.remove(position);
            if (ServiceAdapter.prices.size() == itemCount) {
                ServiceAdapter.prices.remove(position);
            }
        }
    }

    /**
     * Flattens prices, tags and selectedTags into comma strings with the trailing comma cut off;
     * prices ["12","7"] gives "12,7", and an empty list gives "".
     */
    public static void joinSelections(Service_Provider_Registration_Activity activity) {
        String serviceIds = "";
        for (int i = 0; i < ServiceAdapter.prices.size(); i++) {
            serviceIds = serviceIds + ServiceAdapter.prices.get(i) + ",";
        }
        if (serviceIds.length() > 0 && serviceIds.contains(",")) {
            serviceIds = serviceIds.substring(0, serviceIds.length() - 1);
        }
        activity.serviceIds = serviceIds;
        String serviceTitles = "";
        for (int j = 0; j < ServiceAdapter.tags.size(); j++) {
            serviceTitles = serviceTitles + ServiceAdapter.tags.get(j) + ",";
        }
        if (serviceTitles.length() > 0 && serviceTitles.contains(",")) {
            serviceTitles = serviceTitles.substring(0, serviceTitles.length() - 1);
        }
        activity.serviceTitles = serviceTitles;
        String selectedTagsStr = "";
        for (int k = 0; k < selectedTags.size(); k++) {
            selectedTagsStr = selectedTagsStr + selectedTags.get(k) + ",";
        }
        if (selectedTagsStr.length() > 0 && selectedTagsStr.contains(",")) {
            selectedTagsStr = selectedTagsStr.substring(0, selectedTagsStr.length() - 1);
        }
        activity.selectedTagsText = selectedTagsStr;
        selectedTagsStr.equals("");
    }

    /**
     * Argument i is the request code and i2 the result code; imageSourceType picks the target
     * view, 2000 is the album picker and 400 the camera intent.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (imageSourceType == 0) {
            if (i == 2000 && i2 == RESULT_OK && intent != null) {
                // Only the first picked item is used, which matches the "limit" of 1 set when the
                // picker is launched.
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("images");
                String str = ((MediaItem) parcelableArrayListExtra.get(0)).path;
                String str2 = ((MediaItem) parcelableArrayListExtra.get(0)).name;
                long j = ((MediaItem) parcelableArrayListExtra.get(0)).id;
                // The picked file is copied through saveTimestampedImage, and the returned path is
                // what gets decoded and shown.
                String saveTimestampedImage = imagePathHelper.saveTimestampedImage(((MediaItem) parcelableArrayListExtra.get(0)).path);
                ImageView imageView = profileImage;
                loadProfileImage(saveTimestampedImage, imageView, "galery", signatureFile);
            } else if (i == 400 && i2 == RESULT_OK) {
                // The camera intent returns its picture as a Bitmap in the "data" extra; it is
                // saved to the media store so that a real file path can be recovered.
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                Uri saveBitmapToUri = saveBitmapToUri(getApplicationContext(), bitmap);
                File file = new File(getPathFromUri(saveBitmapToUri));
                imageUri = saveBitmapToUri.toString();
                new StringBuilder().append(file).toString();
                loadProfileImage(file + "", profileImage, "camera", file);
            }
        } else if (i == 2000 && i2 == RESULT_OK && intent != null) {
            ArrayList parcelableArrayListExtra2 = intent.getParcelableArrayListExtra("images");
            String str3 = ((MediaItem) parcelableArrayListExtra2.get(0)).path;
            String str4 = ((MediaItem) parcelableArrayListExtra2.get(0)).name;
            long j2 = ((MediaItem) parcelableArrayListExtra2.get(0)).id;
            String saveTimestampedImage2 = imagePathHelper.saveTimestampedImage(((MediaItem) parcelableArrayListExtra2.get(0)).path);
            ImageView imageView2 = signatureImage;
            loadProfileImage(saveTimestampedImage2, imageView2, "galery", signatureFile);
        } else if (i == 400 && i2 == RESULT_OK) {
            Bitmap bitmap2 = (Bitmap) intent.getExtras().get("data");
            Uri saveBitmapToUri2 = saveBitmapToUri(getApplicationContext(), bitmap2);
            File file2 = new File(getPathFromUri(saveBitmapToUri2));
            imageUri = saveBitmapToUri2.toString();
            new StringBuilder().append(file2).toString();
            loadProfileImage(file2 + "", signatureImage, "camera", file2);
        }
        // Checked apart from the image branches, so a successful result for request code 100
        // re-runs the location lookup whatever imageSourceType holds.
        if (i2 == RESULT_OK && i == 100) {
            requestLocation();
        }
    }

    /**
     * The returned URI comes from MediaStore.Images.Media.insertImage, which saves the bitmap into
     * the shared image collection under the title "Title".
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));
    }

    /**
     * Reads the "_data" column of the first row for the content URI, which is the file system path
     * of the stored image, and closes the cursor before returning.
     */
    public String getPathFromUri(Uri uri) {
        Cursor query = getContentResolver().query(uri, null, null, null, null);
        query.moveToFirst();
        String string = query.getString(query.getColumnIndex("_data"));
        query.close();
        return string;
    }

    /**
     * Argument str is the image path, str2 the source ("galery" or anything else meaning camera)
     * and file the camera file for Glide; imageSourceType 0 fills the profile fields and the
     * "encoding_to" preference, and any other value fills the signature fields.
     */
    public final void loadProfileImage(String str, ImageView imageView, String str2, File file) {
        Bitmap decodeFile;
        ByteArrayOutputStream byteArrayOutputStream;
        if (imageSourceType == 0) {
            if (str2.equals("galery")) {
                File file2 = new File(str);
                // A gallery path that no longer exists leaves the view and every stored value
                // unchanged.
                if (file2.exists()) {
                    decodeFile = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    RequestManager with = Glide.with(this);
                    RequestBuilder<Drawable> diskCacheStrategy = with.asDrawable()
                            .load(file2)
                            .placeholder(R.drawable.picaso_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Glide loads asynchronously, showing the placeholder until the file is
                    // decoded, while the encoding below runs straight away on a separately decoded
                    // bitmap.
                    diskCacheStrategy.into(imageView);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    pendingBitmap = decodeFile;
                    // The upload copy is re-encoded as JPEG at quality 70, then Base64 encoded
                    // with DEFAULT flags, which insert line breaks into the text.
                    decodeFile.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                    profileBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                    profileFileName = "profile.jpg";
                    sessionManager.editor.putString("encoding_to", profileBase64);
                    sessionManager.editor.commit();
                }
                return;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // The camera path decodes str without checking that the file exists, unlike the
                // gallery path.
                Bitmap decodeFile2 = BitmapFactory.decodeFile(str, options);
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                pendingBitmap = decodeFile2;
                decodeFile2.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream2);
                profileBase64 = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), Base64.DEFAULT);
                profileFileName = "profile.jpg";
            }
            RequestManager with2 = Glide.with(this);
            with2.asDrawable()
                    .load(file)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            sessionManager.editor.putString("encoding_to", profileBase64);
            sessionManager.editor.commit();
            return;
        }
        if (str2.equals("galery")) {
            File file3 = new File(str);
            if (file3.exists()) {
                decodeFile = BitmapFactory.decodeFile(file3.getAbsolutePath());
                RequestManager with3 = Glide.with(this);
                RequestBuilder<Drawable> diskCacheStrategy2 = with3.asDrawable()
                        .load(file3)
                        .placeholder(R.drawable.picaso_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                diskCacheStrategy2.into(imageView);
                byteArrayOutputStream = new ByteArrayOutputStream();
                pendingBitmap = decodeFile;
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                signatureBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                signatureFileName = "profile.jpg";
                sessionManager.editor.putString("signencoding_to", profileBase64);
                sessionManager.editor.commit();
            }
            return;
        } else {
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap decodeFile3 = BitmapFactory.decodeFile(str, options2);
            ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
            pendingBitmap = decodeFile3;
            decodeFile3.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream3);
            signatureBase64 = Base64.encodeToString(byteArrayOutputStream3.toByteArray(), Base64.DEFAULT);
            signatureFileName = "signature.jpg";
        }
        RequestManager with4 = Glide.with(this);
        with4.asDrawable()
                .load(file)
                .placeholder(R.drawable.picaso_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        sessionManager.editor.putString("signencoding_to", profileBase64);
        sessionManager.editor.commit();
    }

    /**
     * Runs after a successful registration. With "fromsecond", account_type is removed and "old"
     * accounts go to the share-services screen without finishing, others to consumer details with
     * finish; otherwise MyCustomer_Activity starts with its parent stack rebuilt.
     */
    public static void navigateAfterSave(Service_Provider_Registration_Activity activity) {
        try {
            // If the activity was started without a "fromsecond" extra, this equals call throws
            // and the catch leaves the screen as it is.
            if (activity.fromSecondSource.equals("fromsecond")) {
                if (activity.accountType.equals("old")) {
                    activity.prefsEditor.remove("account_type");
                    activity.prefsEditor.commit();
                    activity.startActivity(new Intent(activity, Activity_Share_Services.class));
                } else {
                    activity.prefsEditor.remove("account_type");
                    activity.prefsEditor.commit();
                    activity.startActivity(new Intent(activity, Consumer_Details_Activity.class));
                    activity.finish();
                }
            } else {
                Intent intent = new Intent(activity, MyCustomer_Activity.class);
                TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent).startActivities();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The location callback arrives asynchronously and copies point2.x to latitude and point2.y to
     * longitude; LocationCheckRunnable is posted on a main-thread Handler popupDelayMillis later,
     * 1700 ms by default.
     */
    public final void requestLocation() {
        NetworkUtils.getLocation(this, new PointListener() {
            @Override
            public void onPoint(Point2 point2) {
                point2.toString();
                latitude = point2.x;
                longitude = point2.y;
            }
        });
        new Handler().postDelayed(new LocationCheckRunnable(this), (long) popupDelayMillis);
    }

    @Override
    public void onStart() {
        try {
            // addressEdt is bound here rather than in onCreate, so validateAndSubmit relies on
            // onStart having run first.
            addressEdt = findViewById(R.id.address_edt);
            // Without the permission, request code 1 is raised, and a grant routes back through
            // onRequestPermissionsResult to requestLocation.
            if (!NetworkUtils.hasPermissions(this, locationPermissions)) {
                ActivityCompat.requestPermissions(this, locationPermissions, 1);
            } else {
                requestLocation();
            }
            super.onStart();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // onPause normally unregisters first, and the IllegalArgumentException that
            // unregisterReceiver throws for a receiver not registered is caught here.
            unregisterReceiver(tagsReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the animation pair set in onCreate as the screen leaves.
        overridePendingTransition(R.anim.activity_open_scale,
                R.anim.activity_close_translate);
        try {
            unregisterReceiver(tagsReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only broadcasts with this action reach tagsReceiver, and only while the activity sits
        // between onResume and onPause.
        registerReceiver(tagsReceiver, new IntentFilter("com.synerio.app.synerio"));
    }

    /**
     * Offline, it shows a toast and leaves serviceNames as it was. With no cache it starts
     * ServicesFetchTask, whose success path stores the reply and calls this method again, which
     * then takes the parse branch.
     */
    public final void loadServices() {
        if (!NetworkUtils.isOnline(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        servicesJson = prefs.getString("servicedata", "");
        if (servicesJson.equals("")) {
            new ServicesFetchTask().execute(new String[]{""});
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(servicesJson);
            jsonObject.toString();
            // Expects an object holding a "services" array whose entries each have "service_name"
            // and "service_id"; a missing key throws into the catch, keeping the names added
            // before that entry.
            JSONArray jSONArray = jsonObject.getJSONArray("services");
            serviceNames.clear();

            for (int i = 0; i < jSONArray.length(); i++) {
                jSONArray.length();
                jSONArray.toString();
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                jSONObject.toString();
                String str = jSONObject.getString("service_name");
                jSONObject.getString("service_id");
                // Names are appended in array order to a static list that is cleared before the loop.
                serviceNames.add(str);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only the first grant result is checked. Code 1 starts location, 2 the camera for the
     * signature, 3 the album for the signature, 4 the album for the profile and 5 the camera for
     * the profile; codes 2 to 5 also dismiss the shared dialog.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 1) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        } else if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                        imageSourceType = 0;
                        Intent intent = new Intent(this, AlbumSelectionActivity.class);
                        intent.putExtra("limit", 1);
                        startActivityForResult(intent, 2000);
                        dialog.dismiss();
                        return;
                    }
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                        imageSourceType = 0;
                        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 400);
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
            } else if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Reached only for code 3 with a grant: signature target, album picker limited to one
            // image.
            imageSourceType = 1;
            Intent intent2 = new Intent(this, AlbumSelectionActivity.class);
            intent2.putExtra("limit", 1);
            startActivityForResult(intent2, 2000);
            dialog.dismiss();
            return;
        }
        // Reached only for code 2: with a grant, the camera opens for the signature target.
        if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
            imageSourceType = 1;
            startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 400);
            dialog.dismiss();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking that field; only
     * a missing company or address also opens the request-fields popup.
     */
    public static void validateAndSubmit(Service_Provider_Registration_Activity activity) {
        activity.email = activity.emailEdt.getText().toString();
        activity.mobile = activity.mobileEdt.getText().toString();
        activity.userName = activity.userNameEdt.getText().toString();
        activity.firstName = activity.firstNameEdt.getText().toString();
        activity.lastName = activity.lastNameEdt.getText().toString();
        activity.address = activity.addressEdt.getText().toString();
        activity.companyName = activity.companyEdt.getText().toString();
        if (activity.companyName.equals("")) {
            activity.companyEdt.setError(activity.getResources().getString(R.string.required));
            activity.showRequestFieldsPopup();
            return;
        }else if (activity.firstName.equals("")) {
            activity.firstNameEdt.setError(activity.getResources().getString(R.string.required));
            return;
        }
        else if (activity.lastName.equals("")) {
            activity.lastNameEdt.setError(activity.getResources().getString(R.string.required));
            return;
        }
        else if (activity.email.equals("")) {
            activity.emailEdt.setError(activity.getResources().getString(R.string.required));
            return;
        }
        else if (!activity.email.matches(activity.emailPattern)) {
            activity.emailEdt.setError(activity.getResources().getString(R.string.invalid_email));
            return;
        }else if (activity.mobile.length() > 0 && activity.mobile.length() < 10) {
            activity.mobileEdt.setError(activity.getResources().getString(R.string.please_enter_10_digit));
            return;
        }
        else  if (activity.address.equals("")) {
            activity.addressEdt.setError(activity.getResources().getString(R.string.required));
            activity.showRequestFieldsPopup();
            return;
        }
        // These optional fields are read only after validation passes, since nothing checks them.
        activity.website = activity.websiteEdt.getText().toString();
        activity.boi = activity.boiEdt.getText().toString();
        activity.dob = activity.dobEdt.getText().toString();
        String geocodeAddress = activity.address;
        Geocoder geocoder = new Geocoder(activity);
        try {
            // Asks for up to 5 matches and uses the first; an empty result throws on get(0), and
            // the catch keeps the coordinates from the location callback.
            List<Address> fromLocationName = geocoder.getFromLocationName(geocodeAddress, 5);
            if (fromLocationName != null) {
                Address address = fromLocationName.get(0);
                activity.latitude = address.getLatitude();
                activity.longitude = address.getLongitude();
                new LatLng(address.getLatitude(), address.getLongitude());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (NetworkUtils.isOnline(activity)) {
            activity.progressHelper.show();
            // The progress dialog shown here is dismissed in RegisterUserTask.onPostExecute.
            activity.registerTask = activity.new RegisterUserTask();
            activity.registerTask.execute(new String[]{""});
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the service catalogue when no cache exists, and on success stores the raw reply
     * under "servicedata" for loadServices to parse.
     */
    public class ServicesFetchTask extends AsyncTask {
        public String response;

        public ServicesFetchTask() {
            response = "";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            response = apiService.postEmptyRequest(ApiUrls.servicesUrl);
            return response;
        }

        @Override
        public void onPostExecute(Object obj) {
            String result = (String) obj;
            super.onPostExecute(result);
            try {
                // A reply containing "JSONException" is dropped with no message.
                if (!result.contains("JSONException")) {
                    try {
                        JSONObject jSONObject = new JSONObject(result);
                        jSONObject.toString();
                        if (jSONObject.has("success")) {
                            servicesStatus = jSONObject.getString("success");
                        }
                        // When the reply has no "success" key, servicesStatus keeps its earlier
                        // value; while that is still null, this equals call throws and the outer
                        // catch drops the reply.
                        if (servicesStatus.equals("1")) {
                            prefsEditor.putString("servicedata", result);
                            prefsEditor.commit();
                            loadServices();
                            return;
                        }
                        Toast.makeText(Service_Provider_Registration_Activity.this, "No services available", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Unlike onCreate, the lower bound here is exclusive, so a diagonal of exactly 6.5 gets the
     * base popup; the new dialog replaces whatever the shared dialog field held.
     */
    public final void showRequestFieldsPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutResId = 0;
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        if (screenDiagonal > 6.5 && screenDiagonal < 9.0) {
            layoutResId = R.layout.request_fields_popup_large;
        } else if (screenDiagonal >= 9.0) {
            layoutResId = R.layout.request_fields_popup_xlarge;
        } else {
            layoutResId = R.layout.request_fields_popup;
        }
        requestFieldsView = layoutInflater.inflate(layoutResId, null);
        builder.setView(requestFieldsView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface openSansLight = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        TextView gotItBtn = requestFieldsView.findViewById(R.id.got_it);
        TextView titleTxt = requestFieldsView.findViewById(R.id.title);
        titleTxt.setTypeface(openSansLight, Typeface.BOLD);
        gotItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Argument i is the year, i2 the zero-based month and i3 the day, so 1990, 0, 15 shows "1990 -
     * 1 - 15".
     */
    @Override
    public void onDateSet(DatePickerFragment datePickerFragment, int i, int i2, int i3) {
        dobEdt.setText(i + " - " + (i2 + 1) + " - " + i3);
    }

    /**
     * Opens on today's date, taken from Calendar with its zero-based month, which onDateSet
     * offsets by one; selectable years are limited to the range passed to setYearRange.
     */
    public static void showDatePicker(Service_Provider_Registration_Activity activity) {
        Calendar instance = Calendar.getInstance();
        DatePickerFragment newInstance = DatePickerFragment.newInstance(activity,
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH), true);
        newInstance.setYearRange(1920, 2016);
        newInstance.show(activity.getSupportFragmentManager(), "datepicker");
    }

    /**
     * Fills the wheel from the static serviceNames with an offset of 1, hands selection and the
     * add button to registration listeners, and stores the dialog in the activity's shared dialog
     * field.
     */
    public static void showServicesPopup(Service_Provider_Registration_Activity activity, int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.tags_popup_layout, null);
        builder.setView(popupView);
        TextView textView = popupView.findViewById(R.id.button);
        textView.setOnClickListener(new RegistrationAddItemListener(activity));
        WheelView wheelView = popupView.findViewById(R.id.tags_spinner);
        wheelView.setOffset(1);
        wheelView.setItems(serviceNames);
        wheelView.setOnWheelViewListener(new RegistrationWheelListener(activity));
        activity.dialog = builder.create();
        activity.dialog.setCanceledOnTouchOutside(true);
        activity.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        activity.dialog.show();
    }

    /**
     * Sends every captured field, both Base64 images, the joined service strings and the
     * coordinates in one request; the values are the ones set by validateAndSubmit, joinSelections
     * and loadProfileImage before execute was called.
     */
    public class RegisterUserTask extends AsyncTask {
        public String response;

        public RegisterUserTask() {
            response = "";
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            response = apiService.updateCompanyProfile(ApiUrls.spRegistrationUrl, companyName, firstName,
                    lastName, userName, dob, email, website, boi,
                    mobile, address, userType, userId, profileFileName, profileBase64,
                    signatureFileName, signatureBase64, serviceIds, serviceTitles,
                    selectedTagsText, latitude, longitude);
            return response;
        }

        @Override
        public void onPostExecute(Object obj) {
            String result = (String) obj;
            super.onPostExecute(result);
            // Dismissing first means the progress dialog closes on every outcome, including the
            // error returns below.
            progressHelper.dialog.dismiss();
            try {
                result.contains("JSONException");
            } catch (Exception e) {
            }
            // A reply containing "DOCTYPE" is taken as an HTML page rather than JSON, and only the
            // generic error toast is shown.
            if (result.contains("DOCTYPE")) {
                Toast.makeText(Service_Provider_Registration_Activity.this,
                        getResources().getString(R.string.something_went),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(result);
                jSONObject.toString();
                if (jSONObject.has("success")) {
                    registrationStatus = jSONObject.getString("success");
                }
                // registrationStatus is a field that keeps its value between runs, and this
                // comparison is written so a null status fails it without throwing.
                if ("1".equals(registrationStatus)) {
                    // On success the whole reply is stored under "user_info" before navigation.
                    sessionManager.editor.putString("user_info", result);
                    sessionManager.editor.commit();
                    navigateAfterSave(Service_Provider_Registration_Activity.this);
                    return;
                }
                Toast.makeText(Service_Provider_Registration_Activity.this,
                        getResources().getString(R.string.something_went),
                        Toast.LENGTH_SHORT).show();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
