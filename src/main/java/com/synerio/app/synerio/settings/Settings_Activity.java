/*
 * Settings screen for a logged-in user. onCreate picks a layout by screen diagonal, restores the
 * push-notification switch from the "setting_noti" preference, and hands each row to a listener
 * built with this activity. Two static entry points drive network work through inner AsyncTasks.
 * updateNotificationSetting posts the switch state with NotificationTask, which stores the
 * server's status. requestLogout posts a logout with LogoutTask, whose reply leads to
 * onLogoutSuccess. That method clears both preference stores, deletes the camera folder when
 * storage permission is held (or asks for it), and restarts at Without_Login_Feed. onBackPressed
 * starts the home screen again after a language change.
 */
package com.synerio.app.synerio.settings;

import android.Manifest;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import app.camera.storage.ImageFileManager;
import app.ui.dialog.LoadingDialog;
import ui.navbar.listeners.NavBar;
import c.m.a.a.theme.LayoutColorHelper;
import app.http.JsonPostClient;
import app.settings.listeners.SettingsAboutClickListener;
import app.settings.listeners.SettingsChangeLanguageClickListener;
import app.settings.listeners.SettingsChangePasswordClickListener;
import app.settings.listeners.SettingsBackClickListener;
import app.settings.listeners.SettingsLogoutClickListener;
import app.settings.listeners.SettingsPrivacyPolicyClickListener;
import app.settings.listeners.SettingsProfileClickListener;
import app.settings.listeners.SettingsReportProblemClickListener;
import app.settings.listeners.SettingsSearchClickListener;
import app.settings.listeners.SettingsTermsClickListener;
import app.settings.listeners.SettingsToggleListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;

import java.io.File;

import org.json.JSONObject;

/**
 * This activity class displays settings screen for the
 * application.
 */
public class Settings_Activity extends AppCompatActivity {

    // Helper and menu objects

    public LoadingDialog progressDialog;

    /**
     * Holds the "setting_noti", "user_id", "imei_id" and "userType" values read below; clearAll
     * wipes it on logout.
     */
    public GcmSettingPrefs sessionHelper;

    public LocalDataPrefs prefsHelper;

    public ImageFileManager fileHelper;

    public LayoutColorHelper headerHelper;

    public SharedPreferences preferences;

    public SharedPreferences.Editor preferencesEditor;


    public TextView headerTitle;

    public fontview backImg;

    public ScreenMetrics screenSizeHelper;

    // UI elements

    public LinearLayout headerSettings;

    public LinearLayout changePassword, myProfile, changeLanguage, reportProblem, aboutSynerio, termsCondition, privacyPolicy, logout, settingsSearch;

    /**
     * Both info rows are hidden at creation and are not shown again anywhere in this class.
     */
    public LinearLayout hideInfoLayout, hideInfoLine;

    public Switch pushNotiSwitch;

    public ProgressBar notificationProgress;

    /**
     * Holds the form-encoded POST body, not an address; the address comes from ApiUrls.
     */
    public String notificationUrl;

    /**
     * Same as notificationUrl: the form body for the logout request.
     */
    public String logoutUrl;

    public NotificationTask notificationTask;

    public LogoutTask logoutTask;

    /**
     * notificationStatus is the "0" or "1" sent as isnotification; userType is read from
     * preferences only at logout time.
     */
    public String userType, notificationStatus;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Activity open animation

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Screen size helper

        screenSizeHelper = new ScreenMetrics(this);


        // Set the content view layout
        int orientationLock = 1;
        double _screenSize = ScreenMetrics.getScreenDiagonal(this);

        // For example, a 7.0 diagonal falls in [6.5, 9) and loads settings_activity_large, 9.0
        // loads the xlarge layout, and 6.0 loads the default one.
        if ((_screenSize >= 6.5) && (_screenSize < 9)) {
            // orientationLock 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, requested in
            // every branch.
            this.setRequestedOrientation(orientationLock);
            setContentView(R.layout.settings_activity_large);
        } else {
            this.setRequestedOrientation(orientationLock);
            if (_screenSize >= 9) {
                setContentView(R.layout.settings_activity_xlarge);
            } else {
                setContentView(R.layout.settings_activity);
            }
        }


        // Create helper and utility objects

        prefsHelper = new LocalDataPrefs(this);

        progressDialog = new LoadingDialog(this);

        sessionHelper = new GcmSettingPrefs(this);

        headerHelper = new LayoutColorHelper(this);

        // Default preferences carry "language_change_status", which onBackPressed reads; this is a
        // different store from sessionHelper.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();


        // Setup header
        setupHeader();

        // The info rows are hidden right after setupHeader, before any listeners are wired.
        hideInfoLayout = (LinearLayout) findViewById(R.id.hide_info_layout);
        hideInfoLine = (LinearLayout) findViewById(R.id.hide_info_layout_line);
        hideInfoLayout.setVisibility(View.GONE);
        hideInfoLine.setVisibility(View.GONE);

        // Init button listeners

        changePassword = (LinearLayout) findViewById(R.id.change_password);

        myProfile = (LinearLayout) findViewById(R.id.my_profile);

        changeLanguage = (LinearLayout) findViewById(R.id.change_language);

        reportProblem = (LinearLayout) findViewById(R.id.report_problem);

        aboutSynerio = (LinearLayout) findViewById(R.id.about_synerio);

        termsCondition = (LinearLayout) findViewById(R.id.terms_condition);

        privacyPolicy = (LinearLayout) findViewById(R.id.privacy_policy);

        settingsSearch = (LinearLayout) findViewById(R.id.settings_search);

        logout = (LinearLayout) findViewById(R.id.logout);

        notificationProgress = (ProgressBar) findViewById(R.id.notification_on_progress);

        pushNotiSwitch = (Switch) findViewById(R.id.push_noti_switch);

        notificationProgress.setVisibility(View.GONE);

        // "0" means off. Any other non-empty value, for example "1", means on. With no stored
        // value the switch shows on but notificationStatus is not set in this branch.
        String noti = sessionHelper.prefs.getString("setting_noti", "");
        if (!noti.equals("")) {
            if (noti.equals("0")) {
                notificationStatus = "0";
                pushNotiSwitch.setChecked(false);

            } else {
                pushNotiSwitch.setChecked(true);
                notificationStatus = "1";
            }

        } else {
            pushNotiSwitch.setChecked(true);

        }
        // The listener is attached after setChecked, so restoring the stored state above does not
        // trigger a server update.
        pushNotiSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this));


        myProfile.setOnClickListener(new SettingsProfileClickListener(this));

        changePassword.setOnClickListener(new SettingsChangePasswordClickListener(this));

        changeLanguage.setOnClickListener(new SettingsChangeLanguageClickListener(this));

        reportProblem.setOnClickListener(new SettingsReportProblemClickListener(this));

        aboutSynerio.setOnClickListener(new SettingsAboutClickListener(this));

        termsCondition.setOnClickListener(new SettingsTermsClickListener(this));

        privacyPolicy.setOnClickListener(new SettingsPrivacyPolicyClickListener(this));

        settingsSearch.setOnClickListener(new SettingsSearchClickListener(this));

        logout.setOnClickListener(new SettingsLogoutClickListener(this));


        headerTitle = (TextView) findViewById(R.id.header_title);

        backImg = (fontview) findViewById(R.id.back_img);


        // The font is loaded from the APK assets by exact file name and applied in bold to the
        // header title.
        Typeface typeFaceQanelas = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(typeFaceQanelas, Typeface.BOLD);

        // The back icon has its own listener; the system back key goes through onBackPressed.
        backImg.setOnClickListener((new SettingsBackClickListener(this)));

    }


    @Override
    public void onBackPressed() {
        // An empty status or any value other than "true" is a plain back press. After a language
        // change the home screen is started again.
        String status = preferences.getString("language_change_status", "");
        if (status.equals("")) {
            super.onBackPressed();
        } else {
            if (status.equals("true")) {
                // The flag is removed before the home screen is started, so the next back press
                // takes the plain path.
                preferencesEditor.remove("language_change_status");
                preferencesEditor.commit();
                Intent i;
                // userType "0" goes to MainActivity_Company; every other value, including an empty
                // one, goes to MyCustomer_Activity.
                String type = sessionHelper.prefs.getString("userType", "");
                if (type.equals("0")) {
                    super.onBackPressed();
                    i = new Intent(this, MainActivity_Company.class);

                } else {
                    super.onBackPressed();
                    i = new Intent(this, MyCustomer_Activity.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the
                // target, so the home screen is rebuilt with the new language.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else
                super.onBackPressed();

        }
    }

    /**
     * Called when the activity is paused.
     */
    @Override
    public void onPause() {

        super.onPause();

        // Activity close animation

        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }

    /**
     * Called when the activity comes back to the foreground.
     */
    @Override
    public void onResume() {

        // setupHeader runs again on every return to the foreground, so on first launch it runs
        // twice: once in onCreate and once here.
        super.onResume();

        // Setup header
        setupHeader();

    }

    @Override
    public void onStart() {

        super.onStart();

    }

    /**
     * Each call builds a new NavBar and replaces headerHelper, then reapplies the default header
     * background to the current header view.
     */
    public final void setupHeader() {

        // Menu helper

        NavBar menuHelper = new NavBar();

        menuHelper.setupNavBar(this, findViewById(android.R.id.content));

        // Header lights

        headerSettings = (LinearLayout) findViewById(R.id.header_settings);

        headerHelper = new LayoutColorHelper(this);

        headerHelper.setDefaultBackground(headerSettings);

    }

    /**
     * Hides the switch behind a spinner and posts the current notificationStatus; offline, it only
     * shows a toast.
     */
    public static void updateNotificationSetting(final Settings_Activity setting_activity_object) {
        boolean isConnected = NetworkUtils.isConnected(setting_activity_object);
        if (isConnected) {

            // The switch is hidden while the request is in flight so it cannot be toggled again.
            // onPostExecute shows it again whatever the reply.
            setting_activity_object.pushNotiSwitch.setVisibility(View.INVISIBLE);

            setting_activity_object.notificationProgress.setVisibility(View.VISIBLE);

            // The values are concatenated without encoding. For example, user_id 42, imei_id "abc"
            // and status "0" give "user_id=42&imei=abc&isnotification=0".
            setting_activity_object.notificationUrl = "user_id=" + setting_activity_object.sessionHelper.prefs.getString("user_id", "");
            setting_activity_object.notificationUrl += "&imei=" + setting_activity_object.sessionHelper.prefs.getString("imei_id", "");
            setting_activity_object.notificationUrl += "&isnotification=" + setting_activity_object.notificationStatus;

            // An AsyncTask instance can execute only once, so a new one is created for each
            // request. The inner-class creation through the activity reference ties it to that
            // activity's fields.
            setting_activity_object.notificationTask = setting_activity_object.new NotificationTask(ApiUrls.notificationSettingUrl, setting_activity_object.notificationUrl);

            setting_activity_object.notificationTask.execute();
        } else
            Toast.makeText(setting_activity_object, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * One request per instance: doInBackground posts off the main thread, and onPostExecute runs
     * on the main thread, where it updates preferences and views.
     */
    public class NotificationTask extends AsyncTask<Void, Void, String> {

        // Url and post body

        public String url;

        public String postBody;

        public NotificationTask(String url, String postBody) {

            this.url = url;

            this.postBody = postBody;


        }


        @Override

        public String doInBackground(Void... arg0) {

            // Stays null when sending fails; onPostExecute's catch then shows the switch again
            // with an error toast.
            String response = null;

            try {

                // Create http client
                JsonPostClient jsonPoster = new JsonPostClient(url, postBody);

                // The body is sent as an HTML form even though the client class is named for JSON.
                jsonPoster.headerName = "content-type";

                jsonPoster.headerValue = "application/x-www-form-urlencoded";

                try {

                    // A failure is only logged; response stays null and is handed to
                    // onPostExecute.
                    response = jsonPoster.send();

                } catch (Exception e) {


                    e.printStackTrace();

                }
            } catch (Exception e) {


                e.printStackTrace();
            }

            return response;

        }


        /**
         * Stores the new notification setting once the server confirms it.
         */
        @Override
        public void onPostExecute(String result) {


            super.onPostExecute(result);


            try {

                // Throws for a null or non-JSON reply, which lands in the catch below.
                JSONObject jsonResponse = new JSONObject(result);


                if (jsonResponse.toString() != null) {

                    // getString throws if "success" is missing, which also lands in the catch;
                    // only the exact string "1" counts as success.
                    if (jsonResponse.getString("success").equals("1")) {

                        // The server's "status" value is stored, not the local notificationStatus,
                        // so onCreate later restores whatever the server reported.
                        sessionHelper.editor.putString("setting_noti", jsonResponse.getString("status"));

                        sessionHelper.editor.commit();

                        pushNotiSwitch.setVisibility(View.VISIBLE);

                        notificationProgress.setVisibility(View.INVISIBLE);

                    } else {
                        // On refusal the switch is shown again but keeps the position the user
                        // toggled to, and the stored setting is left unchanged.
                        pushNotiSwitch.setVisibility(View.VISIBLE);

                        notificationProgress.setVisibility(View.INVISIBLE);

                        Toast.makeText(Settings_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception e) {

                pushNotiSwitch.setVisibility(View.VISIBLE);

                notificationProgress.setVisibility(View.INVISIBLE);

                Toast.makeText(Settings_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds the logout body, passing progressDialog to PopupHelper, and then starts a LogoutTask;
     * offline, it only shows a toast.
     */
    public static void requestLogout(final Settings_Activity settings_activity_object) {

        boolean isConnected = NetworkUtils.isConnected(settings_activity_object);
        if (isConnected) {
            String imei_id = settings_activity_object.sessionHelper.prefs.getString("imei_id", "");
            // The builder starts with "user_id="; PopupHelper appends the stored user_id and
            // "&imei=", and the imei value is added next.
            StringBuilder logoutBody = PopupHelper.showDialogAndBuild(settings_activity_object.progressDialog, "user_id=");
            PopupHelper.appendPreference(settings_activity_object.sessionHelper.prefs, "user_id", "", logoutBody, "&imei=");
            settings_activity_object.logoutUrl = logoutBody.append(imei_id).toString();

            // As with notifications, a new task is created for each request because an AsyncTask
            // runs only once.
            settings_activity_object.logoutTask = settings_activity_object.new LogoutTask(ApiUrls.logoutUrl, settings_activity_object.logoutUrl);

            settings_activity_object.logoutTask.execute();
        } else
            Toast.makeText(settings_activity_object, "No internet connection", Toast.LENGTH_SHORT).show();
    }


    /**
     * Same POST pattern as NotificationTask, but a parsed reply ends in onLogoutSuccess instead of
     * a preference update.
     */
    public class LogoutTask extends AsyncTask<Void, Void, String> {

        // Url and post body

        public String url;

        public String postBody;

        public LogoutTask(String url, String postBody) {

            this.url = url;

            this.postBody = postBody;


        }


        @Override

        public String doInBackground(Void... arg0) {

            String response = null;

            try {

                // Create http client
                JsonPostClient jsonPoster = new JsonPostClient(url, postBody);

                jsonPoster.headerName = "content-type";

                jsonPoster.headerValue = "application/x-www-form-urlencoded";

                try {

                    response = jsonPoster.send();

                } catch (Exception e) {


                    e.printStackTrace();

                }

            } catch (Exception e) {


                e.printStackTrace();
            }

            return response;

        }


        /**
         * Finishes the logout once the server has answered.
         */
        @Override
        public void onPostExecute(String result) {


            super.onPostExecute(result);


            try {

                // A null or non-JSON reply throws here; the catch then dismisses the dialog and
                // the user stays logged in.
                JSONObject jsonResponse = new JSONObject(result);


                if (jsonResponse.toString() != null) {

                    // Both values of "success" lead to the local logout; only a reply without a
                    // "success" key, or an unparsable one, stops it.
                    if (jsonResponse.getString("success").equals("1")) {

                        onLogoutSuccess(Settings_Activity.this);
                    } else
                        onLogoutSuccess(Settings_Activity.this);

                }

            } catch (Exception e) {

                // The dialog is dismissed here because onLogoutSuccess, which would normally
                // dismiss it, is not reached.
                progressDialog.dialog.dismiss();

                Toast.makeText(Settings_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Called on the main thread after the server replies. It dismisses the loading dialog, clears
     * local state and starts Without_Login_Feed with its parent stack.
     */
    public static void onLogoutSuccess(final Settings_Activity settings_activity_object) {


        settings_activity_object.progressDialog.dialog.dismiss();
        // userType is read before clearAll below, because clearAll wipes the value.
        settings_activity_object.userType = settings_activity_object.sessionHelper.prefs.getString("userType", "");

        // Without the permission, the folder deletion is left to onRequestPermissionsResult
        // (request code 1), and the logout continues without waiting for the answer.
        if (!NetworkUtils.checkPermissions(settings_activity_object, settings_activity_object.permissions)) {

            ActivityCompat.requestPermissions(settings_activity_object, settings_activity_object.permissions, 1);

        } else {


            settings_activity_object.fileHelper = new ImageFileManager();


            // Uses the camera app folder that ImageFileManager reports and deletes it together
            // with its contents.
            File cameraAppDir = settings_activity_object.fileHelper.getCameraAppDir();

            settings_activity_object.fileHelper.deleteRecursively(cameraAppDir);


        }
        Intent i;
        // Either userType value leads to the same steps: both preference stores are cleared and
        // Without_Login_Feed is started.
        if (settings_activity_object.userType.equals("1")) {
            settings_activity_object.sessionHelper.clearAll();
            settings_activity_object.prefsHelper.prefs.edit();
            settings_activity_object.prefsHelper.editor.clear();
            settings_activity_object.prefsHelper.editor.commit();
            i = new Intent(settings_activity_object, Without_Login_Feed.class);


        } else {
            settings_activity_object.sessionHelper.clearAll();
            settings_activity_object.prefsHelper.prefs.edit();
            settings_activity_object.prefsHelper.editor.clear();
            settings_activity_object.prefsHelper.editor.commit();
            i = new Intent(settings_activity_object, Without_Login_Feed.class);
        }
        // addNextIntentWithParentStack adds the parent activities declared in the manifest before
        // Without_Login_Feed, and startActivities launches them as one back stack.
        TaskStackBuilder.create(settings_activity_object)
                .addNextIntentWithParentStack(i)
                .startActivities();
    }

    /**
     * Initialised with the instance, so it is ready before onLogoutSuccess checks it; it is the
     * same array used for the permission request.
     */
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Clears the camera app folder once the storage permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Storage permission

        if (requestCode == 1) {

            // grantResults can be empty when the permission request is interrupted, so length is
            // checked before index 0. Only a grant triggers the deletion.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                fileHelper = new ImageFileManager();

                File cameraAppDir = fileHelper.getCameraAppDir();

                fileHelper.deleteRecursively(cameraAppDir);
            }
        }

    }
}
