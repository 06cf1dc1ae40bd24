/*
 * Loads, shows and saves an individual user's profile. The cached profile JSON lives in
 * GcmSettingPrefs under "consumer_info"; when that key is empty, fetch_method pulls the JSON from
 * the server with the consumer_info task, caches it, and then calls itself again to fill the form.
 * Photos from the album picker or the camera go through onActivityResult into handleSelectedImage,
 * which encodes them and stores the result under "encoding_to" for the next update. The static
 * helpers validateAndUpdate and showDatePicker take the activity as an argument and work on its
 * public fields, which are the state that listeners, helpers and both AsyncTasks share.
 * UpdateProfileTask posts the edited fields and, on success, writes the returned profile back into
 * the cache.
 */
package com.synerio.app.synerio.indivisual_profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.datepicker.DatePickerFragment;
import app.sps.prefs.GcmSettingPrefs;
import app.profile.listeners.EditProfileAvatarClickListener;
import app.profile.listeners.EditProfileCheckListener;
import app.profile.listeners.EditProfileCheckedListener;
import app.profile.listeners.EditProfileDialogClickListener;
import app.profile.listeners.EditProfilePhotoClickListener;
import app.profile.listeners.EditProfileRetryClickListener;
import app.profile.listeners.DateOfBirthClickListener;
import app.profile.listeners.EditProfileSwitchListener;
import app.profile.listeners.EmptyProfileClickListener;
import app.profile.listeners.ProfileSubmitClickListener;
import app.ui.dialog.LoadingDialog;
import app.resources2.util.NetworkUtils;
import app.helper.PopupHelper;
import imagepicker.model.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.multipleimageselector.activities.AlbumSelectionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Implements OnDateSetListener so that the picker opened by showDatePicker returns the chosen date
 * through onDateSet, which writes it into dob_edt.
 */
public class Indivisual_Edit_Profile extends AppCompatActivity implements DatePickerFragment.OnDateSetListener {
    /**
     * Request code for the camera intent started in onRequestPermissionsResult; onActivityResult
     * uses it to choose the captured-thumbnail branch.
     */
    private static final int RESULT_CAPTURE_CAMERA = 400;
    /**
     * Request code for the album picker; onActivityResult reads the "images" extra only when the
     * result carries this code.
     */
    private static final int IMAGE_RESULT = 2000;
    public RadioButton genderRadio1, genderRadio2;
    public EditText first_name_edt, last_name_edt, user_name_edt, dob_edt, email_edt, mob_no_edt, address_edt;
    public Switch switch_on_off;
    public ImageView profile_img;
    public TextView informationText, ser_pro_txt;
    public TextView header_title;
    public fontview back_img;
    public LinearLayout submit_layout, skip_layout, contaent_layout, hide_info_layout;
    public LinearLayout dob_layout;
    /**
     * Form values that validateAndUpdate copies out of the EditTexts; UpdateProfileTask reads
     * these strings on its background thread instead of touching the views.
     */
    public String first_name, last_name, user_name, date, email, mobile_no, address;
    public String editPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Gender is sent as two separate flag strings; onCreate starts them at "1" and "0" to match
     * the first radio button being checked.
     */
    public String gender1, gender2;
    /**
     * Coordinates sent with every update; they keep their previous values, 0.0 at start, unless
     * geocoding the address succeeds.
     */
    public double Lat_new = 0.0, Longi_new = 0.0;
    public UpdateProfileTask updateUserTask;
    public ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Last "success" value parsed from a response; fetch_method and UpdateProfileTask both
     * overwrite it.
     */
    public String success;
    public String consumer_info_json;
    public consumer_info consumer_info_task;
    public String params;
    public AlertDialog pickerDialog;
    public String imageUri;
    public Bitmap profbitmap;
    /**
     * Holds the keys "user_id", "consumer_info" and "encoding_to"; it is separate from prefs, the
     * default preference file, where a successful update writes the "update" marker.
     */
    public GcmSettingPrefs preferences;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public LoadingDialog progressHelper;
    public ApiClient apicalls;
    public ImageSaver helper;
    public String user_id;
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] cameraPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public File imageFile = null;
    /**
     * Encoded photo and its upload name; when both are empty the update request carries no
     * picture.
     */
    public String ecnodedImage_upload = "";
    public String imageName_upload = "";


    /**
     * Opens the picker on today's date and limits the years to 1920–2016; the chosen date comes
     * back through onDateSet.
     */
    public static void showDatePicker(Indivisual_Edit_Profile profile) {

        Calendar cal = Calendar.getInstance();
        DatePickerFragment date = DatePickerFragment.newInstance(profile, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), true);
        date.setYearRange(1920, 2016);
        date.show(profile.getSupportFragmentManager(), "datepicker");

    }

    /**
     * Copies the form into the activity's fields, stops at the first failing check, geocodes the
     * address and, when online, starts UpdateProfileTask.
     */
    public static void validateAndUpdate(Indivisual_Edit_Profile profile) {
        profile.email = profile.email_edt.getText().toString();
        profile.first_name = profile.first_name_edt.getText().toString();
        profile.last_name = profile.last_name_edt.getText().toString();
        profile.address = profile.address_edt.getText().toString();
        profile.mobile_no = profile.mob_no_edt.getText().toString();
        EditText errorField;
        String errorMessage;
        // Checks run in this order and only the first failure gets an error mark, so an empty
        // first name hides any email problem until it is fixed; date of birth and user name are
        // never checked.
        if (profile.first_name.equals("")) {
            errorField = profile.first_name_edt;
            errorMessage = "Required";
        } else if (profile.last_name.equals("")) {
            errorField = profile.last_name_edt;
            errorMessage = "Required";
        } else if (profile.email.equals("")) {
            errorField = profile.email_edt;
            errorMessage = "Please input Email id";
        } else if (!profile.email.matches(profile.editPattern)) {
            errorField = profile.email_edt;
            errorMessage = "Invalid Email id";
        } else if (profile.mobile_no.length() > 0 && profile.mobile_no.length() < 10) {
            errorField = profile.mob_no_edt;
            errorMessage = "Please enter 10 digit mobile number";
        } else if (profile.address.equals("")) {
            errorField = profile.address_edt;
            errorMessage = "City, State Required";
        } else {
            profile.date = profile.dob_edt.getText().toString();
            profile.user_name = profile.user_name_edt.getText().toString();
            String addressText = profile.address;
            // Resolve the entered city/state to coordinates for the update request
            Geocoder geocoder = new Geocoder(profile);
            try {
                // Asks for up to 5 matches and uses the first; an empty list makes get(0) throw,
                // and the catch below absorbs it, so the old coordinates remain.
                List<Address> addresses = geocoder.getFromLocationName(addressText, 5);
                if (addresses != null) {
                    Address location = addresses.get(0);
                    profile.Lat_new = location.getLatitude();
                    profile.Longi_new = location.getLongitude();
                    new LatLng(location.getLatitude(), location.getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (NetworkUtils.isNetworkAvailable(profile)) {
                // A non-empty "encoding_to" means a photo was picked in this or an earlier visit,
                // so it is re-sent as "profile.jpg"; otherwise both upload fields are cleared.
                if (profile.preferences.sharedPreferences.getString("encoding_to", "").equals("")) {
                    profile.imageName_upload = "";
                    profile.ecnodedImage_upload = "";
                } else {
                    String savedImage = profile.preferences.sharedPreferences.getString("encoding_to", "");
                    profile.imageName_upload = "profile.jpg";
                    profile.ecnodedImage_upload = savedImage;
                }
                // The same dialog is dismissed in UpdateProfileTask.onPostExecute once the
                // response arrives.
                profile.progressHelper.show();
                // A new task is made on each submit because an AsyncTask instance can only be
                // executed once.
                profile.updateUserTask = profile.new UpdateProfileTask();
                profile.updateUserTask.execute("");
                return;
            }
            Toast.makeText(profile, profile.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when a check failed; errorField and errorMessage were assigned together by
        // that branch.
        errorField.setError(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Picks the layout by physical diagonal: below 6.5 inches the base layout, from 6.5 up to
        // but not including 9 the large one, and 9 or more the xlarge one; all three lock
        // portrait.
        double diagonalInches = ScreenMetrics.getScreenDiagonal(this);
        if (diagonalInches >= 6.5 && diagonalInches < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.indivisual_edit_profile_activity_with_login_large);
        } else if (diagonalInches >= 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.indivisual_edit_profile_activity_with_login_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.indivisual_edit_profile_activity_with_login);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        preferences = new GcmSettingPrefs(this);
        apicalls = new ApiClient();
        progressHelper = new LoadingDialog(Indivisual_Edit_Profile.this);
        helper = new ImageSaver();
        // Empty when no user id was saved; it is still sent as "user_id=" in both requests.
        user_id = preferences.sharedPreferences.getString("user_id", "");
        header_title = (TextView) findViewById(R.id.header_title);
        back_img = (fontview) findViewById(R.id.back_img);
        Typeface HEADER_TYPEFACE = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        header_title.setTypeface(HEADER_TYPEFACE, Typeface.BOLD);
        back_img.setOnClickListener(new EditProfileRetryClickListener(this));

        // Must run before the dob_layout and submit_layout listeners are set below, because it is
        // what finds those two views.
        dob_layout_init();
        ImageView informationLayout = (ImageView) findViewById(R.id.information_layout);
        skip_layout = (LinearLayout) findViewById(R.id.skip_layout);
        contaent_layout = (LinearLayout) findViewById(R.id.contaent_layout);
        contaent_layout.setOnClickListener(new EditProfileAvatarClickListener(this));

        hide_info_layout = (LinearLayout) findViewById(R.id.hide_info_layout);
        hide_info_layout.setVisibility(View.GONE);
        dob_layout.setOnClickListener(new DateOfBirthClickListener(this));
        submit_layout.setOnClickListener(new ProfileSubmitClickListener(this));
        skip_layout.setOnClickListener(new EmptyProfileClickListener(this));
        informationText = (TextView) findViewById(R.id.information_txt);
        ser_pro_txt = (TextView) findViewById(R.id.ser_pro_txt);
        Typeface ROBOTO_LIGHT_ITALIC = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        informationText.setTypeface(ROBOTO_LIGHT_ITALIC, Typeface.NORMAL);
        ser_pro_txt.setTypeface(ROBOTO_LIGHT_ITALIC, Typeface.NORMAL);
        first_name_edt = (EditText) findViewById(R.id.first_name_edt);
        last_name_edt = (EditText) findViewById(R.id.last_name_edt);
        dob_edt = (EditText) findViewById(R.id.dob_edt);
        email_edt = (EditText) findViewById(R.id.email_edt);

        // Email is display-only here; it comes from the cached profile but is still validated on
        // submit.
        email_edt.setEnabled(false);
        email_edt.setClickable(false);

        address_edt = (EditText) findViewById(R.id.address_edt);
        mob_no_edt = (EditText) findViewById(R.id.mobile_edt);
        user_name_edt = (EditText) findViewById(R.id.user_name_edt);
        switch_on_off = (Switch) findViewById(R.id.switch_on_off);
        switch_on_off.setOnCheckedChangeListener(new EditProfileSwitchListener(this));
        profile_img = (ImageView) findViewById(R.id.profile_image);
        profile_img.setOnClickListener(new EditProfilePhotoClickListener(this));
        genderRadio1 = (RadioButton) findViewById(R.id.radio_button1);
        genderRadio2 = (RadioButton) findViewById(R.id.radio_button2);
        // Checking the first radio before its listener is attached keeps the initial
        // gender1/gender2 values from being changed by the listener.
        genderRadio1.setChecked(true);
        gender1 = "1";
        gender2 = "0";
        genderRadio1.setOnCheckedChangeListener(new EditProfileCheckedListener(this));
        genderRadio2.setOnCheckedChangeListener(new EditProfileCheckListener(this));
        // Called last because it writes into the EditTexts and radio buttons found above.
        fetch_method();




    }

    public final void fetch_method() {

        // An empty cache sends the request branch; a cached profile is parsed and shown without
        // any network call.
        consumer_info_json = preferences.sharedPreferences.getString("consumer_info", "");


        if(consumer_info_json.equals(""))
        {
            if (NetworkUtils.isNetworkAvailable(Indivisual_Edit_Profile.this)) {
                // Builds the form body "user_id=<id>" for the POST in consumer_info.
                params = PopupHelper.paramsBuilder(progressHelper, "user_id=").append(user_id).toString();

                consumer_info_task = new consumer_info(ApiUrls.consumerProfileInfoUrl, params);
                consumer_info_task.execute(new Void[0]);

            } else {
                Toast.makeText(Indivisual_Edit_Profile.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }

        }
        else
        {
            String consumer_info = consumer_info_json;

            try {
                JSONObject jObject = new JSONObject(consumer_info);

                String resultValue_params = jObject.toString();
                if (jObject.has("success")) {
                    success = jObject.getString("success");
                }

                if (success.equals("1")) {

                    String user_fname = jObject.getString("user_fname");
                    String user_lname = jObject.getString("user_lname");
                    String user_name = jObject.getString("user_name");
                    String user_contact = jObject.getString("user_contact");
                    String user_DOB = jObject.getString("user_DOB");
                    String user_email = jObject.getString("user_email");
                    String user_gender = jObject.getString("user_gender");
                    String user_address = jObject.getString("user_address");
                    String hide_info = jObject.getString("hide_info");
                    String profile_Image = jObject.getString("profile_Image");
                    // Each key is read with getString, so any missing key throws JSONException and
                    // the form stays unfilled.
                    fill_user_datais(user_fname, user_lname, user_name, user_contact, user_DOB, user_email, user_gender, user_address, profile_Image);

                } else {
                    Toast.makeText(Indivisual_Edit_Profile.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Writes the parsed profile into the form and loads the picture URL with a placeholder; it is
     * called after every successful fetch or update.
     */
    public final void fill_user_datais(String user_fname, String user_lname, String user_name, String user_contact, String user_DOB, String user_email, String user_gender, String user_address, String profile_Image) {

        first_name_edt.setText(user_fname);
        last_name_edt.setText(user_lname);
        user_name_edt.setText(user_name);
        mob_no_edt.setText(user_contact);
        dob_edt.setText(user_DOB);
        email_edt.setText(user_email);
        address_edt.setText(user_address);
        // Only "1" selects the first radio; any other value, including an empty one, selects the
        // second.
        if(user_gender.equals("1")){
            genderRadio1.setChecked(true);
        }
        else {
            genderRadio2.setChecked(true);
        }
        Glide.with(this)
                .load(profile_Image)
                .placeholder(R.drawable.picaso_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL )
                .into(profile_img);

    }

    /**
     * Background POST for the profile JSON; on success it caches the response and re-enters
     * fetch_method, which then takes the cached branch.
     */
    public class consumer_info extends AsyncTask<Void,Void,String> {
        public String url, params;

        public consumer_info(String url, String params) {
            this.url = url;
            this.params = params;

        }

        @Override
        public String doInBackground(Void... voids) {
            // Stays null if building the client or sending fails, which onPostExecute treats as an
            // error.
            String resultValue = null;
            try {
                JsonPostClient json_Post_Client = new JsonPostClient(url, params);
                json_Post_Client.headerName = "content-type";
                json_Post_Client.headerValue = "application/x-www-form-urlencoded";
                try {
                    resultValue = json_Post_Client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                resultValue = null;
            }
            return resultValue;
        }
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            progressHelper.dialog.dismiss();
            // A null body or one containing "DOCTYPE", as an HTML page would, is handled as a
            // failure and shown in a bottom sheet instead of being parsed.
            if (s == null || s.contains("DOCTYPE")) {

                String message = getResources().getString(R.string.something_went);
                final Dialog dialog;
                LayoutInflater inflater;
                inflater = LayoutInflater.from(Indivisual_Edit_Profile.this);
                dialog = new Dialog(Indivisual_Edit_Profile.this, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setCanceledOnTouchOutside(true);
                // Full-screen translucent dialog anchored to the bottom, sliding up, with the
                // window dimmed to 0.75.
                PopupHelper.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM).windowAnimations = R.anim.slide_up;
                WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
                wlmp.dimAmount = 0.75f;
                PopupHelper.setDialogFlags(dialog, 2, 1);
                TextView layout = (TextView) PopupHelper.inflateView(inflater, R.layout.snakbar_bottom,
                        null, dialog, R.id.got_it);
                TextView title = (TextView) dialog.findViewById(R.id.title);
                title.setText(message);
                layout.setOnClickListener(new EditProfileDialogClickListener(Indivisual_Edit_Profile.this, message, dialog));

                // BadTokenException is thrown by show() when the activity window is already gone;
                // it is ignored here so a late response does not crash.
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String result = s;
                try {
                    JSONObject jObject = new JSONObject(result);
                    String resultValue_params = jObject.toString();
                    // Only a "success" of "1" is cached; any other value leaves the cache empty,
                    // so the next fetch_method will request again.
                    if (jObject.getString("success").equals("1")) {
                        preferences.editor.putString("consumer_info", result);
                        preferences.editor.commit();
                        fetch_method();
                    }
                } catch (Exception e) {
                    // an unparsable response is ignored
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_RESULT && resultCode == Activity.RESULT_OK
                && null != data) {

            // The picker was started with a limit of 1, so only the first MediaItem is used.
            ArrayList<MediaItem> resultList = data.getParcelableArrayListExtra("images");
            String path1Value = resultList.get(0).path;
            String name = resultList.get(0).name;
            long sizeValue = resultList.get(0).id;
            // The file at the path returned by saveTimestampedImage, not the picker's original
            // path, is what gets decoded and shown.
            String imagePath = helper.saveTimestampedImage( resultList.get(0).path );
            handleSelectedImage(imagePath, profile_img, "galery", imageFile);



        } else if (requestCode == RESULT_CAPTURE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera intent had no output URI, so only the small bitmap in the "data" extra is
            // available.
            Bitmap captureBmp = (Bitmap) data.getExtras().get("data");
            Context inContext = getApplicationContext();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            captureBmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Inserting the bitmap into MediaStore yields a content URI; querying its DATA column
            // below turns that into a file path that handleSelectedImage can decode.
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), captureBmp, "Title", null);
            Uri uri = Uri.parse(path);
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePath[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            File destination = new File(picturePath);
            imageUri = String.valueOf(uri);
            String file_Name = "" + destination;
            handleSelectedImage(file_Name, profile_img, "camera", destination);
        }
    }

    /**
     * The "galery" tag picks the branch: gallery images are read from the path in imageName, while
     * camera images are decoded from that path but shown from imageFile; both end with the encoded
     * JPEG stored under "encoding_to".
     */
    public final void handleSelectedImage(String imageName, ImageView show_img, String galery, File imageFile) {

        String encoded_image;
        if (galery.equals("galery")) {

            File root = new File(imageName);
            boolean status = root.exists();
            // A missing file returns before anything is changed, so the earlier stored photo and
            // upload fields stay as they were.
            if (!status) {
                return;
            }

            final Bitmap bitmap1 = BitmapFactory.decodeFile(root.getAbsolutePath());
            Glide.with(this)
                    .load(root)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(show_img);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            profbitmap = bitmap1;
            // Encoded at JPEG quality 100, the same setting the camera branch uses.
            encoded_image = PopupHelper.encodeBitmap(bitmap1, Bitmap.CompressFormat.JPEG, 100, stream);
            imageName_upload = "profile.jpg";
            ecnodedImage_upload = encoded_image;

        } else {


            Bitmap userImage = null;
            // ARGB_8888 is requested so the camera image decodes at full colour before encoding.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            userImage = BitmapFactory.decodeFile(imageName, options);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            profbitmap = userImage;
            ecnodedImage_upload = PopupHelper.encodeBitmap(userImage, Bitmap.CompressFormat.JPEG, 100, stream);
            imageName_upload = "profile.jpg";
            Glide.with(this)
                    .load(imageFile)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(show_img);
            encoded_image = ecnodedImage_upload;
        }
        // keep the encoded picture so a later update can send it
        preferences.editor.putString("encoding_to", encoded_image);
        preferences.editor.commit();
    }


    /**
     * Hides the soft keyboard for whichever view currently has focus in the given activity.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Posts the current form fields, photo and coordinates; on a "success" of "1" it caches the
     * returned profile, refreshes the form and leaves the screen.
     */
    public class UpdateProfileTask extends AsyncTask<String, Void, String> {
        public String result = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads the activity fields set by validateAndUpdate, so those must not change while the
         * task runs.
         */
        @Override
        public String doInBackground(String... params) {
            result = apicalls.updateUserProfile(ApiUrls.profileUpdateUrl
                    , first_name, last_name, user_name, date, email, mobile_no, address, gender1
                    , gender2, ecnodedImage_upload, imageName_upload, user_id, Lat_new, Longi_new);
            return result;
        }

        @Override
        public void onPostExecute(String body) {
            super.onPostExecute(body);
            // Dismisses the dialog that validateAndUpdate showed before executing the task.
            progressHelper.dialog.dismiss();
            try {
                body.contains("JSONException");
            } catch (Exception e) {
            }
            try {
                JSONObject jObject = new JSONObject(body);

                String resultValue_params = jObject.toString();
                if (jObject.has("success")) {
                    success = jObject.getString("success");
                }

                // The update response is assumed to have the same shape as the profile fetch,
                // since it is cached under "consumer_info" and re-read by fetch_method.
                if (success.equals("1")) {
                    preferences.editor.putString("consumer_info", body);
                    preferences.editor.commit();

                    fetch_method();
                    progressHelper.dialog.dismiss();
                    // Written to the default preference file, not to the GcmSettingPrefs store
                    // that holds the profile.
                    editor.putString("update", "update");
                    editor.commit();
                    Toast.makeText(Indivisual_Edit_Profile.this, "Profile updated successfully", Toast.LENGTH_SHORT).show();
                    // Goes back through the dispatcher after the toast, which closes this screen
                    // once the update has succeeded.
                    getOnBackPressedDispatcher().onBackPressed();

                } else {
                    Toast.makeText(Indivisual_Edit_Profile.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the date-of-birth row and the submit button, which onCreate needs before attaching
     * their listeners.
     */
    private void dob_layout_init() {
        dob_layout = (LinearLayout) findViewById(R.id.dob_layout);
        submit_layout = (LinearLayout) findViewById(R.id.submit_txt);
    }

    @Override
    public void onDateSet(DatePickerFragment view, int year, int monthOfYear, int dayOfMonth) {
        String stringDate = "";
        // monthOfYear is zero-based, so year 1990, month 0, day 5 becomes "1990 - 1 - 5".
        stringDate = year + " - " + (monthOfYear + 1) + " - " + dayOfMonth;
        dob_edt.setText(stringDate);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the scale/translate pair here so that leaving the screen animates the opposite way
        // from the pair used in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the storage request and code 2 the camera request; a denied or empty result
        // does nothing and leaves pickerDialog open.
        if (requestCode == 1) {
            // storage granted: open the album picker for a single image
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, AlbumSelectionActivity.class);
                intent.putExtra("limit", 1);
                startActivityForResult(intent, IMAGE_RESULT);
                // pickerDialog is dismissed only after the next activity has been launched.
                pickerDialog.dismiss();
            }
        } else if (requestCode == 2) {
            // camera granted: take a picture
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RESULT_CAPTURE_CAMERA);
                pickerDialog.dismiss();
            }
        }
    }

}
