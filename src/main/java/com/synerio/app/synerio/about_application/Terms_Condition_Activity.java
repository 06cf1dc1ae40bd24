/*
 * Fetches the terms and conditions text from the server and shows it, reporting failures in a
 * bottom dialog. onCreate picks a layout by screen size, styles the header, wires the back button
 * and then calls loadTerms. loadTerms either starts a TermsTask posting an empty body or, without
 * a connection, shows a no-connection dialog whose buttons get this activity; reloadTerms is a
 * static way to run it again. The task sends the request off the main thread, then closes the
 * loading dialog and either fills termsText or shows an error message.
 */
package com.synerio.app.synerio.about_application;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.config.ApiUrls;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.about.listeners.TermsActionClickListener;
import app.about.listeners.TermsConfirmClickListener;
import app.about.listeners.TermsExitClickListener;
import app.about.listeners.TermsCancelClickListener;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

public class Terms_Condition_Activity extends AppCompatActivity {
    public TextView headerTitle, termsText;
    public fontview backButton;
    public TermsTask termsTask;
    public LoadingDialog progressHelper;
    public ScreenMetrics screenHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenHelper = new ScreenMetrics(Terms_Condition_Activity.this);
        double screenSizeInInches = ScreenMetrics.getScreenDiagonal(Terms_Condition_Activity.this);
        int contentViewId;
        // Portrait is requested in every branch. Because the xlarge test below is strictly greater
        // than 9.0, a diagonal of exactly 9.0 fails both tests and gets the default layout; 7.0
        // gets large and 10.1 gets xlarge.
        if (screenSizeInInches >= 6.5 && screenSizeInInches < 9.0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            contentViewId = R.layout.terms_condition_activity_large;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenSizeInInches > 9.0) {
                contentViewId = R.layout.terms_condition_activity_xlarge;
            } else {
                contentViewId = R.layout.terms_condition_activity;
            }
        }
        // Must precede the findViewById calls, which would otherwise return null.
        setContentView(contentViewId);
            /* Animation */
        Animation animPulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
        progressHelper = new LoadingDialog(Terms_Condition_Activity.this);
        /* View IDs */
        termsText = (TextView) findViewById(R.id.terms_txt);
        /* header */
        // set font-style
        headerTitle    = (TextView) findViewById(R.id.header_title);
        backButton     = (fontview) findViewById(R.id.back_img);
        String tc      = "QTDoghausLight Regular.ttf";
        Typeface font1 = Typeface.createFromAsset(getAssets(), tc);
        headerTitle.setTypeface(font1, Typeface.BOLD);
        backButton.setOnClickListener(new TermsActionClickListener(this));
        // Called last because it needs progressHelper, and the task's result needs termsText, both
        // set above.
        loadTerms();
    }

    /**
     * Each call builds a new TermsTask, since an AsyncTask runs only once; repeated calls replace
     * termsTask while earlier tasks still finish and update the view.
     */
    public final void loadTerms() {
        /* if (internet connection) */
        if (NetworkUtils.isConnected(Terms_Condition_Activity.this)) {
            progressHelper.show();
            // The request carries no fields; it is still sent as a form-encoded POST.
            String body  = "";
            termsTask = new TermsTask(ApiUrls.termsConditionUrl, body);
            termsTask.execute();
        /* Internet is not connected */
        } else {
            LayoutInflater menuInflater = LayoutInflater.from(Terms_Condition_Activity.this);
            Dialog exitDialog = new Dialog(Terms_Condition_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            exitDialog.setCanceledOnTouchOutside(true);
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            exitDialog.getWindow().setGravity(Gravity.BOTTOM);
            exitDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            /* Background dim */
            exitDialog.getWindow().getAttributes().dimAmount = 0.75f;
            /* Dim behind the dialog, no title bar */
            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Must come before setContentView, or Android throws when the feature is requested.
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(menuInflater.inflate(R.layout.no_internet_connection, null));
            TextView gotItText   = (TextView) exitDialog.findViewById(R.id.got_it);
            TextView cancelText  = (TextView) exitDialog.findViewById(R.id.cancel);
            TextView titleText   = (TextView) exitDialog.findViewById(R.id.title);
            titleText.setText(getResources().getString(R.string.no_internet_connection));
            // Both buttons' listeners receive this activity and the dialog.
            gotItText.setOnClickListener(new TermsExitClickListener(this, exitDialog));
            cancelText.setOnClickListener(new TermsCancelClickListener(this, exitDialog));
            /* Show dialog */
            try { exitDialog.show(); } catch (WindowManager.BadTokenException e) {
                /* Window no longer valid; nothing to show */
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static entry point that reruns the fetch on the given activity, showing the loading dialog
     * again if online.
     */
    public static void reloadTerms(Terms_Condition_Activity targetActivity) {
        targetActivity.loadTerms();
    }

    /**
     * Same bottom-dialog style as the no-connection dialog, with the given message as title; no
     * dismiss listener is set, so closing it by an outside touch runs no extra code.
     */
    public static void showSnackbar(Terms_Condition_Activity activity, String connectionErrorTitle) {
        LayoutInflater menuInflater = LayoutInflater.from(activity);
        Dialog exitDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        exitDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        /* Background dim */
        exitDialog.getWindow().getAttributes().dimAmount = 0.75f;
        /* Dim behind the dialog, no title bar */
        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(menuInflater.inflate(R.layout.snakbar_bottom, null));
        TextView gotItText = (TextView) exitDialog.findViewById(R.id.got_it);
        TextView titleText = (TextView) exitDialog.findViewById(R.id.title);
        titleText.setText(connectionErrorTitle);
        // The confirm listener receives the message text as well as the dialog.
        gotItText.setOnClickListener(new TermsConfirmClickListener(activity, connectionErrorTitle, exitDialog));
        /* Show dialog */
        try { exitDialog.show(); } catch (WindowManager.BadTokenException e) {
            /* Window no longer valid; nothing to show */
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the animations for leaving, the reverse of the pair set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

    /**
     * This class is to fetch the terms and conditions from specified-url
     */
    public class TermsTask extends AsyncTask<Void, Void, String> {
        /**
         * Fixed at construction and read by doInBackground on the worker thread.
         */
        public String url, body;

        /**
         * @param targetUrl : url where to post
         * @param postBody  : urlencoded string of key-value pairs to be posted
         */
        public TermsTask(String targetUrl, String postBody) {
            this.url = targetUrl;
            this.body = postBody;
        }

        @Override
        public String doInBackground(Void... params) {
            String response = null;
            try {
                JsonPostClient jsonClient = new JsonPostClient(this.url,
                        this.body);
                jsonClient.headerName = "content-type";
                jsonClient.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = jsonClient.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the outer activity's loading dialog can be closed before
            // the view is updated.
            progressHelper.dialog.dismiss();
            // Catches a failed request (null) and an HTML page, which contains a DOCTYPE
            // declaration, before any JSON parsing.
            if (result == null || result.contains("DOCTYPE")) {
                showSnackbar(Terms_Condition_Activity.this,
                getResources().getString(R.string.something_went));
            } else {
                try {
                    JSONObject data          = new JSONObject(result);
                    String terms;
                    // getString also turns a numeric 1 into "1", so either form counts as success.
                    if (data.getString("success").equals("1")) {
                        // If this key or "success" is missing, or the text is not JSON, getString
                        // or the parser throws; the empty catch then shows no message and leaves
                        // termsText as it was.
                        terms          = data.getString("terms&conditions");
                        termsText.setText(terms);
                    } else {
                        showSnackbar(Terms_Condition_Activity.this,
                        getResources().getString(R.string.something_went));
                    }
                } catch (Exception ex) {
                }
            }
        }
    }
}
