/*
 * Collects a consumer's profile details (names, email, mobile, address, date of birth, gender,
 * photo), checks them, and posts them as a URL-encoded form to the consumer registration URL on a
 * background AsyncTask. onCreate picks a layout by screen diagonal, wires the listeners, and
 * either asks for fine-location permission or starts a location lookup that fills the shared
 * latitude and longitude fields. validateAndSubmit may overwrite those coordinates by geocoding
 * the typed address. Photos returned to onActivityResult are copied, shown and base64-encoded into
 * fields that SubmitTask reads at send time. When the reply's "success" is "1", the user goes to
 * Activity_Share_Services if camera files exist, otherwise to MainActivity_Company.
 */
package com.synerio.app.synerio.consumer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.geo.Point2;
import app.geo.PointListener;
import app.api.ApiClient;
import app.ui.dialog.LoadingDialog;
import app.image.ImageSaver;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.camera.storage.ImageFileManager;
import app.helper.PopupHelper;
import c.m.a.a.consumer.ToggleFirstOptionListener;
import c.m.a.a.consumer.ToggleSecondOptionListener;
import c.m.a.a.consumer.ToggleLabelListener;
import c.m.a.a.consumer.ShowImagePickerDialogListener;
import c.m.a.a.consumer.RefreshConnectionListener;
import c.m.a.a.consumer.ActivityHelperClickListener;
import c.m.a.a.consumer.StaticHelperClickListener;
import c.m.a.a.consumer.ConfirmClickListener;
import c.m.a.a.consumer.ConfirmActionClickListener;
import c.m.a.a.consumer.LocationLookupTask;
import app.datepicker.DatePickerFragment;
import imagepicker.model.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.share_services.Activity_Share_Services;
import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Consumer_Details_Activity extends AppCompatActivity implements DatePickerFragment.OnDateSetListener{
    public fontview backImage;
    public TextView headerTitle;
    public LinearLayout dobLayout, contentLayout,hideInfoLayout;
    public LinearLayout submitLayout,skipLayout;
    public TextView informationText, serviceProviderText;
    public Switch hideInfoSwitch;

    public ImageView profileImage;
    public RadioButton maleRadio, femaleRadio;
    public boolean isVerified,isLoading;
    /**
     * The form inputs; validateAndSubmit copies their text into the String fields below before
     * SubmitTask reads those fields.
     */
    public EditText firstNameInput, lastNameInput, dobInput, emailInput, mobileInput, addressInput, userNameInput,noteInput;
    /**
     * Holds the last "success" value parsed from a reply and is never reset, so a later reply
     * without that key is judged by the earlier value.
     */
    public String successFlag;

    //request fields popup
    public AlertDialog requestFieldsDialog;

    //pop up dialog and view
    public Dialog popupDialog;
    public View popupView;

    public SharedPreferences preferences;
    public ApiClient apiClient;
    public LoadingDialog progressHelper;
    public SubmitTask submitTask;
    public ImageSaver imageUtils;

    //getting values from inputs
    public String firstName,lastName,userName,dob,gender,email,mobile,address,note,profileBase64,userId,hideInfo,userEmail;
    public String extraValue;

    //string emailPattern
    public String emailPattern="^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    //capturedImages
    public ArrayList<File> capturedFiles = new ArrayList<>();
    /**
     * Stays empty, and is sent empty, until loadProfileImage sets it to "profile.jpg".
     */
    public String profileImageName="";


    //imagePickup
    public String photoPath;
    public Bitmap profileBitmap;


    //required permission
    public String[] requiredPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
    /**
     * Start at 0.0, so they are sent as zeros if neither the location callback nor geocoding has
     * filled them by submit time.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public int orientationMode = 1;


    /**
     * Opens the picker on today's date with selectable years limited to 1920–2016; the chosen date
     * comes back through onDateSet.
     */
    public static void showDatePicker(Consumer_Details_Activity activity) {
        Calendar calendar = Calendar.getInstance();
        DatePickerFragment date = DatePickerFragment.newInstance(activity, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        date.setYearRange(1920, 2016);
        date.show(activity.getSupportFragmentManager(), "datepicker");
    }


    /**
     * Checks the fields in order and stops at the first failure. Empty first or last name sets an
     * error and then falls through to the request-fields popup. A bad email sets an error and
     * returns with no popup. An empty address also ends at the popup. Only a fully valid form
     * reaches geocoding and the upload.
     */
    public static void validateAndSubmit(Consumer_Details_Activity activity) {
        activity.firstName = activity.firstNameInput.getText().toString();
        activity.lastName = activity.lastNameInput.getText().toString();
        activity.email = activity.emailInput.getText().toString();
        activity.mobile = activity.mobileInput.getText().toString();
        activity.address = activity.addressInput.getText().toString();
        if (activity.firstName.equals("")) {
            activity.firstNameInput.setError("Required");
        } else if (activity.lastName.equals("")) {
            activity.lastNameInput.setError("Required");
        } else if (activity.email.equals("")) {
            activity.emailInput.setError("Required");
            return;
        } else if (!activity.email.matches(activity.emailPattern)) {
            activity.emailInput.setError("Invalid Email id");
            return;
        } else if (activity.mobile.length() <= 0 || activity.mobile.length() >= 10) {
            if (!activity.address.equals("")) {
                activity.userName = activity.userNameInput.getText().toString();
                activity.dob = activity.dobInput.getText().toString();
                activity.note = activity.noteInput.getText().toString();
                String addr = activity.address;
                Address address2;

                Geocoder fwdGeocoder = new Geocoder(activity);
                List<Address> address= null;
                try {
                    // Asks for at most 5 matches for the typed text and uses only the first; an
                    // empty list throws inside this try and is swallowed, so the earlier
                    // coordinates are kept.
                    address = fwdGeocoder.getFromLocationName(addr, 5);

                    if(address!=null) {
                        address2 = address.get(0);

                        activity.latitude = address2.getLatitude();
                        activity.longitude = address2.getLongitude();
                        LatLng coords = new LatLng(address2.getLatitude(), address2.getLongitude());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Checked after geocoding, so without a connection the coordinates may already be
                // updated even though nothing is sent.
                if(!NetworkUtils.isConnected(activity))
                {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog shown here is dismissed only in SubmitTask.onPostExecute.
                activity.progressHelper.show();
                // A new task is built on every submit because an AsyncTask instance can be
                // executed only once.
                activity.submitTask = activity.new SubmitTask();
                activity.submitTask.execute("");
                return;
            }
            activity.addressInput.setError("City, State Required");
        } else {
            activity.mobileInput.setError("Please enter 10 digit mobile number");
            return;
        }
        activity.showRequestFieldsPopup();
    }

    /**
     * Starts an asynchronous fix whose callback writes x to latitude and y to longitude, then
     * schedules LocationLookupTask 1900 ms later on a Handler bound to the calling thread's
     * looper.
     */
    public final void requestLocation() {
        NetworkUtils.requestLocation(Consumer_Details_Activity.this, new PointListener() {
            @Override
            public void onPoint(Point2 point) {

                point.toString();
                latitude=point.x;
                longitude=point.y;
            }
        });

        new Handler().postDelayed(new LocationLookupTask(Consumer_Details_Activity.this),1900);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        int layout;
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);

        // Picks the layout by screen diagonal: 6.5 up to but not including 9.0 uses the large
        // layout, 9.0 and above the xlarge one, and anything smaller the default; a 7.0 diagonal,
        // for example, gets the large layout. All three branches lock portrait orientation.
        if (screenDiagonal >= 6.5 &&
                screenDiagonal < 9.0) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layout = R.layout.consumer_detail_activity_large;
        } else
        if (screenDiagonal >= 9.0) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            layout = R.layout.consumer_detail_activity_xlarge;
        } else {

            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layout = R.layout.consumer_detail_activity;
        }

        setContentView(layout);

        preferences= PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit();
        GcmSettingPrefs gcmSettingPrefs = new GcmSettingPrefs(this);

        apiClient = new ApiClient();
        progressHelper=new LoadingDialog(this);
        imageUtils = new ImageSaver();

        // Both keys default to an empty string when missing; the stored email pre-fills the email
        // input below.
        userId = preferences.getString("to_id","");
        userEmail = preferences.getString("to_user_email","");

        headerTitle = (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);

        Typeface QT = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(QT, Typeface.BOLD);

        backImage.setOnClickListener(new RefreshConnectionListener(this));

        dobLayout = (LinearLayout) findViewById(R.id.dob_layout);
        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
        ImageView informationImg=(ImageView)findViewById(R.id.information_layout);
        skipLayout =  (LinearLayout)findViewById(R.id.skip_layout);


        contentLayout = (LinearLayout) findViewById(R.id.contaent_layout);
        contentLayout.setOnClickListener(new ActivityHelperClickListener(this));
        hideInfoLayout= (LinearLayout) findViewById(R.id.hide_info_layout);

        // The hide-info row and the note input start hidden, so in this flow the note is usually
        // sent empty.
        hideInfoLayout.setVisibility(View.GONE);
        dobLayout.setOnClickListener(new StaticHelperClickListener(this));
        submitLayout.setOnClickListener(new ConfirmClickListener(this));
        skipLayout.setOnClickListener(new ConfirmActionClickListener(this));

        informationText = (TextView) findViewById(R.id.information_txt);
        serviceProviderText = (TextView) findViewById(R.id.ser_pro_txt);
        Typeface QT1 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        informationText.setTypeface(QT1, Typeface.NORMAL);
        serviceProviderText.setTypeface(QT1, Typeface.NORMAL);


        firstNameInput = (EditText) findViewById(R.id.first_name_edt);
        lastNameInput = (EditText) findViewById(R.id.last_name_edt);
        dobInput = (EditText) findViewById(R.id.dob_edt);
        emailInput = (EditText) findViewById(R.id.email_edt);
        addressInput = (EditText) findViewById(R.id.address_edt);
        mobileInput = (EditText) findViewById(R.id.mobile_edt);
        userNameInput = (EditText) findViewById(R.id.user_name_edt);
        noteInput = (EditText) findViewById(R.id.write_note);
        noteInput.setVisibility(View.GONE);

        hideInfoSwitch = (Switch) findViewById(R.id.switch_on_off);
        emailInput.setText(userEmail);

        hideInfoSwitch.setOnCheckedChangeListener(new ToggleLabelListener(this));

        profileImage = (ImageView) findViewById(R.id.profile_image);
        profileImage.setOnClickListener(new ShowImagePickerDialogListener(this));
        maleRadio = (RadioButton) findViewById(R.id.radio_button1);
        femaleRadio = (RadioButton) findViewById(R.id.radio_button2);

        // Male is pre-checked, so gender starts as "1" and hideInfo as "0" before any listener
        // changes them.
        maleRadio.setChecked(true);
        gender = "1";
        hideInfo = "0";

        maleRadio.setOnCheckedChangeListener(new ToggleFirstOptionListener(this));
        femaleRadio.setOnCheckedChangeListener(new ToggleSecondOptionListener(this));

        addressInput = (EditText) findViewById(R.id.address_edt);

        if (!NetworkUtils.hasPermissions(Consumer_Details_Activity.this, requiredPermissions)) {
            ActivityCompat.requestPermissions(Consumer_Details_Activity.this, requiredPermissions, 1);
        } else {

            requestLocation();
        }

    }

    /**
     * Does nothing when the file is missing, leaving the previous photo fields as they were.
     * Otherwise Glide shows the file with a placeholder, while the bitmap decoded separately is
     * JPEG-encoded at quality 90 into profileBase64 for upload, and the image name is set.
     */
    public final void loadProfileImage(String photoPath, ImageView FirstPreview) {
        File img1 = new File(photoPath);

        if (img1.exists()) {
            final Bitmap myBitmap = BitmapFactory.decodeFile(img1.getAbsolutePath());
            RequestManager glide = Glide.with(this);
            RequestBuilder<Bitmap> requestBuilder = glide.asBitmap();
            requestBuilder.load(img1)
                    .placeholder(R.drawable.picaso_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(FirstPreview);

            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            profileBitmap = myBitmap;

            profileBase64 = PopupHelper.encodeBitmap(myBitmap, Bitmap.CompressFormat.JPEG, 90, bout);

            profileImageName="profile.jpg";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );

        // Result code -1 is RESULT_OK. For request 2000 only the first picked item is used: its
        // path is copied by saveTimestampedImage and the copy is displayed and encoded.
        if (requestCode == 2000 && resultCode == -1 && data != null) {
            final ArrayList<MediaItem> selectedImageList = data.getParcelableArrayListExtra("images");
            String selectedPath = selectedImageList.get(0).path;
            String displayName = selectedImageList.get(0).name;
            long date = selectedImageList.get(0).id;
            String path = imageUtils.saveTimestampedImage(selectedImageList.get(0).path);
            loadProfileImage(path, profileImage);
        } else if (requestCode == 400 && resultCode == -1) {
            // Rows come sorted by DATE_ADDED ascending, and the loop overwrites photoPath on every
            // row, so it ends on the last row, the most recently added image.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION}, MediaStore.Images.ImageColumns.DATE_ADDED, null, MediaStore.Images.ImageColumns.DATE_ADDED + " ASC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    photoPath = Uri.parse(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))).toString();
                } while (cursor.moveToNext());
                cursor.close();
                String path2 = imageUtils.saveTimestampedImage(photoPath);
                loadProfileImage(path2, profileImage);
            }
        }
        // Checked separately from the branches above, so a successful request 100 restarts the
        // location lookup.
        if(resultCode==RESULT_OK)
        {
            if (requestCode == 100)
            {
                requestLocation();
            }
        }
    }

    /**
     * Needs a focused view, since the window token is taken from getCurrentFocus().
     */
    public static void hideKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }



    @Override
    public void onDateSet(DatePickerFragment view, int year, int month, int day) {
        // The month arrives zero-based, hence the +1; year 1990, month 0, day 5 becomes "1990 - 1
        // - 5".
        this.dobInput.setText(year + " - " + (month + 1) + " - " + day);
    }


    //sub task to register
    public class SubmitTask extends AsyncTask {
        /**
         * Keeps the same raw reply text that doInBackground returns.
         */
        public String result = "";

        public SubmitTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Copies the activity's fields into locals when the task starts; latitude, though, is
            // read directly from the outer field while the form is built.
            ApiClient apiClient = Consumer_Details_Activity.this.apiClient;
            String registrationUrl = ApiUrls.spConsumerRegistrationUrl;
            String firstNameValue = firstName;
            String lastNameValue = lastName;
            String userNameValue = userName;
            String dobValue = dob;
            String emailValue = email;
            String mobileValue = mobile;
            String addressValue = address;
            String genderValue = gender;
            String hideInfoValue = hideInfo;
            String profileBase64Value = profileBase64;
            String profileImageNameValue = profileImageName;
            String userIdValue = userId;
            String noteValue = note;
            double longitude = Consumer_Details_Activity.this.longitude;

            DefaultHttpClient httpClient2;
            String webCont2 = "";
            String url=registrationUrl;
            String fName=firstNameValue;
            String userName=userNameValue;
            String lName=lastNameValue;
            String dob=dobValue;
            String email2=emailValue;

            String genderId=genderValue;
            String mobile=mobileValue;
            String address=addressValue;
            String userId=userIdValue;
            String hideInfo=hideInfoValue;
            double longitude2=longitude;
            String profileImage=profileBase64Value;
            String profileImageName=profileImageNameValue;
            String note=noteValue;


            String webCont = "";
            List<NameValuePair> nameValuePairList;

            httpClient2 = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);

            // Sixteen pairs are added, so the list grows past this starting capacity of 10;
            // user_type is always "0", and each value is built with ""+ so a null becomes "null".
            nameValuePairList = new ArrayList<>(10);

            nameValuePairList.add(new BasicNameValuePair("profile_base", ""+profileImage));
            nameValuePairList.add(new BasicNameValuePair("profile_image", ""+profileImageName));
            nameValuePairList.add(new BasicNameValuePair("user_id", ""+userId));
            nameValuePairList.add(new BasicNameValuePair("user_fname", ""+fName));
            nameValuePairList.add(new BasicNameValuePair("user_lname", ""+lName));
            nameValuePairList.add(new BasicNameValuePair("user_name", ""+userName));
            nameValuePairList.add(new BasicNameValuePair("user_DOB", ""+ dob));
            nameValuePairList.add(new BasicNameValuePair("user_email", ""+email2));
            nameValuePairList.add(new BasicNameValuePair("user_contact", ""+mobile));
            nameValuePairList.add(new BasicNameValuePair("user_address", ""+address));
            nameValuePairList.add(new BasicNameValuePair("user_type", "0"));
            nameValuePairList.add(new BasicNameValuePair("user_note", ""+note));
            nameValuePairList.add(new BasicNameValuePair("long", ""+longitude2));
            nameValuePairList.add(new BasicNameValuePair("lat", ""+latitude));
            nameValuePairList.add(new BasicNameValuePair("hide_info", ""+hideInfo));
            nameValuePairList.add(new BasicNameValuePair("user_gender", ""+genderId));



            try {
                // If UTF-8 were rejected, the post would go out with no body, because the
                // exception is only printed.
                post.setEntity(new UrlEncodedFormEntity(nameValuePairList, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            BufferedReader webServRespo;
            InputStream inputStream=null;

            try {
                org.apache.http.HttpResponse servRespo = httpClient2.execute(post);
                HttpEntity servEntity = servRespo.getEntity();
                inputStream = servEntity.getContent();

                webServRespo = new BufferedReader(
                        new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                webCont=""; webCont2="";

                // Joins the lines with no separator, so a multi-line reply becomes one string.
                while ((webCont = webServRespo.readLine()) != null) {
                    webCont2+=webCont;
                }

                webServRespo.close();

                webCont2.equalsIgnoreCase("");

            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.getMessage();
            }
            finally {
                // Runs on every path, so the client is released whether the request succeeded or
                // not.
                PopupHelper.closeClient(httpClient2);
            }
            this.result = webCont2;
            return webCont2;
        }

        @Override
        public void onPostExecute(Object data) {
            JSONObject jsonObject=null;
            String json = (String) data;
            super.onPostExecute( json );
            // Dismissed before parsing, so the loading dialog closes even when the reply is not
            // valid JSON.
            progressHelper.dialog.dismiss();

            try {
                if(json.contains("JSONException") )
                {

                }
            }catch (Exception e)
            {

            }

            try {
                jsonObject = new JSONObject( json );
                jsonObject.toString();

                if(jsonObject.has("success")){
                    successFlag=jsonObject.getString("success");
                }

                // The string comparison is written with "1" first, so a null successFlag yields
                // false instead of throwing.
                if("1".equals(successFlag))
                {
                    Consumer_Details_Activity open=Consumer_Details_Activity.this;

                    ImageFileManager imageFileManager=new ImageFileManager();

                    // Refills the list from camera storage; any files found send the user to the
                    // share screen, otherwise to MainActivity_Company.
                    capturedFiles=imageFileManager.collectCameraFiles();

                    Intent intent;

                    if(capturedFiles.size()>0) {

                        intent = new Intent(Consumer_Details_Activity.this, Activity_Share_Services.class);
                    }
                    else
                    {
                        intent = new Intent(Consumer_Details_Activity.this, MainActivity_Company.class);
                    }
                    open.startActivity(intent);
                }
                else
                {

                    // Shown only when JSON parses but success is not "1"; unparseable replies end
                    // in the catch below with no message.
                    Toast.makeText( Consumer_Details_Activity.this,"Somthing went wrong",Toast.LENGTH_SHORT ).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends every file in Main_Camera_Preview_Activity.imageFiles whose name contains ".jpg" to
     * capturedFiles and returns that same list; repeated calls add the same files again, and any
     * exception returns the list as it stands.
     */
    public ArrayList<File> getCapturedImages(){

        try {

        for (int index = 0; index < Main_Camera_Preview_Activity.imageFiles.size(); index++){
            Main_Camera_Preview_Activity.imageFiles.get(0).getName();

                if(Main_Camera_Preview_Activity.imageFiles.get(index).getName().contains(".jpg"))
                {
                    Main_Camera_Preview_Activity.imageFiles.get(index).getName();
                    capturedFiles.add(Main_Camera_Preview_Activity.imageFiles.get(index));
                }
            }

        } catch (Exception e) {
        }

        return capturedFiles;
    }

    /**
     * Builds a fresh dialog on each call; the layout thresholds mirror onCreate except that
     * exactly 6.5 gets the default popup here but the large activity layout there. Tapping outside
     * or on "got it" closes it.
     */
    public final void showRequestFieldsPopup()
    {
        AlertDialog.Builder dialogBuilder= new AlertDialog.Builder(Consumer_Details_Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        int layout;

        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);

        if (screenDiagonal > 6.5 &&
                screenDiagonal < 9.0) {
            layout = R.layout.request_fields_popup_large;
        } else
        if (screenDiagonal >= 9.0) {
            layout = R.layout.request_fields_popup_xlarge;
        } else {
            layout = R.layout.request_fields_popup;
        }

        popupView = inflater.inflate(layout, null);
        dialogBuilder.setView(popupView);
        requestFieldsDialog = dialogBuilder.create();
        requestFieldsDialog.setCanceledOnTouchOutside(true);
        Window window = requestFieldsDialog.getWindow();
        // The animation style is set on the window attributes before show(), which is when the
        // dialog first uses them.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;

        Typeface QT = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        TextView gotItView = (TextView) popupView.findViewById(R.id.got_it);
        TextView titleView = (TextView) popupView.findViewById(R.id.title);
        TextView messageView = (TextView) popupView.findViewById(R.id.message_txt);

        titleView.setTypeface(QT, Typeface.BOLD);
        messageView.setText("Kindly enter your First name and Last name");

        gotItView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestFieldsDialog.dismiss();

            }
        });

        requestFieldsDialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the open transition set in onCreate when the activity leaves the
        // foreground.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
