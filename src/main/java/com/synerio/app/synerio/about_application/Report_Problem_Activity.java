/*
 * Lets the user type a problem report, posts it to the report endpoint and shows the outcome in a
 * bottom dialog. onCreate picks a layout by screen size, reads the stored user id and gives the
 * info icon, submit button and back button listener objects that receive this activity.
 * submitReport either starts a ReportTask, whose form body joins userId and reportDesc, or shows a
 * no-connection dialog. The task sends the request off the main thread, then closes the loading
 * dialog and hands a success or failure message to showSnackbar.
 */
package com.synerio.app.synerio.about_application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.config.ApiUrls;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.metrics.ScreenMetrics;
import app.about.listeners.ReportProblemDismissListener;
import app.about.listeners.ReportProblemExitClickListener;
import app.about.listeners.ReportProblemCancelClickListener;
import app.about.listeners.ReportProblemSendClickListener;
import app.about.listeners.ReportProblemSubmitClickListener;
import app.about.listeners.ReportProblemActionClickListener;
import app.about.listeners.ReportProblemConfirmClickListener;
import app.http.JsonPostClient;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

public class Report_Problem_Activity extends AppCompatActivity {
    public fontview backButton;
    public TextView headerTitle;
    public ImageView informationIcon;
    public EditText reportEditText;
    public LinearLayout submitButton;
    /**
     * Holds the most recent task; an AsyncTask can execute only once, so each submit builds a new
     * one and replaces this.
     */
    public ReportTask reportTask;
    /**
     * reportDesc is only read in this class, so it must hold the report text before submitReport
     * runs; requestBody keeps the last body built there.
     */
    public String reportDesc, userId, requestBody;
    public LoadingDialog progressHelper;
    public GcmSettingPrefs preferences;
    public ScreenMetrics screenHelper;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenHelper = new ScreenMetrics(Report_Problem_Activity.this);
        double screenSizeInInches = ScreenMetrics.getScreenDiagonal(Report_Problem_Activity.this);
        int contentViewId;
        // Portrait is requested in every branch; only the layout varies. For example, a diagonal
        // of 7.0 gets the large layout, 9.0 gets xlarge and 5.5 gets the default one.
        if (screenSizeInInches >= 6.5 && screenSizeInInches < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            contentViewId = R.layout.report_problem_large;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (screenSizeInInches >= 9) {
                contentViewId = R.layout.report_problem_xlarge;
            } else {
                contentViewId = R.layout.report_problem;
            }
        }
        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(contentViewId);
            /* Animation */
        Animation animPulse = AnimationUtils.loadAnimation(this, R.anim.pulse);
		preferences = new GcmSettingPrefs(Report_Problem_Activity.this);
        progressHelper = new LoadingDialog(Report_Problem_Activity.this);
        // With no stored id the default is empty, so the body would carry "user_id=" with no
        // value.
        userId = preferences.sharedPreferences.getString("user_id", "");
        submitButton = (LinearLayout) findViewById(R.id.submit_txt);
		informationIcon = (ImageView) findViewById(R.id.information_layout);
		reportEditText = (EditText) findViewById(R.id.report_edt);
		informationIcon.setOnClickListener(new ReportProblemSendClickListener(this));
		submitButton.setOnClickListener(new ReportProblemSubmitClickListener(this));
        /* header */
        // set font-style
        headerTitle    = (TextView) findViewById(R.id.header_title);
        backButton     = (fontview) findViewById(R.id.back_img);
        String tc      = "QTDoghausLight Regular.ttf";
        // Loaded by asset file name; createFromAsset throws if that file is absent from the
        // assets.
        Typeface font1 = Typeface.createFromAsset(getAssets(), tc);
        headerTitle.setTypeface(font1, Typeface.BOLD);
        backButton.setOnClickListener(new ReportProblemActionClickListener(this));
	}

    /**
     * Static, so all state comes through the passed activity, which must be the live instance
     * whose views, preferences and progressHelper onCreate set up.
     */
    public static void submitReport(Report_Problem_Activity activity) {
        /* if (internet connection) */
        if (NetworkUtils.isConnected(activity)) {
            // Shown before the task starts; ReportTask.onPostExecute dismisses it whatever the
            // result.
            activity.progressHelper.show();
            StringBuilder requestBodyTemp = new StringBuilder();
            // For userId "42" and reportDesc "App crashes" this yields "user_id=42&report_desc=App
            // crashes"; a null reportDesc would be appended as the text "null".
            requestBodyTemp.append(/* Prefix: */"user_id=").append(/* Value: */activity.userId)
            .append(/* Prefix: */"&report_desc=").append(/* Value: */activity.reportDesc);
            activity.requestBody = requestBodyTemp.toString();
            // ReportTask is an inner class, so it must be created through an activity instance; it
            // then uses that activity's progressHelper and resources when the response arrives.
            activity.reportTask = activity.new ReportTask(ApiUrls.reportProblemUrl, activity.requestBody);
            /* Send request */
            activity.reportTask.execute();
        /* Internet is not connected */
        } else {
            LayoutInflater menuInflater = LayoutInflater.from(activity);
            Dialog exitDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            exitDialog.setCanceledOnTouchOutside(true);
            // Full-size window anchored at the bottom so the inflated layout sits at the bottom
            // over a dimmed screen.
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            exitDialog.getWindow().setGravity(Gravity.BOTTOM);
            exitDialog.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
            /* Background dim */
            exitDialog.getWindow().getAttributes().dimAmount = 0.75f;
            /* Dim behind the dialog, no title bar */
            exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Window features must be requested before content is set, so this call has to stay
            // ahead of setContentView or Android throws.
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(menuInflater.inflate(R.layout.no_internet_connection, null));
            TextView gotItText   = (TextView) exitDialog.findViewById(R.id.got_it);
            TextView cancelText  = (TextView) exitDialog.findViewById(R.id.cancel);
            TextView titleText   = (TextView) exitDialog.findViewById(R.id.title);
            titleText.setText(activity.getResources().getString(R.string.no_internet_connection));
            // Both buttons' listeners receive the activity and this dialog.
            gotItText.setOnClickListener(new ReportProblemExitClickListener(activity, exitDialog));
            cancelText.setOnClickListener(new ReportProblemCancelClickListener(activity, exitDialog));
            /* Show dialog */
            try { exitDialog.show(); } catch (WindowManager.BadTokenException e) {
                /* Window no longer valid; nothing to show */
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the given message in the same bottom-dialog style; ReportTask.onPostExecute calls it
     * with either the submitted message or the generic error.
     */
    public static void showSnackbar(Report_Problem_Activity activity, String connectionErrorTitle) {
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
        // The confirm listener also receives the message text along with the dialog.
        gotItText.setOnClickListener(new ReportProblemConfirmClickListener(activity, connectionErrorTitle, exitDialog));
        // Runs however the dialog closes, including a touch outside, since
        // canceled-on-touch-outside is on.
        exitDialog.setOnDismissListener(new ReportProblemDismissListener(activity));
        /* Show dialog */
        try { exitDialog.show(); } catch (WindowManager.BadTokenException e) {
            /* Window no longer valid; nothing to show */
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a focused view: if getCurrentFocus returns null, reading its window token throws a
     * NullPointerException.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the animation pair for the transition as this activity leaves the foreground, the
        // reverse of the pair used in onCreate.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

	/**
	 * This class is to post user problem-report to specified-url
	 */
	public class ReportTask extends AsyncTask<Void, Void, String> {
		/**
		 * Fixed at construction and read by doInBackground on the worker thread.
		 */
		public String url, body;

		/**
		 * @param targetUrl : url where to post
		 * @param postBody  : urlencoded string of key-value pairs to be posted
         */
		public ReportTask(String targetUrl, String postBody) {
			this.url = targetUrl;
			this.body = postBody;
		}

		@Override
		public String doInBackground(Void... params) {
			String response = null;
			try {
				JsonPostClient jsonClient = new JsonPostClient(this.url,
						this.body);
				// Marks the body as form data so the key=value&key=value string is read as fields.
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
			// onPostExecute runs on the main thread, so the loading dialog from the outer activity
			// can be closed here before any message dialog appears.
			progressHelper.dialog.dismiss();
            try {
                JSONObject data          = new JSONObject(result);
                // org.json's getString turns a numeric 1 into "1", so either form counts as
                // success. A missing key, a null result or a non-JSON result throws and is caught,
                // and the error dialog is shown.
                if (data.getString("success").equals("1")) {
                    showSnackbar(Report_Problem_Activity.this,
                    getResources().getString(R.string.report_problem_submit));
                } else {
                    showSnackbar(Report_Problem_Activity.this,
                    getResources().getString(R.string.something_went));
                }
            } catch (Exception ex) {
                showSnackbar(Report_Problem_Activity.this,
                getResources().getString(R.string.something_went));
            }
		}
	}
}
