/*
 * Lets a user change their password. onCreate picks a layout by screen diagonal, reads the stored
 * userEmail and attaches listener objects, each given the activity itself, to the back button, the
 * back area and the submit area. PasswordChangeTask posts a form-encoded body off the main thread
 * through JsonPostClient. Back on the main thread it dismisses loadingHelper's dialog and reports
 * the outcome with showSnackbar. The task depends on onCreate having run first, because
 * onPostExecute dismisses loadingHelper's dialog with no null check.
 */
package com.synerio.app.synerio.profile.edit_profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.ui.listeners.ChangePasswordBackListener;
import app.ui.listeners.ChangePasswordDialogDismissListener;
import app.ui.listeners.ChangePasswordDialogListener;
import app.ui.listeners.ChangePasswordSubmitListener;
import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

public class Change_Password_Activity extends AppCompatActivity {

    public LinearLayout backLayout, submitLayout;
    public fontview backButton;
    public EditText oldPasswordField, newPasswordField, confirmPasswordField;
    public String oldPassword, newPassword, confirmPassword;
    public String lastError;
    // Put before the first field of each request body.
    public String paramPrefix = "";
    public GcmSettingPrefs sessionManager;
    public ScreenMetrics screenSizeHelper;
    /**
     * Created in onCreate and dismissed by PasswordChangeTask.onPostExecute, so a task must not
     * complete before onCreate has run.
     */
    public LoadingDialog loadingHelper;
    public PasswordChangeTask passwordTask;
    public String userEmail;
    public TextView headerTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenSizeHelper = new ScreenMetrics(Change_Password_Activity.this);
        // The diagonal picks the layout: 7.0 falls in [6.5, 9) and gets the large layout, 9.0 or
        // more gets the xlarge one, and 6.4 gets the default; every branch requests portrait
        // orientation.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(Change_Password_Activity.this);
       /* Adapt UI to screen size  */
        if (screenDiagonal >= 6.5 && screenDiagonal < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.change_password_activity_large);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDiagonal >= 9) {
                setContentView(R.layout.change_password_activity_xlarge);
            } else {
                setContentView(R.layout.change_password_activity);
            }
        }

        sessionManager = new GcmSettingPrefs(Change_Password_Activity.this);
        loadingHelper = new LoadingDialog(Change_Password_Activity.this);

        SharedPreferences sharedPreferences = sessionManager.prefs;
        // Falls back to an empty string when no userEmail was stored, so the field is not null
        // after onCreate.
        userEmail = sharedPreferences.getString("userEmail", "");

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        // Loaded from the app assets on each onCreate; createFromAsset throws if the asset is
        // missing, which stops onCreate before any listener is attached.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(myTypeface, Typeface.BOLD);
        backButton.setOnClickListener(new ChangePasswordDialogListener(Change_Password_Activity.this));

        backLayout = (LinearLayout) findViewById(R.id.change_pass_back);
        backLayout.setOnClickListener(new ChangePasswordBackListener(this));
        oldPasswordField = (EditText) findViewById(R.id.old_password);
        newPasswordField = (EditText) findViewById(R.id.new_password);
        confirmPasswordField = (EditText) findViewById(R.id.confirm_password);
        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
        submitLayout.setOnClickListener(new ChangePasswordSubmitListener(this));

    }

    /**
     * Shows result in a full-screen translucent dialog anchored at the bottom that slides up, dims
     * what lies behind it by 0.75 and closes on an outside touch. The got_it view's listener
     * receives the parent, the text and the dialog.
     */
    public static void showSnackbar(final Change_Password_Activity parent, String result) {
        LayoutInflater inflater = LayoutInflater.from(parent);
        final Dialog mydialog = new Dialog(parent, android.R.style.Theme_Translucent_NoTitleBar);
        mydialog.setCanceledOnTouchOutside(true);
        PopupHelper.setupWindow(mydialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM).windowAnimations = R.anim.slide_up;
        WindowManager.LayoutParams layoutParams = mydialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.75f;
        PopupHelper.prepareWindow(mydialog, 2, 1);
        // inflateContent yields the got_it view, cast to TextView; the title lookup that follows
        // goes through the dialog, so the content has to be attached by this point.
        TextView dialog_undo = (TextView) PopupHelper.inflateContent(inflater, R.layout.snakbar_bottom, null, mydialog, R.id.got_it);
        TextView textView = (TextView) mydialog.findViewById(R.id.title);
        textView.setText(result);
        dialog_undo.setOnClickListener(new ChangePasswordDialogDismissListener(parent, result, mydialog));
        // BadTokenException is thrown when the activity window is no longer valid, for example
        // when the activity ended before the task returned; it is dropped so no dialog appears,
        // while any other exception is only logged.
        try {
            mydialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each task is tied to one activity instance and uses its
     * loadingHelper; AsyncTask allows execute only once per instance, so each request needs a new
     * task.
     */
    public class PasswordChangeTask extends AsyncTask<Void, Void, Object> {
        public String url;
        public String postData;

        public PasswordChangeTask(String url, String postData) {
            this.url = url;
            this.postData = postData;
        }

        @Override
        public Object doInBackground(Void... v) {
            try {
                JsonPostClient g = new JsonPostClient(url, postData);
                g.headerName = "content-type";
                g.headerValue = "application/x-www-form-urlencoded";
                try {
                    Object res = g.send();
                    return res;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            // The cast assumes send returned a String or null.
            String converted = (String) result;
            super.onPostExecute(converted);
            loadingHelper.dialog.dismiss();/*Dismiss progress dialog*/


            try {
                // A null or unparsable response, or one without "success", goes to the catch
                // below, which shows the generic failure text.
                JSONObject jObject = new JSONObject(converted);
                jObject.toString();
                // getString coerces numbers to text, so {"success":1} matches just as
                // {"success":"1"} does; any other value, such as "0", shows the failure text.
                String success = jObject.getString("success");
                if (success.equals("1")) {
                    showSnackbar(Change_Password_Activity.this, "Password changed successfully!");
                } else {
                    showSnackbar(Change_Password_Activity.this, "Something went wrong!");
                }

            } catch (Exception e) {
                showSnackbar(Change_Password_Activity.this, "Something went wrong!");
            }
        }
    }

    /**
     * Precondition: act must have a focused view, because getCurrentFocus() returns null when
     * nothing has focus and its window token is read directly.
     */
    public static void hideKeyboard(Activity act) {

        InputMethodManager inputManager = (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the reverse of the transition pair set in onCreate, so leaving the screen mirrors
        // how it opened.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }
}
