/*
 * Lets a user request a password reset by email. onCreate chooses a layout by screen diagonal and
 * attaches listener objects to the back button, the submit area, the forget layout and the
 * background image. ResetPasswordTask posts a form-encoded body off the main thread with
 * JsonPostClient, then on the main thread dismisses loadingHelper's dialog and reads the "success"
 * field. A value of "1" opens the OK dialog from showSuccessDialog, and any other value opens the
 * bottom snackbar from showErrorSnackbar. Both helpers are static and take the activity as parent.
 */
package com.synerio.app.synerio.profile.edit_profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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

import app.sps.prefs.GcmSettingPrefs;
import app.metrics.ScreenMetrics;
import app.ui.dialog.LoadingDialog;
import app.ui.listeners.ForgotPasswordBackListener;
import app.ui.listeners.ForgotPasswordDialogDismissListener;
import app.ui.listeners.ForgotPasswordDialogListener;
import app.ui.listeners.ForgotPasswordDismissListener;
import app.ui.listeners.ForgotPasswordDismissOnlyListener;
import app.ui.listeners.ForgotPasswordNavigateListener;
import app.ui.listeners.ForgotPasswordSubmitListener;
import app.helper.PopupHelper;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

public class Forgot_Passworg_Activity extends AppCompatActivity {

    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public LinearLayout forgetLayout, submitLayout;
    public EditText emailField;
    public String pendingEmail;
    public String lastMessage;
    // Put before the first field of each request body.
    public String paramPrefix = "";
    public ScreenMetrics screenSizeHelper;
    /**
     * Created in onCreate; ResetPasswordTask.onPostExecute dismisses its dialog without a check,
     * so a task must not finish before onCreate has run.
     */
    public LoadingDialog loadingHelper;
    public View dialogView;
    public ResetPasswordTask resetTask;
    public ImageView forgotBackground;
    public TextView headerTitle;
    public fontview backButton;
    public AlertDialog exitDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenSizeHelper = new ScreenMetrics(Forgot_Passworg_Activity.this);
        // A diagonal from 6.5 up to under 9 gets the large layout, 9 or more gets the xlarge one,
        // and anything smaller gets the default; portrait is requested in every branch.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(Forgot_Passworg_Activity.this);

       /* Adapt UI to screen size */
        if (screenDiagonal >= 6.5 && screenDiagonal < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.forgot_password_activity_large);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenDiagonal >= 9) {
                setContentView(R.layout.forgot_password_activity_xlarge);
            } else {
                setContentView(R.layout.forgot_password_activity);
            }
        }

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(myTypeface, Typeface.BOLD);
        backButton.setOnClickListener(new ForgotPasswordDialogListener(Forgot_Passworg_Activity.this));

        new GcmSettingPrefs(Forgot_Passworg_Activity.this);
        loadingHelper = new LoadingDialog(Forgot_Passworg_Activity.this);
        emailField = (EditText) findViewById(R.id.emailid_edt);

        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
        forgetLayout = (LinearLayout) findViewById(R.id.forget_layout);
        forgotBackground = (ImageView) findViewById(R.id.forgot_bg);
        submitLayout.setOnClickListener(new ForgotPasswordSubmitListener(Forgot_Passworg_Activity.this));
        forgetLayout.setOnClickListener(new ForgotPasswordBackListener(Forgot_Passworg_Activity.this));
        forgotBackground.setOnClickListener(new ForgotPasswordNavigateListener(Forgot_Passworg_Activity.this));
    }

    /**
     * Builds and shows an AlertDialog from the exit_from_sps layouts with the no_layout container
     * hidden, result as its message and an OK label on yes_txt. The inflated view and the dialog
     * are written to parent.dialogView and parent.exitDialog, replacing those of any earlier call,
     * and parent.screenSizeHelper is recreated too.
     */
    public static void showSuccessDialog(final Forgot_Passworg_Activity parent, String result) {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent);
        LayoutInflater inflater = parent.getLayoutInflater();
        parent.screenSizeHelper = new ScreenMetrics(parent);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(parent);
       /* Adapt UI to screen size*/
        if (screenDiagonal > 6.5 && screenDiagonal < 9 || screenDiagonal >= 9) {
            parent.dialogView = inflater.inflate(R.layout.exit_from_sps_large, null);
        } else {
            parent.dialogView = inflater.inflate(R.layout.exit_from_sps, null);
        }
        dialogBuilder.setView(parent.dialogView);

        parent.exitDialog = dialogBuilder.create();
        parent.exitDialog.setCanceledOnTouchOutside(true);
        // getWindow() is available because create() has already run; the animation comes from the
        // DialogAnimation style.
        parent.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface myTypeface = Typeface.createFromAsset(parent.getAssets(), "QTDoghausLight Regular.ttf");
        LinearLayout noLaout = (LinearLayout) parent.dialogView.findViewById(R.id.no_layout);
        noLaout.setVisibility(View.GONE);
        TextView exitTxt = (TextView) parent.dialogView.findViewById(R.id.exit_text);
        TextView yesTxt = (TextView) parent.dialogView.findViewById(R.id.yes_txt);
        TextView noTxt = (TextView) parent.dialogView.findViewById(R.id.no_txt);
        // The OK string resource padded with one space on each side.
        yesTxt.setText(PopupHelper.builder(" ").append(parent.getResources().getString(R.string.OK)).append(" ").toString());
        TextView title = (TextView) parent.dialogView.findViewById(R.id.title);
        title.setTypeface(myTypeface, Typeface.BOLD);
        exitTxt.setText(result);
        yesTxt.setOnClickListener(new ForgotPasswordDismissListener(parent));
        noTxt.setOnClickListener(new ForgotPasswordDismissOnlyListener(parent));
        parent.exitDialog.show();
    }


    /**
     * Shows result in a full-screen translucent dialog anchored at the bottom that slides up, dims
     * the content behind it by 0.75 and closes on an outside touch; got_it's listener receives the
     * parent, the text and the dialog.
     */
    public static void showErrorSnackbar(final Forgot_Passworg_Activity parent, String result) {
        LayoutInflater inflater = LayoutInflater.from(parent);
        final Dialog mydialog = new Dialog(parent, android.R.style.Theme_Translucent_NoTitleBar);
        mydialog.setCanceledOnTouchOutside(true);
        PopupHelper.setupWindow(mydialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM).windowAnimations = R.anim.slide_up;
        WindowManager.LayoutParams layoutParams = mydialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.75f;
        PopupHelper.prepareWindow(mydialog, 2, 1);
        TextView dialog_undo = (TextView) PopupHelper.inflateContent(inflater, R.layout.snakbar_bottom, null, mydialog, R.id.got_it);
        TextView textView = (TextView) mydialog.findViewById(R.id.title);
        textView.setText(result);
        dialog_undo.setOnClickListener(new ForgotPasswordDialogDismissListener(parent, result, mydialog));
        // BadTokenException means the activity window is no longer valid, for example when the
        // activity ended before the task returned; it is dropped silently, and any other exception
        // is only logged.
        try {
            mydialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Inner class bound to one activity instance; AsyncTask allows execute only once per instance,
     * so each reset request needs a new task.
     */
    public class ResetPasswordTask extends AsyncTask<Void, Void, Object> {
        public String url;
        public String postData;

        public ResetPasswordTask(String url, String postData) {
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
            // Assumes send returned a String or null; for null, the JSONObject constructor below
            // throws and control lands in the catch.
            String converted = (String) result;
            super.onPostExecute(converted);
            loadingHelper.dialog.dismiss();/*Dismiss progress dialog*/
            try {
                JSONObject jObject = new JSONObject(converted);
                jObject.toString();

                // getString coerces numbers, so both "1" and 1 count as success; a missing key
                // throws and skips both dialogs.
                String success = jObject.getString("success");
                if (success.equals("1")) {
                    showSuccessDialog(Forgot_Passworg_Activity.this, "Password sent successfully");
                } else {
                    showErrorSnackbar(Forgot_Passworg_Activity.this, "Email ID does not exist !");
                }

            } catch (Exception e) {
                // A null, unparsable or key-less response is only logged: the loading dialog is
                // already gone, but the user sees no message.
                e.printStackTrace();

            }
        }
    }

    /**
     * Precondition: act must have a focused view, since getCurrentFocus() returns null when
     * nothing has focus and its window token is read directly.
     */
    public static void hideKeyboard(Activity act) {

        InputMethodManager inputManager = (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverse of the transition pair used in onCreate, so leaving mirrors opening.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }


}
