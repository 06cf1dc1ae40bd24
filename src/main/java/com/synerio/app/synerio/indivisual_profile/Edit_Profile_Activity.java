/*
 * Lets a user edit and submit their profile: names, username, birth date, mobile, email, city and
 * state, gender, a photo from the gallery or camera, and device coordinates. onCreate picks a
 * layout by screen size, wires click and check listeners, and asks for location permission. Photo
 * results reach loadProfileImage through onActivityResult, which stores a Base64 JPEG in
 * encodedImage. validateAndSubmit copies the EditText text into public fields, geocodes the
 * address, then starts SubmitProfileTask, which sends those fields from a background thread. On a
 * "success" value of "1" it caches the response and calls navigateAfterSubmit, so every field must
 * be filled before the task executes.
 */
package com.synerio.app.synerio.indivisual_profile;

import imagepicker.model.MediaItem;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.DemoScreenPrefs;
import app.profile.listeners.EditProfilePhotoListener;
import app.profile.listeners.EditProfileNullCheckListener;
import app.profile.listeners.EditProfileActionListener;
import app.profile.listeners.EditProfileDateOfBirthListener;
import app.profile.listeners.EditProfileUploadListener;
import app.profile.listeners.EditProfileUploadRetryListener;
import app.profile.listeners.LocationResolveTask;
import app.profile.listeners.ToggleOneCheckListener;
import app.profile.listeners.ToggleZeroCheckListener;
import app.profile.listeners.VisibilityToggleListener;
import app.geo.PointListener;
import app.geo.Point2;
import app.dialog.prefs.TutorialDialogs;

import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.share_services.Activity_Share_Services;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;
import com.multipleimageselector.activities.AlbumSelectionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.config.ApiUrls;
import app.image.ImageSaver;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.datepicker.DatePickerFragment;
import com.bumptech.glide.Glide;

/**
 * Also serves as the date-set callback for DatePickerFragment, so a chosen birth date comes back
 * through onDateSet on this activity.
 */
public class Edit_Profile_Activity extends AppCompatActivity implements DatePickerFragment.OnDateSetListener {
    public Dialog dialog;
    public ApiClient webService;
    public GcmSettingPrefs sessionPrefs;
    public LoadingDialog loadingDialog;
    public SubmitProfileTask submitTask;
    public String userEmail, userId;
    public fontview backImage;
    public RadioButton maleRadio, femaleRadio;
    public EditText firstNameEdit, lastNameEdit, userNameEdit, dobEdit, mobileEdit, emailEdit, addressEdit;
    public LinearLayout submitLayout, skipLayout, hideInfoLayout, dobLayout, contentLayout;
    public TextView headerTitle, informationText, serviceProText;
    public ImageView profileImage;
    public Bitmap profileBitmap;
    public Switch onOffSwitch;
    public ImageSaver requestHelper;
    public AlertDialog requestPopupDialog;
    public View popupView;
    public TutorialDialogs tutorial;
    public DemoScreenPrefs tutorialPrefs;
    /**
     * The string fields below hold the form snapshot taken by validateAndSubmit and read by
     * SubmitProfileTask on its worker thread.
     */
    public boolean isFirstLoad, isLocationRequested;
    public String firstName, lastName, userName, dob, email, mobile, pendingValue, address,
            selectedGender, unselectedGender, encodedImage = "", imageFileName = "";
    /**
     * Kept as a field, so a response without a "success" key leaves the value from an earlier
     * submission in place.
     */
    public String successMessage;
    public String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    public String[] cameraPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public ArrayList<File> selectedImages = new ArrayList();
    public File selectedFile = null;
    public String imageUri;
    /**
     * Stays 0.0 until the location callback in requestLocation or the geocoding in
     * validateAndSubmit overwrites it.
     */
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public int defaultOrientation = 1;

    /**
     * Runs the profile update off the main thread. The result is the raw server response string,
     * and it is handled back on the main thread.
     */
    public class SubmitProfileTask extends AsyncTask {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object... params) {
            // Reads the outer activity's fields at run time, so it sends whatever
            // validateAndSubmit and loadProfileImage last stored, including the coordinates.
            this.response = webService.updateUserProfile(ApiUrls.profileUpdateUrl, firstName, lastName, userName, dob, email, mobile, address, selectedGender, unselectedGender, encodedImage, imageFileName, userId, latitude, longitude);
            return this.response;
        }

        @Override
        public void onPostExecute(Object result) {
            JSONObject userProfilejObj;
            super.onPostExecute(result);
            try {
                if (((String) result).contains("JSONException")) {
                }
            } catch (Exception e) {
            }
            try {
                // A non-JSON response throws JSONException here and takes the catch path below,
                // which dismisses the loader and shows the generic error toast.
                userProfilejObj = new JSONObject((String) result);
                userProfilejObj.toString();
                if (userProfilejObj.has("success")) {
                    successMessage = userProfilejObj.getString("success");
                }
                if ("1".equals(successMessage)) {
                    // The whole raw response is stored under "consumer_info", and commit() writes
                    // it synchronously before the app moves to the next screen.
                    sessionPrefs.editor.putString("consumer_info", (String) result);
                    sessionPrefs.editor.commit();

                    // The loading dialog is dismissed on every path, the success path included,
                    // because validateAndSubmit shows it before starting the task.
                    loadingDialog.dialog.dismiss();
                    Edit_Profile_Activity.navigateAfterSubmit(Edit_Profile_Activity.this);
                } else {
                    loadingDialog.dialog.dismiss();
                    Toast.makeText(Edit_Profile_Activity.this, getResources().getString(com.synerio.app.synerio.R.string.something_went), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
                loadingDialog.dialog.dismiss();
                Toast.makeText(Edit_Profile_Activity.this, getResources().getString(com.synerio.app.synerio.R.string.something_went), Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public void onDateSet(DatePickerFragment view, int selectedYear, int selectedMonth, int selectedDay) {
        // The picker gives a zero-based month, so one is added. For example, year 2000, month 2,
        // day 5 shows as "2000 - 3 - 5", with no zero padding.
        this.dobEdit.setText(selectedYear + " - " + (selectedMonth + 1) + " - " + selectedDay);
    }

    /**
     * Collects camera files whose names contain ".jpg" from the static list in
     * Main_Camera_Preview_Activity. It appends to selectedImages without clearing it, so calling
     * it twice adds the same files again.
     */
    public ArrayList<File> getCapturedImages() {
        try {
            int i = 0;
            while (i < Main_Camera_Preview_Activity.imageFiles.size()) {
                try {
                    // When the list is empty, the while test already ends the loop. If an element
                    // access throws, the catch returns whatever has been collected so far.
                    Main_Camera_Preview_Activity.imageFiles.get(0).getName();
                    // This is a substring test, not a suffix test. For names "a.jpg", "b.png" and
                    // "c.jpg.tmp", both "a.jpg" and "c.jpg.tmp" are added.
                    if (Main_Camera_Preview_Activity.imageFiles.get(i).getName().contains(".jpg")) {
                        Main_Camera_Preview_Activity.imageFiles.get(i).getName();
                        this.selectedImages.add(Main_Camera_Preview_Activity.imageFiles.get(i));
                    }
                    i++;
                } catch (Exception e) {
                    return this.selectedImages;
                }
            }
        } catch (Exception e2) {
            return this.selectedImages;
        }
        return this.selectedImages;
    }

    /**
     * Shows the prompt that validateAndSubmit falls back to when a name or the city/state field is
     * empty. It can be dismissed by "got it" or by touching outside.
     */
    public final void showRequestFieldsPopup() {
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        AlertDialog.Builder popupBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        int popupResId = com.synerio.app.synerio.R.layout.request_fields_popup_large;
        // Below 6.5 inches and at exactly 6.5 the small popup is used, from 9 inches up the xlarge
        // one, and strictly between them the large one. For example, 7.0 gives large and 10.0
        // gives xlarge.
        if (screenInches <= 6.5d || screenInches >= 9.0d) {
            popupResId = screenInches >= 9.0d ? com.synerio.app.synerio.R.layout.request_fields_popup_xlarge
                    : com.synerio.app.synerio.R.layout.request_fields_popup;
        }
        this.popupView = inflater.inflate(popupResId, null);
        popupBuilder.setView(this.popupView);
        this.requestPopupDialog = popupBuilder.create();
        this.requestPopupDialog.setCanceledOnTouchOutside(true);
        this.requestPopupDialog.getWindow().getAttributes().windowAnimations = com.synerio.app.synerio.R.style.DialogAnimation;
        Typeface fontName = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        TextView getit_img = (TextView) this.popupView.findViewById(com.synerio.app.synerio.R.id.got_it);
        TextView title = (TextView) this.popupView.findViewById(com.synerio.app.synerio.R.id.title);
        ((TextView) this.popupView.findViewById(com.synerio.app.synerio.R.id.message_txt)).setText("Please enter your First and Last name and your City and State.");
        // Style value 1 is Typeface.BOLD.
        title.setTypeface(fontName, 1);
        getit_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit_Profile_Activity.this.requestPopupDialog.dismiss();
            }
        });
        this.requestPopupDialog.show();
    }

    /**
     * The back key is ignored because super is not called. The screen can only be left through the
     * listeners attached in onCreate.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the exit animation also plays when another activity, such as the
        // camera or album picker, is opened on top.
        overridePendingTransition(com.synerio.app.synerio.R.anim.activity_open_scale, com.synerio.app.synerio.R.anim.activity_close_translate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is location from onCreate. Codes 2 and 3 launch the camera and the
        // single-image album picker. A value of 0 in grantResults means PERMISSION_GRANTED.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    requestLocation();
                    return;
                }
                return;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // The camera result comes back to onActivityResult with code 400, where the
                    // thumbnail in the "data" extra is read.
                    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 400);
                    // Dismisses the popup held in requestPopupDialog once the camera or album has
                    // been launched.
                    this.requestPopupDialog.dismiss();
                    return;
                }
                return;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    Intent intent = new Intent(Edit_Profile_Activity.this, AlbumSelectionActivity.class);
                    // Asks the picker for at most one image. onActivityResult reads only the first
                    // item returned under code 2000.
                    intent.putExtra("limit", 1);
                    startActivityForResult(intent, 2000);
                    this.requestPopupDialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Starts a location lookup whose callback stores point.x and point.y as latitude and
     * longitude. LocationResolveTask is posted separately on this thread's looper 1900 ms later.
     */
    public final void requestLocation() {
        NetworkUtils.getLocation(Edit_Profile_Activity.this, new PointListener() {
            @Override
            public void onPoint(Point2 point) {
                point.toString();
                latitude = point.x;
                longitude = point.y;
            }
        });

        // The delay does not wait for the callback, so LocationResolveTask runs at 1900 ms whether
        // or not a point has arrived.
        new Handler().postDelayed(new LocationResolveTask(this), 1900);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(com.synerio.app.synerio.R.anim.activity_open_translate, com.synerio.app.synerio.R.anim.activity_close_scale);
        // Layout variant is chosen by the screen diagonal in inches
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        int layResId = com.synerio.app.synerio.R.layout.indivisual_edit_profile_activity;
        // Below 6.5 or from 9 inches up, the default layout is used, switched to xlarge at 9 and
        // above. From 6.5 up to 9 the large layout is used. Orientation value 1 is portrait in
        // every branch.
        if (screenInches < 6.5d || screenInches >= 9.0d) {
            setRequestedOrientation(1);
            if (screenInches >= 9.0d) {
                layResId = com.synerio.app.synerio.R.layout.indivisual_edit_profile_activity_xlarge;
            }
        } else {
            setRequestedOrientation(1);
            layResId = com.synerio.app.synerio.R.layout.indivisual_edit_profile_activity_large;
        }
        setContentView(layResId);

        this.sessionPrefs = new GcmSettingPrefs(this);
        this.webService = new ApiClient();
        this.loadingDialog = new LoadingDialog(this);
        this.requestHelper = new ImageSaver();
        this.userId = this.sessionPrefs.prefs.getString("user_id", "");
        this.tutorialPrefs = new DemoScreenPrefs(this);
        // The tutorial is shown unless that preference holds exactly "true". A missing key
        // defaults to "" and so shows it.
        if (!this.tutorialPrefs.prefs.getString("ind_edit_pro_act_totorial", "").equals("true")) {
            this.tutorial = new TutorialDialogs(this);
            this.tutorial.showTutorial("edit_profile_activity");
        }
        this.headerTitle = (TextView) findViewById(com.synerio.app.synerio.R.id.header_title);
        this.backImage = (fontview) findViewById(com.synerio.app.synerio.R.id.back_img);
        Typeface fontName = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        this.headerTitle.setTypeface(fontName, 1);
        this.backImage.setOnClickListener(new EditProfileNullCheckListener(this));
        this.dobLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.dob_layout);
        this.submitLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.submit_txt);
        ImageView information_layout = (ImageView) findViewById(com.synerio.app.synerio.R.id.information_layout);
        this.skipLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.skip_layout);
        this.contentLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.contaent_layout);
        this.contentLayout.setOnClickListener(new EditProfileActionListener(this));
        this.hideInfoLayout = (LinearLayout) findViewById(com.synerio.app.synerio.R.id.hide_info_layout);
        // findViewById returns null when the inflated layout has no view with this id, so the
        // check prevents a crash in that case.
        if (this.hideInfoLayout != null) {
            this.hideInfoLayout.setVisibility(View.GONE);
        }
        this.dobLayout.setOnClickListener(new EditProfileDateOfBirthListener(this));
        this.submitLayout.setOnClickListener(new EditProfileUploadListener(this));
        this.skipLayout.setOnClickListener(new EditProfileUploadRetryListener(this));
        this.informationText = (TextView) findViewById(com.synerio.app.synerio.R.id.information_txt);
        this.serviceProText = (TextView) findViewById(com.synerio.app.synerio.R.id.ser_pro_txt);
        Typeface regular_font = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        // Style value 0 is Typeface.NORMAL.
        this.informationText.setTypeface(regular_font, 0);
        this.serviceProText.setTypeface(regular_font, 0);
        this.firstNameEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.first_name_edt);
        this.lastNameEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.last_name_edt);
        this.dobEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.dob_edt);
        this.emailEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.email_edt);
        this.addressEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.address_edt);
        this.mobileEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.mobile_edt);
        this.userNameEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.user_name_edt);
        this.onOffSwitch = (Switch) findViewById(com.synerio.app.synerio.R.id.switch_on_off);
        this.onOffSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(this));
        this.userEmail = this.sessionPrefs.prefs.getString("userEmail", "");
        // The email field is prefilled from the stored "userEmail", or left empty when that
        // preference is missing.
        this.emailEdit.setText(this.userEmail);
        this.profileImage = (ImageView) findViewById(com.synerio.app.synerio.R.id.profile_image);
        this.profileImage.setOnClickListener(new EditProfilePhotoListener(this));
        this.maleRadio = (RadioButton) findViewById(com.synerio.app.synerio.R.id.radio_button1);
        this.femaleRadio = (RadioButton) findViewById(com.synerio.app.synerio.R.id.radio_button2);
        // Male is checked by default. The two gender fields start as "1" and "0" to match, and
        // both are sent to the server.
        this.maleRadio.setChecked(true);
        this.selectedGender = "1";
        this.unselectedGender = "0";
        this.maleRadio.setOnCheckedChangeListener(new ToggleOneCheckListener(this));
        this.femaleRadio.setOnCheckedChangeListener(new ToggleZeroCheckListener(this));
        this.addressEdit = (EditText) findViewById(com.synerio.app.synerio.R.id.address_edt);
        // Without the permission, the request uses code 1, and a grant reaches requestLocation
        // through onRequestPermissionsResult. With it, the location is requested at once.
        if (!NetworkUtils.hasPermissions(this, this.locationPermissions)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, this.locationPermissions, 1);
        } else {
            requestLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is RESULT_OK. Code 2000 is the album picker, and only its first
        // MediaItem is used.
        if (requestCode == 2000 && resultCode == -1 && data != null) {
            ArrayList imgaesList = data.getParcelableArrayListExtra("images");
            String casesImagePath = ((MediaItem) imgaesList.get(0)).path;
            String casesImageName = ((MediaItem) imgaesList.get(0)).name;
            long casesImageModifiedDate = ((MediaItem) imgaesList.get(0)).id;
            // The selected file is passed through saveTimestampedImage, and the returned string is
            // then used as a file path by the gallery branch of loadProfileImage.
            String imageUri = this.requestHelper.saveTimestampedImage(((MediaItem) imgaesList.get(0)).path);
            loadProfileImage(imageUri, this.profileImage, "galery", this.selectedFile);
        } else if (requestCode == 400 && resultCode == -1) {
            // Code 400 is the camera intent started without an output URI, so only the small
            // bitmap in the "data" extra is available.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Inserting into MediaStore creates a real file. Its path is then read from the
            // "_data" column so the non-gallery branch of loadProfileImage can decode it from
            // disk.
            Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), photo, "Title", null));
            Cursor cursor = getContentResolver().query(tempUri, null, null, null, null);
            cursor.moveToFirst();
            File finalFile = new File(cursor.getString(cursor.getColumnIndex("_data")));
            cursor.close();
            this.imageUri = tempUri.toString();
            finalFile.toString();
            loadProfileImage((finalFile + "").toString(), this.profileImage, "camera", finalFile);
        }
        // Code 100 is handled separately from the two image results, and a successful return
        // simply repeats the location request.
        if (resultCode == -1 && requestCode == 100) {
            requestLocation();
        }
    }

    /**
     * Decodes the image, shows it through Glide with a placeholder, and stores it as a quality-100
     * JPEG in Base64. encodedImage and imageFileName are the photo fields SubmitProfileTask sends.
     */
    public final void loadProfileImage(String imageUri, ImageView photoImageView, String photoSrc, File selectedFile) {
        Bitmap bitmapImage;
        // The gallery branch checks that the file exists. When it is missing, nothing is displayed
        // and the earlier encodedImage is kept.
        if (photoSrc.equals("galery")) {
            File myFile = new File(imageUri);
            if (myFile.exists()) {
                bitmapImage = BitmapFactory.decodeFile(myFile.getAbsolutePath());
                RequestBuilder<android.graphics.drawable.Drawable> with = Glide.with(this).asDrawable();
                with.load(myFile);
                with.placeholder(com.synerio.app.synerio.R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoImageView);
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                this.profileBitmap = bitmapImage;
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                this.encodedImage = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
                this.imageFileName = "profile.jpg";
                return;
            }
            return;
        }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // This branch decodes from the path string but shows the selectedFile argument in the
        // view. For the camera, both refer to the same MediaStore file.
        bitmapImage = BitmapFactory.decodeFile(imageUri, options1);
        ByteArrayOutputStream bao2 = new ByteArrayOutputStream();
        this.profileBitmap = bitmapImage;
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, bao2);
        this.encodedImage = Base64.encodeToString(bao2.toByteArray(), Base64.DEFAULT);
        this.imageFileName = "profile.jpg";
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).asDrawable();
        request.load(selectedFile);
        request.placeholder(com.synerio.app.synerio.R.drawable.picaso_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(photoImageView);
    }

    /**
     * Takes the token from the currently focused view to close the soft keyboard for that window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        View currentFocusedView = activity.getCurrentFocus();
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Opens the picker on today's date and reports back through onDateSet. The selectable years
     * are limited to 1920 through 2016.
     */
    public static void showDatePicker(Edit_Profile_Activity edit_Profile_Activity) {
        Calendar c = Calendar.getInstance();
        DatePickerFragment dialogFragment = DatePickerFragment.newInstance(edit_Profile_Activity, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        dialogFragment.setYearRange(1920, 2016);
        dialogFragment.show(edit_Profile_Activity.getSupportFragmentManager(), "datepicker");
    }

    /**
     * Checks fields in a fixed order and stops at the first failure. An empty first or last name,
     * or an empty city/state, marks the field and falls through to the popup. Empty or invalid
     * email and a short mobile number only mark the field and return.
     */
    public static void validateAndSubmit(Edit_Profile_Activity edit_Profile_Activity) {
        edit_Profile_Activity.email = edit_Profile_Activity.emailEdit.getText().toString();
        edit_Profile_Activity.mobile = edit_Profile_Activity.mobileEdit.getText().toString();
        edit_Profile_Activity.firstName = edit_Profile_Activity.firstNameEdit.getText().toString();
        edit_Profile_Activity.lastName = edit_Profile_Activity.lastNameEdit.getText().toString();
        edit_Profile_Activity.address = edit_Profile_Activity.addressEdit.getText().toString();
        if (edit_Profile_Activity.firstName.equals("")) {
            edit_Profile_Activity.firstNameEdit.setError("Required");
        } else if (edit_Profile_Activity.lastName.equals("")) {
            edit_Profile_Activity.lastNameEdit.setError("Required");
        } else if (edit_Profile_Activity.email.equals("")) {
            edit_Profile_Activity.emailEdit.setError("Required");
            return;
        } else if (edit_Profile_Activity.email.matches(edit_Profile_Activity.emailPattern)) {
            // The mobile number is optional. It is rejected only at 1 to 9 characters, so "" and a
            // 12-character entry both pass.
            if (edit_Profile_Activity.mobile.length() > 0 && edit_Profile_Activity.mobile.length() < 10) {
                edit_Profile_Activity.mobileEdit.setError("Please enter 10 digit mobile number");
                return;
            } else if (edit_Profile_Activity.address.equals("")) {
                edit_Profile_Activity.addressEdit.setError("City, State Required");
            } else {
                LatLng location;
                edit_Profile_Activity.userName = edit_Profile_Activity.userNameEdit.getText().toString();
                edit_Profile_Activity.dob = edit_Profile_Activity.dobEdit.getText().toString();
                String add = edit_Profile_Activity.address;
                try {
                    // Up to five matches are requested, and the first is used. An empty list
                    // throws on get(0), and lookup failures also throw. The catch absorbs both and
                    // keeps the current latitude and longitude.
                    List<Address> coder = new Geocoder(edit_Profile_Activity).getFromLocationName(add, 5);
                    if (coder != null) {
                        Address loc = coder.get(0);
                        edit_Profile_Activity.latitude = loc.getLatitude();
                        edit_Profile_Activity.longitude = loc.getLongitude();
                        location = new LatLng(loc.getLatitude(), loc.getLongitude());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The fields are all set before execute, since the task reads them from its worker
                // thread. Without a connection, only a toast is shown and the loader is not
                // opened.
                if (NetworkUtils.isConnected(edit_Profile_Activity)) {
                    edit_Profile_Activity.loadingDialog.show();
                    edit_Profile_Activity.submitTask = edit_Profile_Activity.new SubmitProfileTask();
                    edit_Profile_Activity.submitTask.execute(new String[]{""});
                    return;
                }
                Toast.makeText(edit_Profile_Activity, edit_Profile_Activity.getResources().getString(com.synerio.app.synerio.R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            edit_Profile_Activity.emailEdit.setError("Invalid Email id");
            return;
        }
        edit_Profile_Activity.showRequestFieldsPopup();
    }

    /**
     * Picks the screen shown after a successful save by looking in the external Pictures directory
     * for any entry whose name contains "MyCameraApp".
     */
    public static void navigateAfterSubmit(Edit_Profile_Activity edit_Profile_Activity) {
        new ArrayList();
        new ArrayList();
        new ArrayList();
        String cameraFolder = "xyz";
        File targetDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/Pictures");
        int num = 0;
        // listFiles returns null when the directory is missing or unreadable. That leaves
        // cameraFolder as "xyz" and routes to MainActivity_Company.
        File[] listFiles = targetDir.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            while (true) {
                int i = num;
                if (i >= listFiles.length) {
                    break;
                }
                if (listFiles[i].getName().contains("MyCameraApp")) {
                    String entryPath = listFiles[i] + "";
                    cameraFolder = "MyCameraApp";
                }
                num = i + 1;
            }
        }
        if (cameraFolder.toString().contains("MyCameraApp")) {
            edit_Profile_Activity.startActivity(new Intent(edit_Profile_Activity, Activity_Share_Services.class));
        } else {
            Intent resultIntent = new Intent(edit_Profile_Activity, MainActivity_Company.class);
            // The company screen is started together with its declared parent stack, built as a
            // fresh task stack.
            TaskStackBuilder.create(edit_Profile_Activity).addNextIntentWithParentStack(resultIntent).startActivities();
        }
    }
}
