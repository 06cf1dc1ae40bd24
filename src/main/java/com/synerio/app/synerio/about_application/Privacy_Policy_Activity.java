/*
 * Shows the privacy policy with the same flow as the About screen. onCreate sets one fixed layout,
 * styles the header and calls loadPolicyContent. With a connection, a loading dialog is shown and
 * FetchPolicyTask posts to ApiUrls.privacyPolicyUrl; onPostExecute closes the dialog and puts the
 * privacy_policy text from the JSON reply into policyText. It shows a bottom message dialog on
 * failure. Without a connection, a no-internet dialog with exit and retry buttons appears instead.
 * reloadPolicyContent lets the listener classes start the load again.
 */
package com.synerio.app.synerio.about_application;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.about.listeners.PrivacyPolicyActionClickListener;
import app.about.listeners.PrivacyPolicyCancelClickListener;
import app.about.listeners.PrivacyPolicyConfirmClickListener;
import app.about.listeners.PrivacyPolicyExitClickListener;
import app.config.ApiUrls;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

/**
 * Displays the privacy policy page.
 * Loads policy text content from a server endpoint.
 */
public class Privacy_Policy_Activity extends AppCompatActivity {
    //Get Id from layout..
    public LoadingDialog loadingHelper;
    /**
     * policyText receives the privacy_policy text; headerTitle is styled once in onCreate.
     */
    public TextView policyText, headerTitle;
    public fontview backButton;
    /**
     * Replaced on each load attempt made with a connection, since an AsyncTask can run only once.
     */
    public FetchPolicyTask policyTask;


    /**
     * Unlike the About screen, one layout serves every screen size and no orientation is
     * requested.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        ScreenMetrics.getScreenDiagonal(Privacy_Policy_Activity.this);
        setContentView(R.layout.privacy_policy_activity);
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        loadingHelper = new LoadingDialog(Privacy_Policy_Activity.this);
        policyText = (TextView) findViewById(R.id.privacy_txt);
        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface sub_cat_face = Typeface.createFromAsset(Privacy_Policy_Activity.this
                .getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(sub_cat_face, Typeface.BOLD);
        backButton.setOnClickListener(new PrivacyPolicyActionClickListener(this));
        // Called last, once policyText exists for onPostExecute to fill.
        loadPolicyContent();

    }

    /**
     * --> Loading privacy policy content from server..
     */
    public final void loadPolicyContent() {
        //Here check for network connection also...
        if (NetworkUtils.isNetworkAvailable(Privacy_Policy_Activity.this)) {
            // The spinner is raised before the task starts and closed by its onPostExecute.
            loadingHelper.show();
            policyTask = new FetchPolicyTask(ApiUrls.privacyPolicyUrl, "");
            policyTask.execute();
        } else {
            // alert for no network available in device..
            LayoutInflater inflater = LayoutInflater.from(Privacy_Policy_Activity.this);
            Dialog dialog = new Dialog(Privacy_Policy_Activity.this,
                    android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            // Full-screen dialog anchored at the bottom with a slide-up animation; dimAmount 0.75
            // darkens the screen behind.
            PopupHelper.setupWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM).windowAnimations = R.anim.slide_up;
            WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.75f;
            PopupHelper.prepareWindow(dialog, 2, 1);
            TextView snackView = (TextView) PopupHelper.inflateContent(inflater, R.layout.no_internet_connection, null, dialog, R.id.got_it);
            TextView tryagainText = (TextView) dialog.findViewById(R.id.cancel);
            TextView titleText = (TextView) dialog.findViewById(R.id.title);
            titleText.setText(getResources().getString(R.string.no_internet_connection));
            // Each listener gets the dialog so it can close it; the cancel button's listener is
            // the retry path through reloadPolicyContent.
            snackView.setOnClickListener(new PrivacyPolicyExitClickListener(Privacy_Policy_Activity.this, dialog));
            tryagainText.setOnClickListener(new PrivacyPolicyCancelClickListener(Privacy_Policy_Activity.this, dialog));
            // A BadTokenException, thrown when the activity's window is no longer valid, is
            // ignored; other errors are printed.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the closing animation pair whenever the screen is paused.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Static entry point for listener classes that hold only the activity.
     */
    public static void reloadPolicyContent(Privacy_Policy_Activity activity) {
        activity.loadPolicyContent();
    }

    /**
     * One-button bottom dialog showing msg as its title; the confirm listener gets both msg and
     * the dialog.
     */
    public static void showMessageDialog(Privacy_Policy_Activity activity, String msg) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        PopupHelper.setupWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM).windowAnimations = R.anim.slide_up;
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.dimAmount = 0.75f;
        PopupHelper.prepareWindow(dialog, 2, 1);
        TextView snackView = (TextView) PopupHelper.inflateContent(inflater, R.layout.snakbar_bottom, null, dialog, R.id.got_it);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        titleText.setText(msg);
        snackView.setOnClickListener(new PrivacyPolicyConfirmClickListener(activity, msg, dialog));
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class with access to loadingHelper and policyText. Its work runs on a background
     * thread and its result is handled on the main thread.
     */
    public class FetchPolicyTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String postData;

        public FetchPolicyTask(String url, String pData) {

            this.url = url;
            this.postData = pData;
        }

        /**
         * Yields null when the client cannot be built or the send throws, so onPostExecute treats
         * it as a failure.
         */
        public String doInBackground(Void... contentValues) {
            String result = null;
            String wifiInput = this.postData;
            try {

                JsonPostClient jParser = new JsonPostClient(url, wifiInput);

                jParser.headerName = "content-type";

                jParser.headerValue = "application/x-www-form-urlencoded";

                try {
                    // Sent with a form-encoded content type and an empty body.
                    result = jParser.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Always dismissed first, so no path leaves the spinner showing.
            loadingHelper.dialog.dismiss();
            // a failed request yields no result
            if (result == null || result.contains("DOCTYPE")) {
                showMessageDialog(Privacy_Policy_Activity.this, getResources().getString(R.string.something_went));
            } else {
                try {
                    JSONObject objj = new JSONObject(result);
                    // Only the string "1" counts as success; any other value shows "Failed". A
                    // missing key throws into the empty catch and leaves policyText unchanged.
                    if (objj.getString("success").equals("1")) {
                        String about = objj.getString("privacy_policy");
                        policyText.setText(about);
                    } else {
                        showMessageDialog(Privacy_Policy_Activity.this, "Failed");
                    }
                } catch (Exception e) {

                }

            }
        }
    }


}
