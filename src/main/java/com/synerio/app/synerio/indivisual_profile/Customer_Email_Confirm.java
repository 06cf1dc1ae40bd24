/*
 * Lets a user confirm an email address. onCreate picks a layout by screen diagonal, hands the back
 * and submit views to listener objects, and shows a tutorial once on phone-sized screens.
 * EmailCheckTask posts a form-encoded body off the main thread. Its onPostExecute dismisses the
 * loading dialog and routes the reply to navigateNext, showEmailSentDialog,
 * showEmailRegisteredDialog or showMessageDialog. The static dialog helpers take the activity as a
 * parameter and store the dialog they build, and its view, in the public fields dialog and
 * dialogView.
 */
package com.synerio.app.synerio.indivisual_profile;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.DemoScreenPrefs;
import app.profile.listeners.EmailDialogDismissListener;
import app.profile.listeners.EmailDialogCloseListener;
import app.profile.listeners.EmailDialogCancelListener;
import app.profile.listeners.EmailCloseListener;
import app.profile.listeners.OpenEmailProviderListener;
import app.profile.listeners.EmailConfirmClickListener;
import app.profile.listeners.EmailConfirmClickListener2;
import app.profile.listeners.EmailConfirmSubmitListener;
import app.dialog.prefs.TutorialDialogs;
import app.metrics.ScreenMetrics;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.consumer.Consumer_Details_Activity;
import com.synerio.app.synerio.share_services.Activity_Share_Services;

import org.json.JSONArray;
import org.json.JSONObject;

public class Customer_Email_Confirm extends AppCompatActivity {

    public String email, loginMode, userId, userEmail, accountType, pendingStatus, pendingEmailA, pendingEmailB;
    public GcmSettingPrefs userSession;
    public EditText customerEmailField, companyEmailField;
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public LinearLayout submitButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public LoadingDialog loadingHelper;
    public View dialogView;

    public EmailCheckTask emailCheckTask;
    /**
     * Holds the last dialog built by showEmailSentDialog or showEmailRegisteredDialog; each call
     * replaces it, so only the newest one is reachable through this field.
     */
    public AlertDialog dialog;

    public ScreenMetrics screenSizeHelper;
    public TutorialDialogs tutorialHelper;

    public TextView headerTitle;
    public fontview backButton;

    public DemoScreenPrefs tutorialPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Page Animation
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        screenSizeHelper = new ScreenMetrics(this);
        // The diagonal picks the layout: 6.5 up to but not including 9.0 uses the large layout,
        // 9.0 and up the xlarge one, and anything below 6.5 the default. Every branch locks the
        // screen to portrait.
        double screenSize = ScreenMetrics.getScreenDiagonal(this);

        if (screenSize >= 6.5 && screenSize < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.cunsumer_email_confirm_large);
        } else if (screenSize >= 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.cunsumer_email_confirm_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.cunsumer_email_confirm);
        }


        prefs = PreferenceManager.getDefaultSharedPreferences(Customer_Email_Confirm.this);
        // One editor is kept for the activity's lifetime; EmailCheckTask writes the looked-up user
        // through it.
        prefsEditor = prefs.edit();

        userSession = new GcmSettingPrefs(Customer_Email_Confirm.this);

        loadingHelper = new LoadingDialog(this);

        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);


        // The font is loaded from assets by file name; Typeface.createFromAsset throws if that
        // asset is missing, which would end onCreate.
        Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

        headerTitle.setTypeface(font, Typeface.BOLD);

        backButton.setOnClickListener(new EmailConfirmClickListener(this));


        submitButton = (LinearLayout) findViewById(R.id.submit_txt);

        submitButton.setOnClickListener(new EmailConfirmSubmitListener(this));


        companyEmailField = (EditText) findViewById(R.id.company_email_edt);
        customerEmailField = (EditText) findViewById(R.id.customer_email_edt);

        screenSizeHelper = new ScreenMetrics(Customer_Email_Confirm.this);

        double screenSize2 = ScreenMetrics.getScreenDiagonal(Customer_Email_Confirm.this);

        tutorialPrefs = new DemoScreenPrefs(Customer_Email_Confirm.this);
        // The tutorial flag is stored as the string "true"; a missing key reads as "" and so
        // counts as not yet shown.
        String tutorialCheck = tutorialPrefs.prefs.getString("cunsumer_email_tutorial", "");

        // The tutorial is only shown once, and only on phone-sized screens
        if (!tutorialCheck.equals("true")
                && !(screenSize2 >= 6.5 && screenSize2 < 9) && !(screenSize2 >= 9)) {

            // For example, a 5.5 diagonal fails both larger ranges, so with no flag the tutorial
            // runs, while a 7.0 diagonal never gets it.
            tutorialHelper = new TutorialDialogs(Customer_Email_Confirm.this);
            tutorialHelper.showTutorial("cunsumer_email_screen");

        }

    }

    /**
     * Posts requestBody to requestUrl as form-encoded data and hands the raw reply to
     * onPostExecute on the main thread.
     */
    public class EmailCheckTask extends AsyncTask<Void, Void, String> {

        public String requestUrl, requestBody;

        public EmailCheckTask(String url, String body) {
            this.requestUrl = url;
            this.requestBody = body;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Stays null when building the client or sending fails, because both failures are
            // caught and only logged.
            String response = null;

            try {
                JsonPostClient client = new JsonPostClient(requestUrl, requestBody);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The loading dialog is dismissed before any branch, so it closes on success and on
            // error alike.
            loadingHelper.dialog.dismiss();

            try {

                // A reply containing DOCTYPE is treated as an HTML page rather than JSON. A null
                // reply throws here and falls to the catch below, which shows the same message.
                if (response.contains("DOCTYPE")) {

                    String explain = getResources().getString(R.string.something_went);
                    showMessageDialog(Customer_Email_Confirm.this, explain);


                } else {

                    JSONObject jsonObject = new JSONObject(response);
                    String jsonString = jsonObject.toString();
                    // success is read as a string, so only the text "1" counts as success. A
                    // missing success or message key throws and ends in the catch.
                    String test = jsonObject.getString("success");
                    String message = jsonObject.getString("message");

                    if (test.equals("1")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("user_detail");

                        // Each entry overwrites the three fields, so with several entries the last
                        // one wins. With an empty array the fields keep their earlier values,
                        // which are null if never set, and accountType.equals then throws into the
                        // catch.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject idObject = jsonArray.getJSONObject(i);

                            userId = idObject.getString("user_id");
                            accountType = idObject.getString("account_type");
                            userEmail = idObject.getString("user_email");

                        }

                        prefsEditor.putString("to_id", userId);
                        prefsEditor.putString("to_user_email", userEmail);
                        // commit writes synchronously, so to_id and to_user_email are stored
                        // before the next screen starts.
                        prefsEditor.commit();

                        // An "old" account moves straight on; any other value gets the email-sent
                        // dialog.
                        if (accountType.equals("old")) {

                            navigateNext(Customer_Email_Confirm.this);

                        } else {
                            showEmailSentDialog(Customer_Email_Confirm.this);

                        }

                    } else {
                        // Any success value other than "1" is taken to mean the email is already
                        // registered.
                        showEmailRegisteredDialog(Customer_Email_Confirm.this);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                String explain = getResources().getString(R.string.something_went);
                showMessageDialog(Customer_Email_Confirm.this, explain);
            }

        }
    }

    /**
     * Chooses the next screen from accountType: "old" goes to Activity_Share_Services and anything
     * else goes to Consumer_Details_Activity. EmailCheckTask calls it only for "old". A null
     * accountType throws.
     */
    public static void navigateNext(Customer_Email_Confirm navigateTest) {

        Intent intent;

        if (navigateTest.accountType.equals("old")) {

            intent = new Intent(navigateTest, Activity_Share_Services.class);
        } else {

            intent = new Intent(navigateTest, Consumer_Details_Activity.class);
        }


        navigateTest.startActivity(intent);
        // finish removes this screen from the back stack, so Back from the next screen does not
        // return here.
        navigateTest.finish();

    }

    /**
     * Builds and shows the email-sent dialog and stores it in the activity's dialog and dialogView
     * fields. The email text and the got-it text get listener objects that receive the activity.
     */
    public static void showEmailSentDialog(Customer_Email_Confirm context) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();

        context.screenSizeHelper = new ScreenMetrics(context);
        double screenSize = ScreenMetrics.getScreenDiagonal(context);

        // This test is strictly greater than 6.5, so a diagonal of exactly 6.5 gets the default
        // layout here, although onCreate gives it the large layout.
        if (screenSize > 6.5 && screenSize < 9.0) {
            context.dialogView = inflater.inflate(R.layout.registration_success_message_large, null);
        } else if (screenSize >= 9.0) {
            context.dialogView = inflater.inflate(R.layout.registration_success_message_xlarge, null);
        } else {
            context.dialogView = inflater.inflate(R.layout.registration_success_message, null);
        }

        dialogBuilder.setView(context.dialogView);

        context.dialog = dialogBuilder.create();
        // Tapping outside cancels the dialog; the animation style is set on the window attributes
        // before show.
        context.dialog.setCanceledOnTouchOutside(true);
        context.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


        Typeface font = Typeface.createFromAsset(context.getAssets(), "QTDoghausLight Regular.ttf");

        TextView gotItText = (TextView) context.dialogView.findViewById(R.id.got_it);
        TextView emailText = (TextView) context.dialogView.findViewById(R.id.email_txt);
        // Shows the activity's email field as it stands; a null value displays as empty text.
        emailText.setText(context.email);
        emailText.setOnClickListener(new OpenEmailProviderListener(context));
        TextView emailTitleText = (TextView) context.dialogView.findViewById(R.id.title);

        emailTitleText.setTypeface(font, Typeface.BOLD);

        gotItText.setOnClickListener(new EmailConfirmClickListener2(context));
        context.dialog.show();

    }

    /**
     * Builds the dialog shown when the lookup does not report success. It follows the same size
     * rules and field storage as showEmailSentDialog, uses fixed message texts, and replaces the
     * cancel label with the OK string.
     */
    public static void showEmailRegisteredDialog(Customer_Email_Confirm context) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();

        context.screenSizeHelper = new ScreenMetrics(context);
        double screenSize = ScreenMetrics.getScreenDiagonal(context);

        if (screenSize > 6.5 && screenSize < 9.0) {
            context.dialogView = inflater.inflate(R.layout.social_email_regitered_popup_large, null);
        } else if (screenSize >= 9.0) {
            context.dialogView = inflater.inflate(R.layout.social_email_regitered_popup_xlarge, null);
        } else {
            context.dialogView = inflater.inflate(R.layout.social_email_regitered_popup, null);
        }
        dialogBuilder.setView(context.dialogView);

        context.dialog = dialogBuilder.create();
        context.dialog.setCanceledOnTouchOutside(true);
        context.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Typeface font = Typeface.createFromAsset(context.getAssets(), "QTDoghausLight Regular.ttf");

        LinearLayout loginRelative = (LinearLayout) context.dialogView.findViewById(R.id.login_layout);
        // INVISIBLE hides the login row but keeps its space, so the other rows stay where the
        // layout places them.
        loginRelative.setVisibility(View.INVISIBLE);

        LinearLayout changeRelative = (LinearLayout) context.dialogView.findViewById(R.id.change_layout);
        LinearLayout cancelRelative = (LinearLayout) context.dialogView.findViewById(R.id.cancel_layout);
        TextView messageText = (TextView) context.dialogView.findViewById(R.id.message_id);
        TextView continueText = (TextView) context.dialogView.findViewById(R.id.continue_text);

        TextView cancelText = (TextView) context.dialogView.findViewById(R.id.cancel_txt);
        String str = context.getResources().getString(R.string.OK);
        cancelText.setText(str);

        // These two texts are written in code, so they do not come from string resources the way
        // the OK label does.
        String registred_as = "Email id already registered as a \nService Provider";
        messageText.setText(registred_as);
        String string = "Try a Customer's Email id or\ncreate a new one.";
        continueText.setText(string);

        TextView emailTitleText = (TextView) context.dialogView.findViewById(R.id.title);

        emailTitleText.setTypeface(font, Typeface.BOLD);

        loginRelative.setOnClickListener(new EmailDialogCloseListener(context));
        changeRelative.setOnClickListener(new EmailDialogCancelListener(context));
        cancelRelative.setOnClickListener(new EmailCloseListener(context));
        context.dialog.show();

    }

    /**
     * Shows message in a full-screen translucent dialog placed at the bottom, with the background
     * dimmed to 75 percent. The got-it text gets a listener that is given the activity, the
     * message and the dialog.
     */
    public static void showMessageDialog(final Customer_Email_Confirm context, String message) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Android requires requestWindowFeature to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View snackbarView = inflater.inflate(R.layout.snakbar_bottom, null);
        dialog.setContentView(snackbarView);
        TextView gotItButt = (TextView) dialog.findViewById(R.id.got_it);
        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        titleTxt.setText(message);
        gotItButt.setOnClickListener(new EmailDialogDismissListener(context, message, dialog));

        // BadTokenException is ignored; it covers a show attempted when the activity's window is
        // no longer valid, for example after the activity has finished. Other failures are only
        // logged.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Sets the transition played while this screen is being left.
        super.onPause();
        //Pause animation
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
