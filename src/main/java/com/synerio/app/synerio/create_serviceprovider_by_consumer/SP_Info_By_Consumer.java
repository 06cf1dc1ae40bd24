/*
 * Collects a service provider's company and personal details, a profile image, a signature image
 * and a list of services, then posts them all in one registration request. Service names come from
 * a JSON list cached in shared preferences under "servicedata"; when the cache is empty,
 * ServiceListTask fetches it, stores it and reloads it into the static serviceNames list that
 * feeds the wheel picker. validateAndSubmit reads the fields, geocodes the address into latitude
 * and longitude, and starts RegisterTask, whose success opens Activity_Share_Services and finishes
 * this screen. Images that are picked or captured return through onActivityResult into
 * loadSelectedImage, which Base64-encodes them into the fields RegisterTask sends, with
 * imageTarget choosing profile or signature. A device location is requested on every onStart and
 * can be replaced by the geocoded address at submit time.
 */
package com.synerio.app.synerio.create_serviceprovider_by_consumer;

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
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import app.adapter.ServiceAddAdapter3;
import app.adapter.ServiceAddAdapter;
import app.api.ApiClient;
import com.synerio.app.synerio.calender.WheelView;
import app.config.ApiUrls;
import app.datepicker.DatePickerFragment;
import app.ui.dialog.LoadingDialog;
import app.image.ImageSaver;
import c.m.a.a.listeners.AddItemClickListener;
import c.m.a.a.listeners.AddRowClickListener;
import c.m.a.a.listeners.BackClickListener;
import c.m.a.a.listeners.InfoActionClickListener;
import c.m.a.a.listeners.LocationLookupRunnable;
import c.m.a.a.listeners.PhotoSourceDialogAltListener;
import c.m.a.a.listeners.PhotoSourceDialogListener;
import c.m.a.a.listeners.ProceedClickListener;
import c.m.a.a.listeners.SecondStepClickListener;
import c.m.a.a.listeners.TwoStepClickListener;
import c.m.a.a.listeners.WheelValueListener;
import app.geo.Point2;
import app.geo.PointListener;
import app.sps.prefs.GcmSettingPrefs;
import com.synerio.app.synerio.Helpers.LinearLayoutManager;
import com.synerio.app.synerio.share_services.Activity_Share_Services;
import app.ui.category.CategoryItem;
import app.metrics.ScreenMetrics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SP_Info_By_Consumer extends AppCompatActivity implements DatePickerFragment.OnDateSetListener, ServiceAddAdapter3.ServiceClickListener, View.OnClickListener, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    public LinearLayout dobLayout,submitLayout,skipLayout,addServiceLayout;
    public EditText dobField;
    public ScrollView scrollView;

    public fontview backImage;
    public TextView headerTitle,addServicesButton,profileImageLabel,signatureLabel;
    /**
     * Static, so the list is shared by every instance of this screen; loadServiceList clears and
     * refills it, and showServicePicker hands it to the wheel.
     */
    public static ArrayList<String> serviceNames = new ArrayList<String>();
    /**
     * Static list that buildSelectionStrings joins into serviceIdsCsv; onServiceClick removes
     * entries from it by row position.
     */
    public static List<String> selectedServiceNames = new ArrayList<String>();

    public int scrollPosition;

    public int dateFormatMode = 1;
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";


    public String servicesJson,companyName,firstName,lastName,userName,email,dateOfBirth,website,boi,mobile,address;
    /**
     * The comma-joined strings are built by buildSelectionStrings and sent by RegisterTask;
     * servicesResult and submitResult hold the last "success" value read from a server response.
     */
    public String servicesResult,submitResult,selectedServicesCsv,serviceIdsCsv,serviceNamesCsv;


    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ServiceAddAdapter3 servicesAdapter;
    public ServiceAddAdapter serviceStore;

    public ApiClient apiClient;
    public ImageSaver imagePathHelper;
    public GcmSettingPrefs prefsHelper;
    public LoadingDialog loadingHelper;
    public Dialog loadingDialog;
    public RegisterTask registerTask;
    public AlertDialog popupDialog;
    public View popupView;


    /**
     * Base64 JPEG data and file names for the two images, filled by loadSelectedImage;
     * profileImageData starts empty so that validateAndSubmit can test it with equals.
     */
    public String profileImageData = "",signatureImageData,profileImageName = "",signatureImageName;
    public String toId,userType,userEmail;
    public String fromSource,pendingText,pendingNote;
    /**
     * serviceCount starts at 1 and drops by one for each removed service row; onServiceClick
     * resets both counters to 0 when the last row is removed.
     */
    public int serviceCount = 1, selectedCount = 0;
    public ArrayList<CategoryItem> serviceItems = new ArrayList<CategoryItem>();
    public ArrayList<String> pendingServices = new ArrayList<String>();
    public ArrayList pendingItems = new ArrayList();
    public EditText companyField,firstNameField,lastNameField,userNameField,emailField,addressField,websiteField,boiField,mobileField;
    public ImageView profileImageView,signatureImageView;
    public Bitmap pendingBitmap;
    public String photoUri;
    /**
     * Delay in milliseconds before loadLocation runs its LocationLookupRunnable.
     */
    public static int popupDelayMs = 1700;
    /**
     * These stay 0.0 until the location callback or the submit-time geocode sets them;
     * RegisterTask sends whatever values they hold at that moment.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    public RecyclerView servicesList;
    public LinearLayoutManager layoutManager;

    public File imageFile = null;
    public int imageTarget = 0;//0 = profile image, 1= signature image

/**
 * Builds a dialog around a WheelView that lists the static serviceNames with an offset of 1, and
 * stores it in popupDialog, the same field showRequestFieldsPopup uses, so only the dialog shown
 * last stays referenced. The int argument is not read; tagsReceiver is the caller.
 */
public static void showServicePicker(SP_Info_By_Consumer serviceProviderRegActivity, int i) {

    AlertDialog.Builder builder;
    builder = new AlertDialog.Builder(serviceProviderRegActivity);
    View inflate = serviceProviderRegActivity.getLayoutInflater().inflate(R.layout.tags_popup_layout, null);
    builder.setView(inflate);
    ((TextView) inflate.findViewById(R.id.button)).setOnClickListener(new AddItemClickListener(serviceProviderRegActivity));


    WheelView wheelView = (WheelView) inflate.findViewById(R.id.tags_spinner);
    wheelView.setOffset(1);
    wheelView.setItems(serviceNames);
    wheelView.setOnWheelViewListener(new WheelValueListener(serviceProviderRegActivity));

    serviceProviderRegActivity.popupDialog = builder.create();
    serviceProviderRegActivity.popupDialog.setCanceledOnTouchOutside(true);
    serviceProviderRegActivity.popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    serviceProviderRegActivity.popupDialog.show();

}

    /**
     * Joins three lists into comma-separated strings: selectedTags into selectedServicesCsv,
     * selectedPrices into serviceNamesCsv and selectedServiceNames into serviceIdsCsv. Each pass
     * appends a comma after every item and then trims the last one, so ["a","b"] gives "a," then
     * "a,b," and finally "a,b"; an empty list gives "".
     */
    public static void buildSelectionStrings(SP_Info_By_Consumer serviceProviderRegActivity) {
        String tagText = "";

        for (int i = 0; i < ServiceAddAdapter3.selectedTags.size(); i++) {
            tagText = tagText + ServiceAddAdapter3.selectedTags.get(i) + ",";
        }

        // Drops the trailing comma; the length test keeps substring from running on an empty
        // string.
        if (tagText.length() > 0 && tagText.contains(",")){
            tagText = tagText.substring(0, tagText.length() - 1);
        }

        serviceProviderRegActivity.selectedServicesCsv = tagText;
        tagText = "";



        for (int i = 0; i < ServiceAddAdapter3.selectedPrices.size(); i++) {
            tagText = tagText + ServiceAddAdapter3.selectedPrices.get(i) + ",";
        }

        if (tagText.length() > 0 && tagText.contains(",")){
            tagText = tagText.substring(0, tagText.length() - 1);
        }

        serviceProviderRegActivity.serviceNamesCsv = tagText;
        tagText = "";


        for (int i = 0; i < selectedServiceNames.size(); i++) {
            tagText = tagText + selectedServiceNames.get(i) + ",";
        }



        if (tagText.length() > 0 && tagText.contains(",")){
            tagText = tagText.substring(0, tagText.length() - 1);
        }

        serviceProviderRegActivity.serviceIdsCsv = tagText;

        if (serviceProviderRegActivity.serviceIdsCsv.equals("")){

        }
    }

    /**
     * Checks the fields in a fixed order: company, first name, last name, email present, email
     * format, address. A missing last name, a missing email or a bad email sets that field's error
     * and returns at once. A missing company or address sets its error and a missing first name
     * sets none; these three fall through to showRequestFieldsPopup. Only when every check passes
     * are the optional fields read and the request started.
     */
    public static void validateAndSubmit(SP_Info_By_Consumer serviceProviderRegActivity) {
        serviceProviderRegActivity.email = serviceProviderRegActivity.emailField.getText().toString();

        serviceProviderRegActivity.mobile = serviceProviderRegActivity.mobileField.getText().toString();

        serviceProviderRegActivity.userName = serviceProviderRegActivity.userNameField.getText().toString();
        serviceProviderRegActivity.firstName = serviceProviderRegActivity.firstNameField.getText().toString();
        serviceProviderRegActivity.lastName = serviceProviderRegActivity.lastNameField.getText().toString();
        serviceProviderRegActivity.address = serviceProviderRegActivity.addressField.getText().toString();
        serviceProviderRegActivity.companyName = serviceProviderRegActivity.companyField.getText().toString();

        if (!serviceProviderRegActivity.companyName.equals("")) {
            if (!serviceProviderRegActivity.firstName.equals("")) {
                if (!serviceProviderRegActivity.lastName.equals("")) {
                    if (!serviceProviderRegActivity.email.equals("")) {
                        if (!serviceProviderRegActivity.email.matches( serviceProviderRegActivity.emailPattern )) {
                            serviceProviderRegActivity.emailField.setError( serviceProviderRegActivity.getResources().getString(R.string.invalid_email));
                            return;
                        }
                        else if (!serviceProviderRegActivity.address.equals("")) {

                            serviceProviderRegActivity.website = serviceProviderRegActivity.websiteField.getText().toString();
                            serviceProviderRegActivity.boi = serviceProviderRegActivity.boiField.getText().toString();
                            serviceProviderRegActivity.dateOfBirth = serviceProviderRegActivity.dobField.getText().toString();

                            // Takes the first of up to five geocoder matches as latitude and
                            // longitude. A null result leaves the earlier values. An empty list
                            // throws on get(0) and, like any geocoder failure, lands in the catch,
                            // so the coordinates from loadLocation or the 0.0 defaults are sent
                            // instead.
                            Geocoder coder = new Geocoder(serviceProviderRegActivity);

                            try {
                                List<Address> adresses = coder.getFromLocationName(serviceProviderRegActivity.address, 5);
                                if (adresses == null) {

                                } else {
                                    Address location = adresses.get(0);

                                    serviceProviderRegActivity.latitude = location.getLatitude();
                                    serviceProviderRegActivity.longitude = location.getLongitude();

                                    LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());

                                }

                                }


                           catch (Exception exception) {
                                    exception.printStackTrace();

                                }




                            if (NetworkUtils.isConnected(serviceProviderRegActivity)) {

                                // Before sending, profileImageName is "profile.jpg" when an
                                // image was chosen on this screen, or becomes empty otherwise.
                                if (!serviceProviderRegActivity.profileImageData.equals("")) {

                                    serviceProviderRegActivity.profileImageName = "profile.jpg";

                                } else {
                                    serviceProviderRegActivity.profileImageName = "";
                                }



                                 // The loading dialog shown here is dismissed in
                                 // RegisterTask.onPostExecute.
                                 serviceProviderRegActivity.loadingHelper.show();
                                 serviceProviderRegActivity.registerTask = serviceProviderRegActivity.new RegisterTask();
                                serviceProviderRegActivity.registerTask.execute(new String[]{""});

                            } else {
                                Toast.makeText(serviceProviderRegActivity, serviceProviderRegActivity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

                            }
                            // Returning here keeps the valid path, whether online or offline, from
                            // reaching showRequestFieldsPopup.
                            return;

                        } else {
                            serviceProviderRegActivity.addressField.setError(serviceProviderRegActivity.getResources().getString(R.string.required));

                        }
                    } else {
                        serviceProviderRegActivity.emailField.setError( serviceProviderRegActivity.getResources().getString(R.string.required));
                        return;
                    }
                } else {
                    serviceProviderRegActivity.lastNameField.setError(serviceProviderRegActivity.getResources().getString(R.string.required));
                    return;
                }

            }

        } else {
            serviceProviderRegActivity.companyField.setError( serviceProviderRegActivity.getResources().getString(R.string.required));

        }
        serviceProviderRegActivity.showRequestFieldsPopup();

    }

    /**
     * Asks NetworkUtils for the device location and, when the callback arrives, copies the point's
     * x into latitude and y into longitude. It also posts a LocationLookupRunnable to run
     * popupDelayMs (1700 ms) later on a Handler bound to the calling thread's looper; that post
     * does not wait for the location callback.
     */
    public final void loadLocation() {
        {
            NetworkUtils.getLocation(this, new PointListener() {
                @Override
                public void onPoint(Point2 coordinates) {
                    coordinates.toString();
                    latitude = coordinates.x;
                    longitude = coordinates.y;
                }
            });
        }


        new Handler().postDelayed(new LocationLookupRunnable(this), (long) popupDelayMs);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen only when it was opened with "frompro". fromSource is null
        // without that extra, and the catch absorbs the resulting exception.
        try {
            if (fromSource.equals("frompro")) {
                super.onBackPressed();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Picks the layout by the screen diagonal from ScreenMetrics: from 6.5 up to below 9.0 gives
     * the large layout, 9.0 and above gives the xlarge one, and anything else gives the default.
     * For example, 7.0 gives large, 10.1 gives xlarge and 5.5 gives the default, and portrait is
     * requested in every case. It then wires views and listeners, pre-fills the email from
     * preferences, loads the service list and attaches servicesAdapter to the RecyclerView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        int layout;

        double diagonal = ScreenMetrics.getScreenDiagonal(this);
        if(diagonal >= 6.5 && diagonal <9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layout = R.layout.service_provider_reg_activity_large;

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layout = diagonal >= 9.0 ? R.layout.service_provider_reg_activity_xlarge : R.layout.service_provider_reg_activity;

        }

        setContentView(layout);
        servicesAdapter = new ServiceAddAdapter3(this);

        apiClient = new ApiClient();

        imagePathHelper = new ImageSaver();

        prefsHelper = new GcmSettingPrefs(this);

        loadingHelper = new LoadingDialog(this);

        prefs = PreferenceManager.getDefaultSharedPreferences( this);



        prefsEditor = prefs.edit();


        // Holds the "frompro" extra, or null without it; onBackPressed and the skip-button check
        // below compare it with "frompro".
        fromSource = getIntent().getStringExtra("frompro");



        headerTitle =  (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);



        Typeface tf = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(tf, Typeface.BOLD);

        backImage.setOnClickListener(new BackClickListener(this));

        dobLayout = (LinearLayout) findViewById(R.id.dob_layout);

        dobField = (EditText) findViewById(R.id.dob_layout_edt);

        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);

        skipLayout = (LinearLayout) findViewById(R.id.skip_layout);

        addServiceLayout = (LinearLayout) findViewById(R.id.add_service_layout);


        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        // When the screen is opened with "frompro", the skip button is hidden but keeps its space;
        // a null fromSource throws here, and the catch leaves the button visible.
        try{
            if(fromSource.equals("frompro")) {
                skipLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception c){

        }

        dobField.setOnClickListener(new InfoActionClickListener(this));




        dobLayout.setOnClickListener(new ProceedClickListener(this));


        submitLayout.setOnClickListener(new TwoStepClickListener(this));

        skipLayout.setOnClickListener(new SecondStepClickListener(this));

        addServiceLayout.setOnClickListener(new AddRowClickListener(this));

        ImageView add = (ImageView) findViewById(R.id.add_service_img);

        profileImageView = (ImageView) findViewById(R.id.profile_image);

        signatureImageView = (ImageView) findViewById(R.id.company_signature);

        profileImageView.setOnClickListener(new PhotoSourceDialogListener(this));

        signatureImageView.setOnClickListener(new PhotoSourceDialogAltListener(this));


        servicesList = (RecyclerView) findViewById(R.id.services_listview);

        addServicesButton = (TextView) findViewById(R.id.add_services);
        profileImageLabel = (TextView) findViewById(R.id.profile_image_txt);
        signatureLabel = (TextView) findViewById(R.id.company_signature_txt);
        companyField = (EditText) findViewById(R.id.company_edt);
        firstNameField = (EditText) findViewById(R.id.first_name_edt);
        lastNameField = (EditText) findViewById(R.id.last_name_edt);
        userNameField = (EditText) findViewById(R.id.user_name_edt);
        emailField = (EditText) findViewById(R.id.email_edt);

        // Preference values are read with empty-string defaults: toId and userType are sent with
        // the registration, and userEmail pre-fills the email field.
        toId = this.prefs.getString( "to_id", "");
        userType = this.prefs.getString( "userType", "");
        userEmail = this.prefs.getString( "userEmail", "");
        emailField.setText(userEmail);



        websiteField = (EditText) findViewById(R.id.website_edt);
        boiField = (EditText) findViewById(R.id.boi_edt);
        mobileField = (EditText) findViewById(R.id.mobile_edt);

        Typeface tf2 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");


        profileImageLabel.setTypeface(tf2, Typeface.NORMAL);
        signatureLabel.setTypeface(tf2, Typeface.NORMAL);
        companyField.setTypeface(tf2, Typeface.NORMAL);
        firstNameField.setTypeface(tf2, Typeface.NORMAL);
        lastNameField.setTypeface(tf2, Typeface.NORMAL);
        userNameField.setTypeface(tf2, Typeface.NORMAL);
        addServicesButton.setTypeface(tf2, Typeface.NORMAL);

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.pulse);



        // Runs before the adapter is attached; when a fetch is needed, serviceNames is filled
        // later from ServiceListTask.onPostExecute.
        loadServiceList();

        final String hasAddress = getIntent().getStringExtra("fromsecond");


        boolean mHasFixedSize = servicesList.isInEditMode();

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(servicesList, 1, false);
        layoutManager.setOrientation(1);


        servicesList.setLayoutManager(layoutManager);

        // Registers this activity as the adapter's ServiceClickListener, which routes row clicks
        // to onServiceClick.
        servicesAdapter.listener = this;
        servicesList.setAdapter(servicesAdapter);

    }

    /**
     * Opens the date picker on today's date with years limited to 1920 through 2016; the chosen
     * date comes back through onDateSet.
     */
    public static void showDatePicker(SP_Info_By_Consumer ui) {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerFragment fromDatePickerFragment = DatePickerFragment.newInstance(ui, year, month, day, true);
        fromDatePickerFragment.setYearRange(1920, 2016);
        fromDatePickerFragment.show(ui.getSupportFragmentManager(), "datepicker");
    }



    /**
     * Removes the clicked service row and keeps the parallel lists in line with it. The row is
     * dropped from ServiceAddAdapter3.serviceNames only when the position is in range, but it is
     * always removed from selectedServiceNames at the same position.
     */
    @Override
    public void onServiceClick(ServiceAddAdapter3.ServiceViewHolder holder, int position) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dp = metrics.density;

        // Read before the removal, so the size checks at the end compare against the old row
        // count.
        int visibleItemCount = layoutManager.getItemCount();

            if (position < ServiceAddAdapter3.serviceNames.size()) {
                ServiceAddAdapter3.serviceNames.remove(position);
                servicesAdapter.notifyItemRemoved(position);
            }
            selectedServiceNames.remove(position);
         scrollPosition = servicesList.getLayoutManager().getHeight();
        try {
            // Resets the list to match the parent's width and wrap its content, so its height
            // follows the remaining rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            servicesList.setLayoutParams(params);

        }
        catch (Exception e) {

        }
        serviceCount--;
        try {
            // When the removed row was the last one, both selection lists, both counters and the
            // adapter's accumulated tag and price text are reset.
            if (holder.getLayoutPosition() == 0 && servicesAdapter.getItemCount() == 0) {
                servicesAdapter.selectedTags.clear();
                servicesAdapter.selectedPrices.clear();
                selectedCount = 0;
                serviceCount = 0;
                servicesAdapter.tagText = "";
                servicesAdapter.priceText = "";
                    servicesAdapter.selectedTags.clear();
                    servicesAdapter.selectedPrices.clear();
            }
        }
        catch (Exception e) {

        }
        // A selection entry is removed only when its list had one entry per row: with 3 rows and 3
        // tags, clicking row 1 drops tag 1, while with 3 rows and 2 tags the tag list is left as
        // it is. Prices follow the same rule, in either order.
        if (servicesAdapter.selectedTags.size() == visibleItemCount) {
            servicesAdapter.selectedTags.remove(position);
            if (servicesAdapter.selectedPrices.size() == visibleItemCount) {
                servicesAdapter.selectedPrices.remove(position);
            }
        } else if (servicesAdapter.selectedPrices.size() == visibleItemCount) {
            servicesAdapter.selectedPrices.remove(position);
            if (servicesAdapter.selectedTags.size() == visibleItemCount) {
                servicesAdapter.selectedTags.remove(position);
            }
        }



    }

    /**
     * Fills serviceNames from the cached "servicedata" JSON, reading service_name from each entry
     * of its "services" array. An empty cache starts ServiceListTask, which stores a successful
     * response and calls this method again, so the second call takes the parse branch. When
     * offline, only a toast is shown, even if a cache exists. A parse error is swallowed and
     * leaves the list as it stood at the failure.
     */
    public final void loadServiceList() {

        boolean netWorkAvailable = NetworkUtils.isConnected(this);
        if (netWorkAvailable) {
            servicesJson = prefs.getString("servicedata", "");

            if (servicesJson.equals("")) {
                new ServiceListTask().execute(new String[]{""});
            } else {
                String service;

                try {
                    JSONObject jsonObject1 = new JSONObject(servicesJson);
                    jsonObject1.toString();
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("services");
                    serviceNames.clear();

                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject serviceDetails;

                        jsonArray1.length();
                        jsonArray1.toString();
                        serviceDetails = jsonArray1.getJSONObject(j);
                        serviceDetails.toString();
                        service = serviceDetails.getString("service_name");

                        String service_id = serviceDetails.getString("service_id");
                        // serviceNames is static and cleared above, so each call rebuilds the
                        // full set.
                        serviceNames.add(service);
                    }

                } catch (Exception e) {



                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Shows an informational dialog sized by the same diagonal bands as onCreate; its got_it
     * button dismisses it. validateAndSubmit calls it when the company, first-name or address
     * check fails.
     */
    public final void showRequestFieldsPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        double diagonal = ScreenMetrics.getScreenDiagonal(this);

        int layout;

        if(diagonal > 6.5 && diagonal <9.0) {
            layout = R.layout.request_fields_popup_large;


        } else {
            layout = diagonal >= 9.0 ? R.layout.request_fields_popup_xlarge : R.layout.request_fields_popup;

        }
        popupView = inflater.inflate(layout, null);
        builder.setView(popupView);
        popupDialog = builder.create();
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Typeface tf4 = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        final TextView ok = (TextView) popupView.findViewById(R.id.got_it);
        final TextView titleText = (TextView) popupView.findViewById(R.id.title);

        titleText.setTypeface(tf4, Typeface.BOLD);

        ok.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupDialog.dismiss();
            }
        });


        popupDialog.show();
    }

    /**
     * Writes year, month and day separated by " - " and adds one to monthOfYear: year 1990,
     * monthOfYear 0 and day 5 give "1990 - 1 - 5". validateAndSubmit sends this text as
     * dateOfBirth without changing it.
     */
    @Override
    public void onDateSet(DatePickerFragment view, int yearFinal, int monthOfYear, int dayOfMonth) {
        this.dobField.setText(yearFinal + " - " + (monthOfYear + 1) + " - " + dayOfMonth);

    }

    /**
     * Inserts the bitmap into the shared MediaStore images collection with the title "Title" and
     * returns the content URI it reports; onActivityResult then resolves that URI to a file path.
     */
    public Uri saveBitmapToUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the URI, which for a
     * MediaStore image is its file path, and closes the cursor before returning.
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;

    }

    /**
     * Registered in onResume for the action given there; a broadcast whose "tags_popup" extra
     * equals "tags_popup" opens the service picker, and any other value is ignored.
     */
    public BroadcastReceiver tagsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String tags = intent.getStringExtra("tags_popup");
            String tagsPopup = intent.getStringExtra("tags_popup");



            if ("tags_popup".equals(tagsPopup)) {
                showServicePicker(SP_Info_By_Consumer.this, 0);
            }

        }
    };

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
    }

    /**
     * Binds addressField here rather than in onCreate, so validateAndSubmit depends on onStart
     * having run. It then requests a fresh location on every start, and any exception, including
     * one from super.onStart, is absorbed.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            addressField = (EditText) findViewById(R.id.address_edt);

            loadLocation();
        }catch (Exception ex) {}

    }



    @Override
    public void onClick(View view) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        if (com.google.android.gms.location.LocationServices.FusedLocationApi != null) {
            com.google.android.gms.common.internal.Preconditions.checkArgument(false, "GoogleApiClient parameter is required.");
            throw null;
        }
        throw null;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    /**
     * Fetches the service list with an empty POST on a background thread and passes the raw
     * response to onPostExecute on the main thread.
     */
    public class ServiceListTask extends AsyncTask {

        public String response = "";

        @Override
        public Object doInBackground(Object[] objArr) {

            return (this.response = apiClient.postEmptyRequest(ApiUrls.servicesUrl));

        }

        @Override
        public void onPostExecute(Object objResult) {

            String result = (String) objResult;
            super.onPostExecute(result);
            try {
                // A response containing "JSONException" is dropped without a message; a null
                // result throws here, and the outer catch absorbs it.
                if (!result.contains("JSONException")) {
                    JSONObject jsonObject;

                    try {
                        jsonObject = new JSONObject(result);
                        jsonObject.toString();
                        // Without a "success" key, servicesResult keeps its earlier value; if none
                        // was ever set, the equals below throws and the outer catch absorbs it.
                        if (jsonObject.has("success")) {
                            servicesResult = jsonObject.getString("success");

                        }


                        // On "1" the raw response is cached and loadServiceList runs again, this
                        // time parsing it; nothing in this class clears the cache, so later visits
                        // skip the fetch.
                        if (servicesResult.equals("1")) {
                            prefsEditor.putString("servicedata", result);
                            prefsEditor.commit();
                            loadServiceList();

                        } else {


                            Toast.makeText(SP_Info_By_Consumer.this, "No services available", Toast.LENGTH_SHORT).show();

                        }




                    } catch (JSONException e)

                    {
                        e.printStackTrace();

                    }

                }

            } catch (Exception ex) {



            }

        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();

        }

    }

    /**
     * Sends every collected field, both images, the three service strings and the coordinates in
     * one updateCompanyProfile call off the main thread; validateAndSubmit fills those fields
     * before calling execute.
     */
    public class RegisterTask extends AsyncTask {


        public String response = "";

        @Override
        public Object doInBackground(Object[] objArr) {

            response = apiClient.updateCompanyProfile(ApiUrls.spRegistrationUrl, companyName, firstName,lastName,userName,dateOfBirth,email,website,boi,mobile,address,userType,toId,profileImageName,profileImageData,signatureImageName,signatureImageData, selectedServicesCsv, serviceNamesCsv,serviceIdsCsv, latitude, longitude);
            return response;
        }

        @Override
        public void onPostExecute(Object objResult) {
            String result = (String) objResult;
            super.onPostExecute(result);
            // Dismisses the dialog that validateAndSubmit showed before the result is inspected,
            // so it closes on every outcome that reaches this line.
            loadingHelper.dialog.dismiss();
            try {
                result.contains("JSONException");
            } catch (Exception ex) {

            }

            // An HTML page instead of JSON is treated as a server error.
            if(result.contains("DOCTYPE")) {

                Toast.makeText(SP_Info_By_Consumer.this, SP_Info_By_Consumer.this.getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();

            } else {
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(result);
                    jsonObject.toString();
                    // Any "success" value other than "1", including a missing key on the first
                    // request, shows the error toast; "1".equals keeps a null submitResult from
                    // throwing.
                    if (jsonObject.has("success")) {
                        submitResult = jsonObject.getString("success");

                    }

                    if (!"1".equals(submitResult)) {

                        Toast.makeText(SP_Info_By_Consumer.this, SP_Info_By_Consumer.this.getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
                        return;
                    }

                } catch (JSONException e)

                {
                    // Unparseable JSON is only logged; the user stays on this screen with no
                    // message.
                    e.printStackTrace();
                    return;

                }

                try {
                    // Success opens the share-services screen and finishes this one, so Back does
                    // not return here.
                    startActivity(new Intent(SP_Info_By_Consumer.this, Activity_Share_Services.class));
                    finish();
                } catch (Exception ex) {

                }
            }
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();

        }

    }

/**
 * Shows the chosen image in imageView through Glide and stores it as a Base64 JPEG at quality 70:
 * imageTarget 0 fills profileImageData and profileImageName, and any other value fills the
 * signature fields. For "galery", the file at imagePath is decoded and also displayed from that
 * path, and a missing file returns before anything changes. Otherwise imagePath is decoded as
 * ARGB_8888 and the view loads myFullyQualifiedFile.
 */
public final void loadSelectedImage(String imagePath, ImageView imageView, String fileSource, File myFullyQualifiedFile) {
    String encodingIndex;
    if(imageTarget == 0) {

        encodingIndex = "encoding_to";

        if (fileSource.equals("galery")) {
            final File mFile = new File(imagePath);
            if (!mFile.exists()) {
                return;
            }

            final Bitmap myBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
            RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
            request.load(mFile);
            request.placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

            // The decoded bitmap is kept in pendingBitmap, which is overwritten by each later
            // image whichever target it belongs to.
            pendingBitmap = myBitmap;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            myBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline, so the sent
            // string contains line breaks.
            profileImageData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

            profileImageName = "profile.jpg";

        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            final Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath, options);

            pendingBitmap = bitmap1;
            ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();

            bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream1);
            profileImageData = Base64.encodeToString(byteArrayOutputStream1.toByteArray(), Base64.DEFAULT);


            profileImageName = "profile.jpg";

            RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
            request.load(myFullyQualifiedFile);
            request.placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    } else {
        encodingIndex = "signencoding_to";
        if (fileSource.equals("galery")) {
            final File mFile = new File(imagePath);
            if (!mFile.exists()) {
                return;
            }

            final Bitmap myBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
            RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
            request.load(mFile);
            request.placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

            pendingBitmap = myBitmap;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            myBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
            signatureImageData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

            signatureImageName = "profile.jpg";

        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            final Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath, options);

            pendingBitmap = bitmap1;
            ByteArrayOutputStream byteArrayOutputStream1 = new ByteArrayOutputStream();

            bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream1);
            signatureImageData = Base64.encodeToString(byteArrayOutputStream1.toByteArray(), Base64.DEFAULT);


            signatureImageName = "signature.jpg";

            RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
            request.load(myFullyQualifiedFile);
            request.placeholder(R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

    }
    // the encoded profile image is stored under the key of the chosen target
    prefsHelper.editor.putString(encodingIndex, profileImageData);
    prefsHelper.editor.commit();
}

    /**
     * imageTarget decides which view and which image fields receive the result, and both branches
     * handle the same two request codes. For 2000 with data, the first MediaItem in the "images"
     * extra goes through imagePathHelper and is loaded as "galery" together with the imageFile
     * field. For 400, the bitmap in the "data" extra is saved to MediaStore, resolved to a path
     * and loaded as "camera".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent theIntent) {
        super.onActivityResult(requestCode, resultCode, theIntent);
        String cameraImagePath;
        File myFullyQualifiedFile;


        if(imageTarget == 0) {

            if (requestCode == 2000 && resultCode == Activity.RESULT_OK && theIntent != null) {

                ArrayList mediaList = theIntent.getParcelableArrayListExtra("images");
                String itemName = ((MediaItem) mediaList.get(0)).path;
                String itemUrl = ((MediaItem) mediaList.get(0)).name;
                long itemSize = ((MediaItem) mediaList.get(0)).id;
                cameraImagePath = imagePathHelper.saveTimestampedImage(((MediaItem) mediaList.get(0)).path);
                loadSelectedImage(cameraImagePath, profileImageView, "galery", imageFile);
            } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
                Bitmap photo = (Bitmap) theIntent.getExtras().get("data");
                Uri tempUri = saveBitmapToUri(getApplicationContext(), photo);
                myFullyQualifiedFile = new File(getRealPathFromUri(tempUri));
                String myFQFS = myFullyQualifiedFile + "";
                cameraImagePath = myFullyQualifiedFile + "";
                // Keeps the MediaStore URI string of the last camera capture, for either target.
                photoUri = tempUri.toString();
                loadSelectedImage(cameraImagePath, profileImageView, "camera", myFullyQualifiedFile);
            }

        } else {
            if (requestCode == 2000 && resultCode == Activity.RESULT_OK && theIntent != null) {

                ArrayList mediaList = theIntent.getParcelableArrayListExtra("images");
                String itemName = ((MediaItem) mediaList.get(0)).path;
                String itemUrl = ((MediaItem) mediaList.get(0)).name;
                long itemSize = ((MediaItem) mediaList.get(0)).id;
                cameraImagePath = imagePathHelper.saveTimestampedImage(((MediaItem) mediaList.get(0)).path);
                loadSelectedImage(cameraImagePath, signatureImageView, "galery", imageFile);
            } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
                Bitmap photo = (Bitmap) theIntent.getExtras().get("data");
                Uri tempUri = saveBitmapToUri(getApplicationContext(), photo);
                myFullyQualifiedFile = new File(getRealPathFromUri(tempUri));
                String myFQFS = myFullyQualifiedFile + "";
                cameraImagePath = myFullyQualifiedFile + "";
                photoUri = tempUri.toString();
                loadSelectedImage(cameraImagePath, signatureImageView, "camera", myFullyQualifiedFile);
            }

        }


        // Request code 100 with RESULT_OK starts a new location lookup, whatever imageTarget is.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 100)) {

                loadLocation();


            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so picker broadcasts act only while the
        // screen is in the foreground.
        registerReceiver(tagsReceiver, new IntentFilter("com.synerio.app.synerio"));
    }

    @Override
    public void onPause() {

        super.onPause();

        // Uses the opposite open and close animations to those set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

        try {
            unregisterReceiver(tagsReceiver);
        } catch (Exception ex) {

        }

    }

    @Override
    public void onStop() {

        super.onStop();

        // The receiver was already unregistered in onPause, so this call normally throws
        // IllegalArgumentException, which the catch absorbs.
        try {
            unregisterReceiver(tagsReceiver);
        } catch (Exception ex) {

        }

    }



}
