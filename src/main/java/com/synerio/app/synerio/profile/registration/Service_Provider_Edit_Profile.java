/*
 * Lets a service provider edit their profile and save it to the server. onCreate picks a layout by
 * screen size, wires the views and loads the service name list, either from the "servicedata"
 * preference or through FetchServicesTask. It then fills the form with loadUserProfile, using the
 * cached "user_info" JSON or, when that is empty, fetching it first with FetchUserInfoTask. Picked
 * images are JPEG-encoded into strings and kept in GcmSettingPrefs under "encoding_to" and
 * "signencoding_to", and imageSource decides which image a result belongs to. validateAndSubmit
 * checks the fields, geocodes the address and runs SubmitProfileTask, which caches the response as
 * the new "user_info" and then leaves the screen.
 */
package com.synerio.app.synerio.profile.registration;

import imagepicker.model.MediaItem;
import android.graphics.drawable.Drawable;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.adapter.ServiceAddAdapter2;
import app.adapter.ServiceAddAdapter;
import app.api.ApiClient;
import app.config.ApiUrls;
import app.datepicker.DatePickerFragment;
import app.helper.PopupHelper;
import app.http.JsonPostClient;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.registration.listeners.DateOfBirthFieldClickListener;
import app.registration.listeners.EditProfileAddServiceClickListener;
import app.registration.listeners.EditProfileBackListener;
import app.registration.listeners.EditProfileDialogBackClickListener;
import app.registration.listeners.EditProfileHideAnimClickListener;
import app.registration.listeners.EditProfileImagePickerDialogAltListener;
import app.registration.listeners.EditProfileImagePickerDialogListener;
import app.registration.listeners.EditProfileNavigateClickListener;
import app.registration.listeners.EditProfileReorderClickListener;
import app.registration.listeners.DateOfBirthClickListener;
import app.registration.listeners.EditProfileTryClickListener;
import app.registration.listeners.EditProfileWheelListener;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.category.CategoryItem;
import app.ui.dialog.LoadingDialog;
import app.resources2.util.NetworkUtils;

import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
import com.synerio.app.synerio.Helpers.LinearLayoutManager;
import com.multipleimageselector.activities.AlbumSelectionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit screen for a service provider's profile. It fills the form from the cached "user_info"
 * JSON, or fetches it first when the cache is empty. It then validates the fields and posts them
 * to the registration endpoint together with the images and the selected services. The service
 * lists here and in adapterCopy are cleared in onCreate and after a save from the profile screen.
 */
public class Service_Provider_Edit_Profile extends AppCompatActivity implements DatePickerFragment.OnDateSetListener, ServiceAddAdapter2.OnServiceClickListener, View.OnClickListener {

    /**
     * Static, so every instance of this screen shares it. loadServiceList replaces it with a new
     * list of every "service_name" value on each online call, and showTagsPopup hands it to the
     * tags wheel as its items.
     */
    public static ArrayList<String> serviceNames;
    /**
     * Holds one "top_service" flag per listed service. It is kept index-aligned with
     * adapterCopy.selectedServices (ids) and adapterCopy.serviceCategories (prices).
     * Inserting or removing in one list without the others shifts every later pairing.
     */
    public List<String> topService;

    /**
     * Editor over the default SharedPreferences, not over pegcom's preferences. It writes
     * "servicedata" after a services fetch and "pro_update" after a save made from the profile
     * screen.
     */
    public SharedPreferences.Editor prefsEdito10;
    /**
     * Raw services response cached under "servicedata"; an empty value makes loadServiceList fetch
     * it again.
     */
    public String serviceDataJson;
    public SubmitProfileTask submitProfileTask;
    /**
     * Value of the "frompro" intent extra. It hides the skip button, lets back leave the screen
     * and picks the post-save path. It is null when the extra is absent, which is why each equals
     * call on it sits in a try block or is written as "frompro".equals.
     */
    public String sourceFrom;
    /**
     * Holds whichever of the tags popup or the required-fields popup was built last, replacing the
     * previous one. onRequestPermissionsResult dismisses whatever it holds once it has started the
     * camera or the gallery.
     */
    public AlertDialog requestFieldsAlert;
    public LinearLayout offlineModeLayout;
    public LinearLayoutManager layoutManager;
    public LinearLayout closeOfflineLayout;
    public ServiceAddAdapter listAdapter;
    public Animation scaleFab;
    public String pendingSignName;
    public String pendingImageName;
    public TextView serviceText;
    public TextView signatureText;
    /**
     * String form of the MediaStore URI where the last camera thumbnail was inserted by
     * saveBitmapToUri.
     */
    public String capturedImageUri;
    public TextView addServicesText;
    public EditText editCompany;
    public EditText editName;
    /**
     * Last bitmap decoded by setPickedImage, whether it was the profile image or the signature.
     */
    public Bitmap bitmap;
    public EditText lastNameEdt;
    public EditText userNameEdt;
    /**
     * Encoded signature and its file name. setPickedImage sets them when a signature is picked,
     * and validateAndSubmit overwrites both from the "signencoding_to" preference just before
     * submitting.
     */
    public String imageEncodedString_sign;
    public String imageName_sign;
    public EditText editEmail;
    /**
     * Shared by loadUserProfile and SubmitProfileTask for the "success" value of whichever JSON
     * was parsed last. When a JSON has no "success" key, the value from the previous parse is
     * compared instead.
     */
    public String submitStatus;
    public EditText editWeb;
    public CategoryItem categoryItem;
    public EditText editBoi;
    public FetchUserInfoTask fetchUserInfoTask;
    public EditText editMobile;
    /**
     * Form body for FetchUserInfoTask, built from "user_id=" followed by userId.
     */
    public String userInfoParams;
    public EditText editAddress;
    /**
     * Comma-joined service ids, built by joinServiceSelections from adapterCopy.selectedServices
     * and sent as-is by SubmitProfileTask.
     */
    public String serviceIds;
    public String userEmail;
    /**
     * Comma-joined service prices, built by joinServiceSelections from
     * adapterCopy.serviceCategories.
     */
    public String servicePrices;
    public String userId;
    /**
     * Holds the comma-joined topService flags built by joinServiceSelections, in the same order as
     * serviceIds and servicePrices.
     */
    public String serviceNamesJoined;
    public String userType;
    public String servicesStatus;
    public RecyclerView rvSearch;
    public ImageView serviceImageView;
    public ImageView signatureImageView;
    /**
     * Adapter behind rvSearch. Its selectedServices and serviceCategories lists carry the ids and
     * prices that are submitted, and its serviceNames list backs the visible rows.
     */
    public ServiceAddAdapter2 adapterCopy;
    public View requestFieldsPopupView;
    public TextView tvHeader;
    public fontview ivBackMenu;
    public LinearLayout submit_txt;
    public LinearLayout skip_layout;
    public LinearLayout dobLayout;
    public LinearLayout addServiceLayout;
    public ScrollView scrollView;
    public EditText dobEdt;
    public String userInfoJson;
    /**
     * The com_ fields are a snapshot of the form, taken in validateAndSubmit on the UI thread.
     * SubmitProfileTask reads them later on its background thread, so they must be filled before
     * the task is executed.
     */
    public String com_companyName;
    public String com_tvName;
    public String com_lasyName;
    public String com_user_name;
    public String com_dob;
    /**
     * Preferences wrapper. This class reads "user_id", "userType" and "userEmail" from it, and
     * reads and writes "user_info", "encoding_to" and "signencoding_to".
     */
    public GcmSettingPrefs pegcom;
    public String com_email;
    public ArrayList<CategoryItem> categoryItems;
    public String com_website;
    /**
     * Value of the "fromsecond" intent extra. After a save that was not started from the profile
     * screen, "fromsecond" leads to Consumer_Details_Activity and any other value leads to
     * MyCustomer_Activity.
     */
    public String sourceScreen;
    public String com_boi;
    public ImageSaver objsaveimage;
    public String com_phoneNo;
    public ApiClient apiClient;
    public String com_address;
    /**
     * validateAndSubmit shows it before starting SubmitProfileTask, and the tasks dismiss its
     * dialog in onPostExecute.
     */
    public LoadingDialog progressHelper;
    public SharedPreferences prefs;

    public String[] cameraPermission = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public String[] storagePermission = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    // 0 = profile image, 1 = company signature
    public int imageSource = 0;
    public int screenRes = 1;
    /**
     * Decremented once for each row removed in onItemClick, and set to 0 when the last row is
     * removed.
     */
    public int serviceCount = 1;
    public int selectedServiceCount = 0;
    public ArrayList<CategoryItem> serviceItems = new ArrayList<>();
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * These stay at 0.0 until validateAndSubmit geocodes the address, and they keep their previous
     * values when the lookup throws.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public ArrayList<String> serviceNameList = new ArrayList<>();
    public ArrayList serviceItemList = new ArrayList();
    public File photoFile = null;
    /**
     * An empty name and encoding mean no new profile image is sent. validateAndSubmit resets both
     * from the "encoding_to" preference before each submit.
     */
    public String imageEncodedString_profile = "";
    public String imageName_profile = "";

    /**
     * Permission request codes used in onRequestPermissionsResult: 3 opens the gallery for the
     * signature, 4 opens the gallery for the profile image, and 5 opens the camera for the profile
     * image. Code 2, the literal in the switch, opens the camera for the signature.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 3;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS2 = 4;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS3 = 5;

    /**
     * Request codes for the album picker and for the camera intent, matched in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 2000;
    private static final int CAMERA_REQUEST = 400;

    /**
     * Listens on the action "com.synerio.app.synerio". Only a broadcast whose "tags_popup" extra
     * equals "tags_popup" opens the tags wheel.
     */
    public BroadcastReceiver reciever = new BroadcastReceiver() {

        // It is only registered between onResume and onPause, so broadcasts sent while the screen
        // is paused are not received.
        @Override
        public void onReceive(Context context, Intent intent) {

            intent.getStringExtra("tags_popup");
            if ("tags_popup".equals(intent.getStringExtra("tags_popup"))) {

                showTagsPopup(Service_Provider_Edit_Profile.this, 0);
            }
        }
    };

    public Service_Provider_Edit_Profile() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Builds an AlertDialog with a WheelView over the static serviceNames and stores it in
     * requestFieldsAlert, replacing any dialog already held there. The tags list must have been
     * loaded by loadServiceList first, because the wheel takes the list as it is when the popup
     * opens.
     */
    public static void showTagsPopup(final Service_Provider_Edit_Profile context, int posssition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view22 = context.getLayoutInflater().inflate(R.layout.tags_popup_layout, null);
        builder.setView(view22);
        final TextView buttonTxt = (TextView) view22.findViewById(R.id.button);

        // The confirm button and the wheel selection are handled by separate listener objects that
        // receive this activity.
        buttonTxt.setOnClickListener(new EditProfileReorderClickListener(context));

        WheelView wvTags = (WheelView) view22.findViewById(R.id.tags_spinner);
        wvTags.setOffset(1);
        wvTags.setItems(serviceNames);

        wvTags.setOnWheelViewListener(new EditProfileWheelListener(context));

        context.requestFieldsAlert = builder.create();
        context.requestFieldsAlert.setCanceledOnTouchOutside(true);
        context.requestFieldsAlert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        context.requestFieldsAlert.show();
    }

    /**
     * Folds each of the three lists into a string with PopupHelper.joinWith and a "," separator.
     * It applies PopupHelper.substring(s, -1, 0) only when the result is non-empty and contains a
     * comma, and an empty list yields "". Each output keeps its list's order, so the nth id, price
     * and top flag still describe the same service only while selectedServices, serviceCategories
     * and topService stay index-aligned.
     */
    public static void joinServiceSelections(Service_Provider_Edit_Profile context) {

        String servicename = "";

        for (int i = 0; i < context.adapterCopy.selectedServices.size(); i++) {
            servicename = PopupHelper.joinWith(servicename, context.adapterCopy.selectedServices.get(i), ",");
        }
        if (servicename.length() > 0 && servicename.contains(",")) {
            servicename = PopupHelper.substring(servicename, -1, 0);
        }
        context.serviceIds = servicename;
        if (servicename.equals("")) {
            context.serviceIds = "";
        }

        String servicePrice = "";

        for (int i = 0; i < context.adapterCopy.serviceCategories.size(); i++) {
            servicePrice = PopupHelper.joinWith(servicePrice, context.adapterCopy.serviceCategories.get(i), ",");
        }
        // The price string gets the same comma trim as the ids, written as a conditional
        // expression.
        context.servicePrices = servicePrice.length() > 0 && servicePrice.contains(",")
                ? PopupHelper.substring(servicePrice, -1, 0) : servicePrice;

        String wholeServices = "";

        for (int i = 0; i < context.topService.size(); i++) {
            wholeServices = PopupHelper.joinWith(wholeServices, context.topService.get(i), ",");
        }
        if (wholeServices.length() > 0 && wholeServices.contains(",")) {
            wholeServices = PopupHelper.substring(wholeServices, -1, 0);
        }
        context.serviceNamesJoined = wholeServices;
        if (wholeServices.equals("")) {
            context.serviceNamesJoined = "";
        }
    }

    /**
     * Reads the form into the com_ fields, then checks them in a fixed order. The first failing
     * check sets an error on its field alone and stops the submit. Only an empty company name or
     * an empty address also opens the required-fields popup. Website, bio and date of birth are
     * optional and are read only after every check has passed.
     */
    public static void validateAndSubmit(Service_Provider_Edit_Profile context) {
        context.com_email = context.editEmail.getText().toString();
        context.com_phoneNo = context.editMobile.getText().toString();
        context.com_user_name = context.userNameEdt.getText().toString();
        context.com_tvName = context.editName.getText().toString();
        context.com_lasyName = context.lastNameEdt.getText().toString();
        context.com_address = context.editAddress.getText().toString();
        context.com_companyName = context.editCompany.getText().toString();

        if (context.com_companyName.equals("")) {
            context.editCompany.setError(context.getResources().getString(R.string.required));
            context.showRequiredFieldsPopup();
        } else if (context.com_tvName.equals("")) {
            context.editName.setError(context.getResources().getString(R.string.required));
        } else if (context.com_lasyName.equals("")) {
            context.lastNameEdt.setError(context.getResources().getString(R.string.required));
        } else if (context.com_email.equals("")) {
            context.editEmail.setError(context.getResources().getString(R.string.required));
        } else if (!context.com_email.matches(context.emailPattern)) {
            context.editEmail.setError(context.getResources().getString(R.string.invalid_email));
        } else if (context.com_phoneNo.length() > 0 && context.com_phoneNo.length() < 10) {
            context.editMobile.setError(context.getResources().getString(R.string.please_enter_10_digit));
        } else if (context.com_address.equals("")) {
            context.editAddress.setError(context.getResources().getString(R.string.required));
            context.showRequiredFieldsPopup();
        } else {

            context.com_website = context.editWeb.getText().toString();
            context.com_boi = context.editBoi.getText().toString();
            context.com_dob = context.dobEdt.getText().toString();

            String location = context.com_address;

            // The first of up to five matches sets the coordinates. Any exception from the lookup
            // is logged and leaves latitude and longitude at their earlier values, which is 0.0 on
            // a first submit.
            Geocoder geocoder = new Geocoder(context);
            try {
                List<Address> addressList = geocoder.getFromLocationName(location, 5);

                if (addressList != null) {

                    Address address = addressList.get(0);
                    context.latitude = address.getLatitude();
                    context.longitude = address.getLongitude();
                    new LatLng(address.getLatitude(), address.getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When offline, nothing is sent and the offline banner is shown. The com_ snapshot
            // stays as read and is read again on the next try.
            if (NetworkUtils.isOnline(context)) {

                // Each image is decided on its own from the persisted preference, not from the
                // fields set when it was picked. A non-empty "encoding_to" sends "profile.jpg" and
                // a non-empty "signencoding_to" sends "sign.jpg", while an empty key sends an
                // empty name and an empty encoding.
                if (context.pegcom.prefs.getString("encoding_to", "").equals("")) {
                    context.imageName_profile = "";
                    context.imageEncodedString_profile = "";

                    if (!context.pegcom.prefs.getString("signencoding_to", "").equals("")) {
                        context.imageName_sign = "sign.jpg";
                        context.imageEncodedString_sign = context.pegcom.prefs.getString("signencoding_to", "");
                    } else {
                        context.imageName_sign = "";
                        context.imageEncodedString_sign = "";
                    }
                } else {
                    String encoded = context.pegcom.prefs.getString("encoding_to", "");
                    context.imageName_profile = "profile.jpg";
                    context.imageEncodedString_profile = encoded;

                    if (!context.pegcom.prefs.getString("signencoding_to", "").equals("")) {
                        context.imageName_sign = "sign.jpg";
                        context.imageEncodedString_sign = context.pegcom.prefs.getString("signencoding_to", "");
                    } else {
                        context.imageName_sign = "";
                        context.imageEncodedString_sign = "";
                    }
                }
                // The dialog is shown here and dismissed in SubmitProfileTask.onPostExecute, on
                // every path that gets that far.
                context.progressHelper.show();
                context.submitProfileTask = context.new SubmitProfileTask();
                context.submitProfileTask.execute("");
            } else {
                context.offlineModeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks a layout by screen diagonal: 6.5 up to but not including 9.0 takes the large layout
     * (for example 7.0), 9.0 and above takes the xlarge layout (for example 10.1), and anything
     * smaller takes the default (for example 5.5). Every branch locks the screen to portrait.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        double mScreenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        if (mScreenDiagonal >= 6.5 && mScreenDiagonal < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.service_provider_edit_profile_large);
        } else if (mScreenDiagonal >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.service_provider_edit_profile_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.service_provider_edit_profile);
        }

        // The adapter has to exist before its selection lists are cleared below and before
        // loadUserProfile appends to them.
        adapterCopy = new ServiceAddAdapter2(this);
        categoryItems = new ArrayList<>();

        topService = new ArrayList<>();
        if (topService.size() > 0) {
            topService.clear();
        }

        // The selection lists must be empty before loadUserProfile appends this profile's
        // services.
        try {
            adapterCopy.selectedServices.clear();
            adapterCopy.serviceCategories.clear();
        } catch (Exception e8) {
        }

        apiClient = new ApiClient();
        objsaveimage = new ImageSaver();

        pegcom = new GcmSettingPrefs(this);
        progressHelper = new LoadingDialog(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(Service_Provider_Edit_Profile.this);
        prefsEdito10 = prefs.edit();

        // A null extra makes the equals call below throw, and the catch leaves the skip button
        // visible.
        sourceFrom = getIntent().getStringExtra("frompro");
        tvHeader = (TextView) findViewById(R.id.header_title);

        ivBackMenu = (fontview) findViewById(R.id.back_img);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        tvHeader.setTypeface(myTypeface, Typeface.BOLD);

        ivBackMenu.setOnClickListener(new EditProfileBackListener(this));

        dobLayout = (LinearLayout) findViewById(R.id.dob_layout);
        dobEdt = (EditText) findViewById(R.id.dob_layout_edt);

        submit_txt = (LinearLayout) findViewById(R.id.submit_txt);
        skip_layout = (LinearLayout) findViewById(R.id.skip_layout);
        addServiceLayout = (LinearLayout) findViewById(R.id.add_service_layout);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        try {
            if (sourceFrom.equals("frompro")) {
                skip_layout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex1) {
        }

        dobEdt.setOnClickListener(new DateOfBirthFieldClickListener(this));
        dobLayout.setOnClickListener(new DateOfBirthClickListener(this));

        submit_txt.setOnClickListener(new EditProfileTryClickListener(this));
        skip_layout.setOnClickListener(new EditProfileNavigateClickListener(this));

        addServiceLayout.setOnClickListener(new EditProfileAddServiceClickListener(this));

        ImageView addServiceImage = (ImageView) findViewById(R.id.add_service_img);

        serviceImageView = (ImageView) findViewById(R.id.profile_image);
        signatureImageView = (ImageView) findViewById(R.id.company_signature);

        serviceImageView.setOnClickListener(new EditProfileImagePickerDialogListener(this));
        signatureImageView.setOnClickListener(new EditProfileImagePickerDialogAltListener(this));

        rvSearch = (RecyclerView) findViewById(R.id.services_listview);

        addServicesText = (TextView) findViewById(R.id.add_services);
        serviceText = (TextView) findViewById(R.id.profile_image_txt);
        signatureText = (TextView) findViewById(R.id.company_signature_txt);

        editCompany = (EditText) findViewById(R.id.company_edt);
        editName = (EditText) findViewById(R.id.first_name_edt);
        lastNameEdt = (EditText) findViewById(R.id.last_name_edt);
        userNameEdt = (EditText) findViewById(R.id.user_name_edt);
        editEmail = (EditText) findViewById(R.id.email_edt);
        // The email field cannot be edited. It shows "userEmail" first, and then "user_email" from
        // the profile JSON once populateProfileFields runs.
        editEmail.setEnabled(false);
        editEmail.setClickable(false);

        userId = pegcom.prefs.getString("user_id", "");
        userType = pegcom.prefs.getString("userType", "");
        userEmail = pegcom.prefs.getString("userEmail", "");

        editEmail.setText(userEmail);
        editWeb = (EditText) findViewById(R.id.website_edt);
        editBoi = (EditText) findViewById(R.id.boi_edt);
        editMobile = (EditText) findViewById(R.id.mobile_edt);
        editAddress = (EditText) findViewById(R.id.address_edt);

        Typeface myTypeface1 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        serviceText.setTypeface(myTypeface1, Typeface.NORMAL);
        signatureText.setTypeface(myTypeface1, Typeface.NORMAL);
        editCompany.setTypeface(myTypeface1, Typeface.NORMAL);
        editName.setTypeface(myTypeface1, Typeface.NORMAL);
        lastNameEdt.setTypeface(myTypeface1, Typeface.NORMAL);
        userNameEdt.setTypeface(myTypeface1, Typeface.NORMAL);
        addServicesText.setTypeface(myTypeface1, Typeface.NORMAL);

        scaleFab = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        // Starts hidden. loadServiceList, loadUserProfile and validateAndSubmit show it when the
        // device is offline, and the close button has its own listener.
        offlineModeLayout = (LinearLayout) findViewById(R.id.offline_mode_layout);
        offlineModeLayout.setVisibility(View.INVISIBLE);

        closeOfflineLayout = (LinearLayout) findViewById(R.id.close_offline);
        closeOfflineLayout.setOnClickListener(new EditProfileHideAnimClickListener(this));

        Animation mBlinkAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

        // This may start FetchServicesTask, whose result arrives later and fills serviceNames
        // asynchronously.
        loadServiceList();
        sourceScreen = getIntent().getStringExtra("fromsecond");

        rvSearch.isInEditMode();
        layoutManager = new LinearLayoutManager(rvSearch, 1, false);
        layoutManager.setOrientation(1);
        rvSearch.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);

        // Cleared again just before the adapter is attached, so the services that loadUserProfile
        // appends start at index 0, level with topService.
        try {
            adapterCopy.selectedServices.clear();
            adapterCopy.serviceCategories.clear();
        } catch (Exception e) {

        }

        // Row clicks in the adapter come back to onItemClick in this activity.
        adapterCopy.mOnServiceClickListener = this;
        rvSearch.setAdapter(adapterCopy);

        loadUserProfile();
    }

    /**
     * There are three paths. With an empty cache and a connection it starts FetchUserInfoTask,
     * whose success stores "user_info" and calls this method again, which then takes the cached
     * path. With an empty cache and no connection it only shows the offline banner. With a cached
     * JSON it fills the form and the service list, but only when "success" is "1".
     */
    public final void loadUserProfile() {

        userInfoJson = pegcom.prefs.getString("user_info", "");

        if (userInfoJson.equals("")) {
            if (NetworkUtils.isOnline(Service_Provider_Edit_Profile.this)) {

                userInfoParams = PopupHelper.newBuilder(progressHelper, "user_id=").append(userId).toString();
                fetchUserInfoTask = new FetchUserInfoTask(ApiUrls.serviceProviderProfileInfoUrl, userInfoParams);
                fetchUserInfoTask.execute(new Void[0]);
            } else {
                offlineModeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            try {
                JSONObject mJsonobject = new JSONObject(userInfoJson);
                mJsonobject.toString();

                if (mJsonobject.has("success")) {
                    submitStatus = mJsonobject.getString("success");
                }

                if (submitStatus.equals("1")) {

                    // getString throws JSONException when a key is absent, so one missing key
                    // jumps to the outer catch and leaves the whole form unfilled.
                    String lastName = mJsonobject.getString("userLastname");
                    String firstName = mJsonobject.getString("userFirstName");
                    String profileImage = mJsonobject.getString("profile_image");
                    String address = mJsonobject.getString("user_address");
                    String companyName = mJsonobject.getString("companyName");
                    String email = mJsonobject.getString("user_email");
                    String signImage = mJsonobject.getString("sign_image");
                    String mobile = mJsonobject.getString("userMobileNo");
                    String bio = mJsonobject.getString("userBIO");
                    String userName = mJsonobject.getString("userName");
                    String website = mJsonobject.getString("userwebsite");
                    String dob_o = mJsonobject.getString("userDOB");

                    // If a service entry fails to parse, the services added before it stay in the
                    // lists and the rest are skipped.
                    try {
                        populateProfileFields(lastName, firstName, profileImage, address, companyName, email, signImage, mobile, bio, userName, website, dob_o);

                        JSONArray mJsonarray = mJsonobject.getJSONArray("services");
                        String url = "" + mJsonarray;
                        mJsonarray.length();

                        // Each service is appended at index k of topService, the adapter,
                        // selectedServices and serviceCategories, keeping all four aligned. For
                        // example, [{id 12, price 50, top 1}, {id 7, price 30, top 0}] gives
                        // topService ["1","0"], selectedServices ["12","7"] and serviceCategories
                        // ["50","30"].
                        for (int k = 0; k < mJsonarray.length(); k++) {

                            JSONObject jsonobject = mJsonarray.getJSONObject(k);

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            // The list is reset to full width and wrapped height so it grows with
                            // each added row inside the scroll view.
                            rvSearch.setLayoutParams(layoutParams);

                            CategoryItem item;
                            // A top_service of "1" marks the row's CategoryItem true, and any
                            // other value marks it false.
                            if (jsonobject.getString("top_service").equals("1")) {
                                item = new CategoryItem("", "", true);
                                categoryItem = item;
                            } else {
                                item = new CategoryItem("", "", false);
                                categoryItem = item;
                            }
                            categoryItems.add(item);

                            String abc = jsonobject.getString("top_service");

                            // topService starts empty and k rises by one each time, so inserting
                            // at k has the same effect as appending.
                            topService.add(k, jsonobject.getString("top_service"));

                            adapterCopy.insertItem(k, jsonobject.getString("service_Name")
                                    , jsonobject.getString("service_Price"), categoryItem);

                            adapterCopy.selectedServices.add(jsonobject.getString("service_id"));
                            adapterCopy.serviceCategories.add(jsonobject.getString("service_Price"));

                            String serviceName = jsonobject.getString("service_Name");
                            String servicePrice = jsonobject.getString("service_Price");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void populateProfileFields(String lastName, String firstName, String profileImage, String address, String companyName, String email, String signImage, String mobile, String bio, String userName, String website, String dob) {

        String url = website;
        String replace = "http://";
        url = url.replace(replace, "");

        editCompany.setText(companyName);
        lastNameEdt.setText(lastName);
        editName.setText(firstName);
        editAddress.setText(address);
        editEmail.setText(email);
        editMobile.setText(mobile);
        editBoi.setText(bio);
        userNameEdt.setText(userName);
        editWeb.setText(url);
        dobEdt.setText(dob);

        Integer placeholder = R.drawable.profile_placeholder;

        // An empty URL shows the local placeholder. Otherwise the URL is loaded with the
        // placeholder shown meanwhile, and DiskCacheStrategy.ALL caches it on disk.
        if (profileImage.equals("")) {
            Glide.with(Service_Provider_Edit_Profile.this)
                    .load(placeholder)
                    .into(serviceImageView);

        } else {
            RequestBuilder<Drawable> request = Glide.with(Service_Provider_Edit_Profile.this).asDrawable();
            request.load(profileImage);
            request.placeholder(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(serviceImageView);
        }

        // Same rule as the profile image above, applied to the signature view.
        if (signImage.equals("")) {
            Glide.with(Service_Provider_Edit_Profile.this)
                    .load(placeholder)
                    .into(signatureImageView);

        } else {
            RequestBuilder<Drawable> request = Glide.with(Service_Provider_Edit_Profile.this).asDrawable();
            request.load(signImage);
            request.placeholder(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(signatureImageView);
        }
    }

    /**
     * Shows a full-screen translucent dialog at the bottom, dimmed to 0.75, with the message as
     * its title. Its button is handled by a listener that receives this activity, the message and
     * the dialog.
     */
    public static void showMessageDialog(final Service_Provider_Edit_Profile context, final String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams mLayParams = PopupHelper
                .setWindowLayout(dialog, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        mLayParams.windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        PopupHelper.setWindowFlags(dialog, 2, 1);
        final TextView button = (TextView) PopupHelper.inflateView(inflater,
                R.layout.snakbar_bottom, null, dialog, R.id.got_it);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        titleText.setText(message);
        button.setOnClickListener(new EditProfileDialogBackClickListener(context, message, dialog));
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the clicked service row. itemCount is taken from the layout manager before anything
     * is removed, so the size checks below compare against the row count from before the click.
     */
    @Override
    public void onItemClick(ServiceAddAdapter2.ServiceAddHolder holder, int position) {
        float density = getResources().getDisplayMetrics().density;
        scrollView.fullScroll(View.FOCUS_DOWN);
        int itemCount = layoutManager.getItemCount();
        RecyclerView.Adapter adapter = adapterCopy;
        // The adapter row is removed only when the position exists in
        // adapterCopy.serviceNames.
        if (position < adapterCopy.serviceNames.size()) {
            adapterCopy.serviceNames.remove(position);
            adapter.notifyItemRangeRemoved(position, 1);
        }
        // topService is removed at the same position so that the top flags stay aligned with the
        // remaining rows.
        topService.remove(position);
        int layoutManagerValue = rvSearch.getLayoutManager().getHeight();
        try {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rvSearch.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        // serviceCount is decremented here on every click, and the block below resets it to 0 when
        // the list becomes empty.
        serviceCount--;
        try {
            // Removing the only row resets every selection list and counter, including the static
            // tagTitle and tagSubtitle shared through ServiceAddAdapter2. After this reset, the
            // size checks below match only if itemCount was itself 0.
            if (holder.getLayoutPosition() == 0 && adapterCopy.getItemCount() == 0) {
                adapterCopy.selectedServices.clear();
                adapterCopy.serviceCategories.clear();
                selectedServiceCount = 0;
                serviceCount = 0;
                ServiceAddAdapter2.tagTitle = "";
                ServiceAddAdapter2.tagSubtitle = "";
                adapterCopy.selectedServices.clear();
                adapterCopy.serviceCategories.clear();
            }
        } catch (Exception e) {
        }
        // remove the id and price only when the lists still match the old item count
        if (adapterCopy.selectedServices.size() == itemCount) {
            adapterCopy.selectedServices.remove(position);
            if (adapterCopy.serviceCategories.size() == itemCount) {
                adapterCopy.serviceCategories.remove(position);
            }
            adapterCopy.selectedServices.size();
        } else if (adapterCopy.serviceCategories.size() == itemCount) {
            adapterCopy.serviceCategories.remove(position);
            if (adapterCopy.selectedServices.size() == itemCount) {
                adapterCopy.selectedServices.remove(position);
            }
        }
    }

    /**
     * Even with a cached "servicedata", a connection is required. Offline, it only shows the
     * banner and leaves serviceNames as it was.
     */
    public final void loadServiceList() {

        if (NetworkUtils.isOnline(Service_Provider_Edit_Profile.this)) {
            serviceDataJson = prefs.getString("servicedata", "");
            JSONObject jsonObject;

            // With no cache, it starts with an empty list and fetches the data. FetchServicesTask
            // stores a successful response and calls this method again, which then parses the
            // cache.
            if (serviceDataJson.equals("")) {
                serviceNames = new ArrayList<>();
                FetchServicesTask fetchServicesTask = new FetchServicesTask();
                fetchServicesTask.execute("");
            } else {
                serviceNames = new ArrayList<>();
                try {
                    jsonObject = new JSONObject(serviceDataJson);
                    jsonObject.toString();
                    JSONArray jsonArray = jsonObject.getJSONArray("services");

                    // Only "service_name" is kept. A parse error stops the loop silently and
                    // leaves the names collected so far.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        int length = jsonArray.length();
                        String nullString = jsonArray.toString();

                        JSONObject childJSONObject = jsonArray.getJSONObject(i);
                        childJSONObject.toString();

                        String serviceName = childJSONObject.getString("service_name");
                        String serviceID = childJSONObject.getString("service_id");

                        serviceNames.add(serviceName);

                    }
                } catch (Exception e) {
                }
            }
        } else {
            offlineModeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks one of three popup layouts by screen diagonal, stores the dialog in requestFieldsAlert
     * and shows it. For example, 7.0 inflates request_fields_popup_large, 10.1 inflates
     * request_fields_popup, and 5.5 or exactly 6.5 inflates request_fields_popup_xlarge.
     */
    public final void showRequiredFieldsPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Service_Provider_Edit_Profile.this);
        LayoutInflater inflater = getLayoutInflater();

        double mScreenDiagonal = ScreenMetrics.getScreenDiagonal(Service_Provider_Edit_Profile.this);
        if (mScreenDiagonal > 6.5 && mScreenDiagonal < 9.0) {
            requestFieldsPopupView = inflater.inflate(R.layout.request_fields_popup_large, null);
        } else if (mScreenDiagonal >= 9.0) {
            requestFieldsPopupView = inflater.inflate(R.layout.request_fields_popup, null);
        } else {
            requestFieldsPopupView = inflater.inflate(R.layout.request_fields_popup_xlarge, null);
        }

        builder.setView(requestFieldsPopupView);

        requestFieldsAlert = builder.create();
        requestFieldsAlert.setCanceledOnTouchOutside(true);
        requestFieldsAlert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        TextView gotIt = (TextView) requestFieldsPopupView.findViewById(R.id.got_it);
        TextView title = (TextView) requestFieldsPopupView.findViewById(R.id.title);
        title.setTypeface(myTypeface, Typeface.BOLD);

        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFieldsAlert.dismiss();
            }
        });

        requestFieldsAlert.show();
    }

    /**
     * Opens the picker on today's date, limits the years to 1920–2016 and passes this screen as
     * the listener, so the choice comes back through onDateSet.
     */
    public static void showDatePicker(Service_Provider_Edit_Profile profile) {
        Calendar calendar = Calendar
                .getInstance();
        DatePickerFragment datePickerFragment = null;

        datePickerFragment = DatePickerFragment.newInstance(profile,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), true);

        datePickerFragment.setYearRange(1920, 2016);
        datePickerFragment.show(
                profile.getSupportFragmentManager(), "datepicker");
    }

    @Override
    public void onDateSet(DatePickerFragment dialog, int year, int month, int day) {
        // The picker was seeded with Calendar's zero-based month, so 1 is added. Year 1990, month
        // 4, day 7 becomes "1990 - 5 - 7".
        dobEdt.setText(year + " - " + (month + 1) + " - " + day);
    }

    /**
     * Posts an empty request to the services endpoint and hands the raw response to onPostExecute
     * on the UI thread.
     */
    public class FetchServicesTask extends AsyncTask {
        public String json = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            json = apiClient.postEmptyRequest(ApiUrls.servicesUrl);
            return json;
        }

        @Override
        public void onPostExecute(Object result) {
            String result_1 = (String) result;
            super.onPostExecute(result_1);

            try {
                // A response containing the text "JSONException" is dropped with no message. A
                // null response throws here, and the outer catch swallows it.
                if (!result_1.contains("JSONException")) {

                    try {
                        JSONObject jsonObject;

                        jsonObject = new JSONObject(result_1);
                        jsonObject.toString();

                        if (jsonObject.has("success")) {
                            servicesStatus = jsonObject.getString("success");
                        }

                        // On "1", the response is cached under "servicedata" before
                        // loadServiceList runs again, so the second call parses the cache instead
                        // of fetching again.
                        if (servicesStatus.equals("1")) {
                            prefsEdito10.putString("servicedata", result_1);
                            prefsEdito10.commit();

                            loadServiceList();
                        } else {
                            Toast.makeText(Service_Provider_Edit_Profile.this, "No services available"
                                    , Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // Leaves the screen only when it was opened from the profile.
    @Override
    public void onBackPressed() {

        // A null sourceFrom throws and is swallowed, so back does nothing when the screen was
        // opened without the extra.
        try {
            if (sourceFrom.equals("frompro")) {
                super.onBackPressed();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the com_ snapshot, the image names and encodings, the joined service strings and the
     * coordinates to the registration endpoint on a background thread. The result is handled in
     * onPostExecute.
     */
    public class SubmitProfileTask extends AsyncTask {
        public String json = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {

            json = apiClient.updateCompanyProfile(ApiUrls.spRegistrationUrl, com_companyName,
                    com_tvName, com_lasyName, com_user_name, com_dob, com_email, com_website, com_boi,
                    com_phoneNo, com_address, userType, userId, imageName_profile, imageEncodedString_profile,
                    imageName_sign, imageEncodedString_sign, serviceIds, servicePrices, serviceNamesJoined,
                    latitude, longitude);

            return json;
        }

        @Override
        public void onPostExecute(Object result) {
            String result_1 = (String) result;
            super.onPostExecute(result_1);
            progressHelper.dialog.dismiss();

            try {
                result_1.contains("JSONException");
            } catch (Exception e) {
            }

            try {
                JSONObject jsonObject;
                jsonObject = new JSONObject(result_1);
                jsonObject.toString();

                if (jsonObject.has("success")) {
                    submitStatus = jsonObject.getString("success");
                }
                // A "success" other than "1" shows a toast and keeps the screen open, so the user
                // can submit again.
                if (!submitStatus.equals("1")) {
                    Toast.makeText(Service_Provider_Edit_Profile.this, getResources().
                            getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The response is cached as "user_info", so a later loadUserProfile fills the form
                // from this saved profile.
                pegcom.editor.putString("user_info", result_1);
                pegcom.editor.commit();

                // When the screen was opened from the profile, the pro_update flag is set for the
                // caller, and the service lists are cleared after leaving. Every other
                // entry point falls through to the navigation below.
                if ("frompro".equals(sourceFrom)) {
                    prefsEdito10.putString("pro_update", "true");
                    prefsEdito10.commit();

                    Toast.makeText(Service_Provider_Edit_Profile.this, "Profile updated successfully"
                            , Toast.LENGTH_SHORT).show();
                    // With sourceFrom equal to "frompro", onBackPressed leaves the screen. The
                    // clears still run afterwards, emptying the selection lists before the method
                    // returns.
                    onBackPressed();
                    topService.clear();
                    adapterCopy.selectedServices.clear();
                    adapterCopy.serviceCategories.clear();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // Reached only on success when the screen was not opened from the profile screen. It
            // starts the next screen and finishes this one, so back does not return to the form.
            try {
                Intent in;
                if ("fromsecond".equals(sourceScreen)) {
                    in = new Intent(Service_Provider_Edit_Profile.this, Consumer_Details_Activity.class);
                } else {
                    in = new Intent(Service_Provider_Edit_Profile.this, MyCustomer_Activity.class);
                }
                startActivity(in);
                finish();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Posts the form-encoded body to the profile-info URL. Any exception from building or sending
     * the request is logged, and null is returned.
     */
    public class FetchUserInfoTask extends AsyncTask {
        public String url;
        public String urlInputString;

        public FetchUserInfoTask(String url, String urlInputString) {
            this.url = url;
            this.urlInputString = urlInputString;
        }

        @Override
        public Object doInBackground(Object[] params) {
            String response = null;
            try {
                JsonPostClient conn = new JsonPostClient(url, urlInputString);
                conn.headerName = "content-type";
                conn.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = conn.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(Object resp) {
            String res = (String) resp;
            super.onPostExecute(res);
            progressHelper.dialog.dismiss();

            // A null response or an HTML page (one containing "DOCTYPE") shows the error dialog
            // instead of being parsed.
            if (res == null || res.contains("DOCTYPE")) {
                showMessageDialog(Service_Provider_Edit_Profile.this, getResources().getString(R.string.something_went) + "!");
            } else {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(res);
                    jsonObject.toString();

                    // On "1", the response is stored as "user_info" and loadUserProfile runs
                    // again, now taking its cached path. Parse errors are swallowed with no
                    // message.
                    if (jsonObject.getString("success").equals("1")) {
                        pegcom.editor.putString("user_info", res);
                        pegcom.editor.commit();
                        loadUserProfile();
                    } else {
                        showMessageDialog(Service_Provider_Edit_Profile.this, "No Information available !");
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // imageSource, set in onRequestPermissionsResult before the picker or camera starts,
        // chooses the target: 0 fills the profile image and 1 fills the signature. Cancelled or
        // empty results fall through both branches and change nothing.
        if (imageSource == 0) {
            if (requestCode == FILECHOOSER_RESULTCODE
                    && resultCode == Activity.RESULT_OK && null != data) {
                ArrayList selectedImagesList = data.getParcelableArrayListExtra("images");
                String imagePath = ((MediaItem) selectedImagesList.get(0)).path;
                String title = ((MediaItem) selectedImagesList.get(0)).name;
                long size = ((MediaItem) selectedImagesList.get(0)).id;
                // Only the first selected item is used, which matches the limit of 1 sent to the
                // album picker. The copy made by saveTimestampedImage is what gets decoded and
                // shown.
                String path = objsaveimage.saveTimestampedImage(((MediaItem) selectedImagesList.get(0)).path);
                setPickedImage(path, serviceImageView, "galery", photoFile);
            } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                // The camera's "data" extra is inserted into MediaStore, then resolved to a file
                // path so setPickedImage can decode it from disk.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Uri tempUri = saveBitmapToUri(getApplicationContext(), photo);
                File cameraFile = new File(getPathFromUri(tempUri));
                capturedImageUri = tempUri.toString();

                setPickedImage(cameraFile + "", serviceImageView, "camera", cameraFile);
            }
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE
                    && resultCode == Activity.RESULT_OK && null != data) {
                ArrayList selectedImagesList = data.getParcelableArrayListExtra("images");
                String imagePath = ((MediaItem) selectedImagesList.get(0)).path;
                String title = ((MediaItem) selectedImagesList.get(0)).name;
                long size = ((MediaItem) selectedImagesList.get(0)).id;
                String path = objsaveimage.saveTimestampedImage(((MediaItem) selectedImagesList.get(0)).path);
                setPickedImage(path, signatureImageView, "galery", photoFile);
            } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                Uri tempUri = saveBitmapToUri(getApplicationContext(), photo);
                File cameraFile = new File(getPathFromUri(tempUri));
                capturedImageUri = tempUri.toString();

                setPickedImage(cameraFile + "", signatureImageView, "camera", cameraFile);
            }
        }
    }

    /**
     * Decodes the picked file, shows it, and encodes it as JPEG at quality 70 through
     * PopupHelper.encodeBitmap. The encoding is stored both in the fields and in a preference:
     * "encoding_to" when imageSource is 0 and "signencoding_to" otherwise. validateAndSubmit reads
     * the preference, so a picked image stays queued for submit on later visits until it is
     * replaced.
     */
    public final void setPickedImage(String filePath, ImageView imageView
            , String fromGalaryOrCamera, File photoFile) {
        ByteArrayOutputStream baos1;

        if (imageSource == 0) {
            if (fromGalaryOrCamera.equals("galery")) {
                File imgFile = new File(filePath);
                // For a gallery pick, a missing file returns at once, leaving the view, fields and
                // preference unchanged.
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                    RequestBuilder<Drawable> request = Glide.with(Service_Provider_Edit_Profile.this).asDrawable();
                    request.load(imgFile);
                    request.placeholder(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);

                    baos1 = new ByteArrayOutputStream();
                    bitmap = myBitmap;

                    String profileImageEncoded = PopupHelper.encodeBitmap(myBitmap,
                            Bitmap.CompressFormat.JPEG, 70, baos1);
                    imageEncodedString_profile = profileImageEncoded;
                    imageName_profile = "profile.jpg";

                    pegcom.editor.putString("encoding_to",
                            profileImageEncoded);
                    pegcom.editor.commit();
                } else {
                    return;
                }
            } else {
                // The camera branch decodes filePath as ARGB_8888 but displays the photoFile
                // argument, which onActivityResult passes as the same file.
                BitmapFactory.Options btmapOptions1 = new BitmapFactory.Options();
                btmapOptions1.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmapx = BitmapFactory.decodeFile(filePath, btmapOptions1);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap = bitmapx;
                imageEncodedString_profile = PopupHelper.encodeBitmap(bitmapx,
                        Bitmap.CompressFormat.JPEG, 70, baos);

                imageName_profile = "profile.jpg";

                RequestBuilder<Drawable> request = Glide.with(Service_Provider_Edit_Profile.this).asDrawable();
                request.load(photoFile);
                request.placeholder(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);

                pegcom.editor.putString("encoding_to", imageEncodedString_profile);
                pegcom.editor.commit();
            }
        } else {
            if (fromGalaryOrCamera.equals("galery")) {
                File imgFile11 = new File(filePath);
                if (imgFile11.exists()) {
                    Bitmap myBitmap11 = BitmapFactory.decodeFile(imgFile11.getAbsolutePath());

                    RequestBuilder<Drawable> request = Glide.with(Service_Provider_Edit_Profile.this).asDrawable();
                    request.load(imgFile11);
                    request.placeholder(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);

                    baos1 = new ByteArrayOutputStream();
                    bitmap = myBitmap11;

                    String signEncoded = PopupHelper.encodeBitmap(myBitmap11,
                            Bitmap.CompressFormat.JPEG, 70, baos1);
                    imageEncodedString_sign = signEncoded;

                    imageName_sign = "sign.jpg";

                    pegcom.editor.putString("signencoding_to",
                            signEncoded);
                    pegcom.editor.commit();
                } else {
                    return;
                }
            } else {
                BitmapFactory.Options btmapOptions1 = new BitmapFactory.Options();
                btmapOptions1.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmapx = BitmapFactory.decodeFile(filePath, btmapOptions1);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap = bitmapx;
                imageEncodedString_sign = PopupHelper.encodeBitmap(bitmapx,
                        Bitmap.CompressFormat.JPEG, 70, baos);

                imageName_sign = "sign.jpg";

                RequestBuilder<Drawable> request = Glide.with(Service_Provider_Edit_Profile.this).asDrawable();
                request.load(photoFile);
                request.placeholder(R.drawable.profile_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);

                pegcom.editor.putString("signencoding_to", imageEncodedString_sign);
                pegcom.editor.commit();
            }
        }
    }

    /**
     * Compresses the bitmap into a local buffer, then inserts the bitmap into MediaStore under the
     * title "Title" and returns the content URI parsed from the string that insertImage returns.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {

        ByteArrayOutputStream bytes1 = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes1);

        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file-system path from the DATA column of the first row for the URI, closing the
     * cursor before returning.
     */
    public String getPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();
        return filePath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first grant result is checked. Each granted case sets imageSource before it
        // launches the camera or gallery, so onActivityResult routes the image to the right view.
        // A denial does nothing and leaves the dialog open.
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageSource = 1;
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    requestFieldsAlert.dismiss();
                }
                break;

            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageSource = 1;
                    Intent sendIntent = new Intent(Service_Provider_Edit_Profile.this, AlbumSelectionActivity.class);
                    // A limit of 1 means only one image is returned, and onActivityResult reads
                    // only index 0.
                    sendIntent.putExtra("limit", 1);
                    startActivityForResult(sendIntent, FILECHOOSER_RESULTCODE);

                    requestFieldsAlert.dismiss();
                }
                break;

            case REQUEST_ID_MULTIPLE_PERMISSIONS2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageSource = 0;
                    Intent sendIntent = new Intent(Service_Provider_Edit_Profile.this, AlbumSelectionActivity.class);
                    sendIntent.putExtra("limit", 1);
                    startActivityForResult(sendIntent, FILECHOOSER_RESULTCODE);

                    requestFieldsAlert.dismiss();
                }
                break;

            case REQUEST_ID_MULTIPLE_PERMISSIONS3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageSource = 0;
                    Intent cameraIntentxx = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntentxx, CAMERA_REQUEST);
                    requestFieldsAlert.dismiss();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. The catch lets this method and onStop both unregister without failing.
            unregisterReceiver(reciever);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // It is registered on every resume and paired with the unregister in onPause, so the tags
        // broadcast is handled only while the screen is in the foreground.
        registerReceiver(reciever, new IntentFilter(
                "com.synerio.app.synerio"));
    }

    /**
     * The receiver is registered again in onResume when the screen returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            unregisterReceiver(reciever);
        } catch (Exception e) {
        }
    }

    /**
     * Required by View.OnClickListener. The views wired in onCreate use their own listener
     * objects, so nothing is handled here.
     */
    @Override
    public void onClick(View view) {

    }
}
