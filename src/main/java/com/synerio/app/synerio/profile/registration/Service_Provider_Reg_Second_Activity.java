/*
 * Second registration step for a service provider, with company and customer email fields. Its
 * submit, back and info listeners are built with this activity. RegSecondPostTask posts a
 * form-encoded body off the main thread. On return it dismisses the loading dialog and parses the
 * JSON reply. It stores the service-provider identity in gcmPrefs and the customer identity in
 * default shared preferences, then opens the registration screen with a "fromsecond" extra. A
 * reply whose success is not "1" shows the already-registered dialog with the server message. An
 * HTML page, a null reply or a parse failure shows the bottom error dialog.
 */
package com.synerio.app.synerio.profile.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.registration.listeners.RegSecondCloseClickListener;
import app.registration.listeners.RegSecondDismissListener;
import app.registration.listeners.RegSecondRefreshClickListener;
import app.registration.listeners.SecondRegistrationBackListener;
import app.registration.listeners.SecondRegistrationCloseListener;
import app.registration.listeners.SecondRegistrationSubmitListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.Login_Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helper.PopupHelper;

public class Service_Provider_Reg_Second_Activity extends AppCompatActivity {



    public EditText companyEmailEdt,customerEmailEdt;
    public GcmSettingPrefs gcmPrefs;
    public LoadingDialog loadingDialog;
    /**
     * Filled by the task from the server reply. They keep their last values between tasks, and are
     * null before the first successful reply.
     */
    public String message, userName, spEmail, userType, userId, spUserId, spUserType, spUserEmail,
            userEmail, requestParams, accountType;
    public TextView headerTitle;
    public fontview backImg;
    public AlertDialog alertDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout submitLayout;
    public ImageView informationImage;
    public ScreenMetrics screenMetrics;
    public RegSecondPostTask postTask;
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenMetrics = new ScreenMetrics(Service_Provider_Reg_Second_Activity.this);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);

        if (screenDiagonal >= 6.5 && screenDiagonal < 9) {
            // 7" tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.service_provider_reg_sec_activity_large);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDiagonal >= 9) {
                // 10" tablet
                setContentView(R.layout.service_provider_reg_sec_activity_xlarge);
            } else {
                setContentView(R.layout.service_provider_reg_sec_activity);
            }
        }

        // The editor is kept as a field because onPostExecute writes the customer keys through it
        // after the reply arrives.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // A separate preference store from the default one. The task writes the service-provider
        // identity here and the customer identity to the default store.
        gcmPrefs = new GcmSettingPrefs(Service_Provider_Reg_Second_Activity.this);
        // Created here because onPostExecute dismisses loadingDialog.dialog whatever the reply, so
        // the task must only run after onCreate.
        loadingDialog = new LoadingDialog(Service_Provider_Reg_Second_Activity.this);
        headerTitle = (TextView) findViewById(R.id.header_title);
        backImg = (fontview) findViewById(R.id.back_img);
        Typeface robotoReg = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(robotoReg, Typeface.BOLD);
        backImg.setOnClickListener(new SecondRegistrationCloseListener(Service_Provider_Reg_Second_Activity.this));
        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
        submitLayout.setOnClickListener(new SecondRegistrationSubmitListener(Service_Provider_Reg_Second_Activity.this));
        companyEmailEdt = (EditText) findViewById(R.id.company_email_edt);
        customerEmailEdt = (EditText) findViewById(R.id.customer_email_edt);
        informationImage = (ImageView) findViewById(R.id.information_layout);
        informationImage.setOnClickListener(new SecondRegistrationBackListener(Service_Provider_Reg_Second_Activity.this));
    }


    /**
     * getCurrentFocus() returns null when no view has focus, and then this call throws. Callers
     * need a focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Runs one POST per instance. url and body come from the constructor, and an AsyncTask can be
     * executed only once, so each submit needs a new task.
     */
    public class RegSecondPostTask extends AsyncTask<Void,Void,String>
    {
        public String url, body;

        @Override
        public String doInBackground(Void... params) {
            // Stays null when send throws. onPostExecute then fails on result.contains inside its
            // try and shows the error dialog.
            String jsonResult = null;
            try {
                JsonPostClient postClient = new JsonPostClient(url, body);
                // The body is sent as form-encoded key=value pairs, not as JSON, although the
                // reply is parsed as JSON.
                postClient.headerName = "content-type";
                postClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    jsonResult = postClient.send();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return jsonResult;
        }
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loading dialog is dismissed before parsing, so it closes on success and on
            // failure alike.
            loadingDialog.dialog.dismiss();
            String success = "";
            try {
                // An HTML page in the reply is treated as a server error. A null result or
                // malformed JSON throws inside this try, and the catch shows the same error
                // dialog.
                if (result.contains("DOCTYPE"))
                    showErrorDialog(Service_Provider_Reg_Second_Activity.this,getResources().getString(R.string.something_went)+" !");
                else
                {
                    JSONObject regDataObject = new JSONObject(result);
                    String dataValue = regDataObject.toString();
                    // getString throws when a key is missing. The outer catch turns that into the
                    // same error dialog as a bad reply.
                    success = regDataObject.getString("success");
                    message = regDataObject.getString("message");
                    if (success.equals("1"))
                    {
                        JSONArray spUserInfoArray = regDataObject.getJSONArray("sp_info");
                        // Each pass overwrites the three fields, so only the last entry counts.
                        // With two entries, the second one is stored. With an empty array, the
                        // fields keep their previous values.
                        for (int index = 0; index < spUserInfoArray.length(); index++)
                        {
                            JSONObject jsonObject = spUserInfoArray.getJSONObject(index);
                            spUserId = jsonObject.getString("sp_user_id");
                            spUserType = jsonObject.getString("sp_user_type");
                            spUserEmail = jsonObject.getString("sp_user_email");
                        }
                        // The store is cleared first, and the three keys are then written onto the
                        // cleared store. Each commit writes synchronously on the main thread.
                        gcmPrefs.clearAll();
                        gcmPrefs.editor.putString("user_id", spUserId);
                        gcmPrefs.editor.commit();
                        gcmPrefs.editor.putString("userType", spUserType);
                        gcmPrefs.editor.commit();
                        gcmPrefs.editor.putString("userEmail", spUserEmail);
                        gcmPrefs.editor.commit();
                        // This runs after gcmPrefs has been rewritten. If user_info is missing,
                        // the service-provider keys stay saved, the default store is untouched,
                        // and the error dialog appears.
                        JSONArray userInfoArray = regDataObject.getJSONArray("user_info");
                        for (int index = 0; index < userInfoArray.length(); index++)
                        {
                            JSONObject jsonObject = userInfoArray.getJSONObject(index);
                            userId = jsonObject.getString("user_id");
                            userType = jsonObject.getString("user_type");
                            userEmail = jsonObject.getString("user_email");
                            accountType = jsonObject.getString("account_type");
                        }
                        // Customer identity goes to the default preferences under to_id,
                        // to_user_email and account_type, written in one commit.
                        prefsEditor.putString("to_id", userId);
                        prefsEditor.putString("to_user_email", userEmail);
                        prefsEditor.putString("account_type", accountType);
                        prefsEditor.commit();

                        Intent intent = new Intent(Service_Provider_Reg_Second_Activity.this,
                                Service_Provider_Registration_Activity.class);
                        // The third step sends this same key with "fromfirst", so the value
                        // differs by which screen opened the registration activity.
                        intent.putExtra("fromsecond", "fromsecond");
                        Service_Provider_Reg_Second_Activity.this.startActivity(intent);
                    }
                    else
                    {
                        showEmailRegisteredDialog(Service_Provider_Reg_Second_Activity.this, message);
                    }
                }
            }
            catch (Exception e){
                showErrorDialog(Service_Provider_Reg_Second_Activity.this,getResources().getString(R.string.something_went)+" !");
            }

        }
        public RegSecondPostTask(String postUrl, String reqBody){
            this.url = postUrl;
            this.body =  reqBody;
        }
    }
    /**
     * Shows a full-screen translucent dialog anchored to the bottom with a 0.75 dim. Its got_it
     * view is the refresh button, and a dismiss listener is attached. The message argument is not
     * placed in the view.
     */
    public static void showErrorDialog(Service_Provider_Reg_Second_Activity mActivity, String message) {
        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        final Dialog mDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // Display the dialog from the bottom
        mDialog.setCanceledOnTouchOutside(true);
        // PopupHelper returns the window parameters it set up for the given size and gravity. The
        // slide-up animation is then written into those same parameters.
        final WindowManager.LayoutParams mParams = PopupHelper.getWindowParams(mDialog, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);

        mParams.windowAnimations = R.anim.slide_up;

        final WindowManager.LayoutParams mTempParams = mDialog.getWindow().getAttributes();
        mTempParams.dimAmount = 0.75f;

        PopupHelper.setWindowFlags(mDialog, 2, 1);
        // inflateView returns the view with id got_it from the inflated server_crash layout, which
        // is why it can be cast to TextView.
        final TextView promotionView = (TextView) PopupHelper.inflateView(inflater, R.layout.server_crash, null, mDialog,
                R.id.got_it);

        TextView titleImage = (TextView)mDialog.findViewById(R.id.title);
        promotionView.setOnClickListener(new RegSecondRefreshClickListener(mActivity));
        mDialog.setOnDismissListener(new RegSecondDismissListener(mActivity));
        // BadTokenException is thrown when the activity window is no longer valid. It is dropped
        // here, so the dialog simply does not appear.
        try {

            mDialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds the already-registered dialog with the server message. The dialog is stored in
     * activity.alertDialog because the Login and Change listeners dismiss it through that field.
     */
    public static void showEmailRegisteredDialog(Service_Provider_Reg_Second_Activity activity, String message)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.email_already_register_dialog, null);
        alertDialogBuilder.setView(view);
        // Each call replaces the field, so the listeners always dismiss the most recently built
        // dialog.
        activity.alertDialog = alertDialogBuilder.create();
        activity.alertDialog.setCanceledOnTouchOutside(true);
        // The animation is set on the window attributes before show(), so it takes effect on the
        // first display.
        activity.alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "QTDoghausLight Regular.ttf");
        LinearLayout loginLayout = (LinearLayout) view.findViewById(R.id.login_layout);
        LinearLayout changeLayout = (LinearLayout) view.findViewById(R.id.change_layout);
        LinearLayout cancelLayout = (LinearLayout) view.findViewById(R.id.cancel_layout);
        TextView messageTextView = (TextView) view.findViewById(R.id.message_id);
        messageTextView.setText(message);
        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setTypeface(typeface, Typeface.BOLD);
        loginLayout.setOnClickListener(new LoginDialogClickListener(activity));
        changeLayout.setOnClickListener(new ChangeDialogClickListener(activity));
        // Cancel uses a listener defined elsewhere, while Login and Change use the nested classes
        // below.
        cancelLayout.setOnClickListener(new RegSecondCloseClickListener(activity));
        activity.alertDialog.show();
    }

    /**
     * Login button of the "email already registered" dialog: closes it and opens the login screen.
     */
    public static class LoginDialogClickListener implements View.OnClickListener {
        public final Service_Provider_Reg_Second_Activity activity;

        public LoginDialogClickListener(Service_Provider_Reg_Second_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.alertDialog.dismiss();
            // No finish() is called, so this registration screen stays on the back stack under the
            // login screen.
            activity.startActivity(new Intent(activity, Login_Activity.class));
        }
    }

    /**
     * Change button of the "email already registered" dialog: closes it, so that another email
     * can be entered.
     */
    public static class ChangeDialogClickListener implements View.OnClickListener {
        public final Service_Provider_Reg_Second_Activity activity;

        public ChangeDialogClickListener(Service_Provider_Reg_Second_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only the dialog closes. The email fields keep their text, so the user edits instead
            // of retyping.
            activity.alertDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses the entry animation set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

}
