/*
 * Shows the About screen. onCreate picks one of three portrait layouts by screen diagonal and then
 * asks loadAboutContent to fetch the text. With a network connection, a loading dialog is shown
 * and FetchAboutTask posts to ApiUrls.aboutUsUrl in the background; onPostExecute closes that
 * dialog and fills contentText from the JSON reply. It shows a bottom message dialog on failure
 * instead. Without a connection, a no-internet dialog is shown at once, and its buttons are wired
 * to listener classes that receive the activity. reloadAboutContent lets those listeners start the
 * load again.
 */
package com.synerio.app.synerio.about_application;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.about.listeners.AboutActionClickListener;
import app.about.listeners.AboutCancelClickListener;
import app.about.listeners.AboutConfirmClickListener;
import app.about.listeners.AboutExitClickListener;
import app.config.ApiUrls;
import app.ui.dialog.LoadingDialog;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

import org.json.JSONObject;

/**
 * About application screen.
 * Fetches description content from server and displays it in a styled layout.
 */
public class About_Activity extends AppCompatActivity {
    /**
     * Replaced by a new task on each load attempt made with a connection; an AsyncTask can run
     * only once.
     */
    public FetchAboutTask aboutTask;
    /**
     * Shown before each fetch and dismissed at the start of onPostExecute, whatever the result.
     */
    public LoadingDialog loadingHelper;
    /**
     * contentText receives the about_us text from a successful reply.
     */
    public TextView contentText, headerTitle;
    public fontview backButton;
    public ScreenMetrics screenHelper;


    /**
     * Views and the typeface are set up before loadAboutContent, because onPostExecute writes to
     * contentText.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        screenHelper = new ScreenMetrics(About_Activity.this);
        double diagonalInches = screenHelper.getScreenDiagonal(About_Activity.this);
        // Diagonal in inches picks the layout: 7.0 gets the large layout and 10.1 the xlarge one.
        // Exactly 9.0 meets neither tablet test and falls to the phone layout.
        if (diagonalInches >= 6.5 && diagonalInches < 9.0) {//for tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.about_activity_large);
        } else if (diagonalInches > 9.0) {//for tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.about_activity_xlarge);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.about_activity);//for phone.
        }


        AnimationUtils.loadAnimation(this, R.anim.pulse);
        loadingHelper = new LoadingDialog(About_Activity.this);
        LinearLayout viewPager = (LinearLayout) findViewById(R.id.pager);
        contentText = (TextView) findViewById(R.id.title_txt);
        headerTitle = (TextView) findViewById(R.id.header_title);
        backButton = (fontview) findViewById(R.id.back_img);
        Typeface sub_cat_face = Typeface.createFromAsset(About_Activity.this
                .getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(sub_cat_face, Typeface.BOLD);
        //Loading About US Content..
        backButton.setOnClickListener(new AboutActionClickListener(this));
        loadAboutContent();

    }

    /**
     * --> Loading About US Content From Sever..
     */
    public final void loadAboutContent() {
        //Here check for network connection also...
        if (NetworkUtils.isNetworkAvailable(About_Activity.this)) {
            loadingHelper.show();
            // The body is empty; the request is a POST with no parameters.
            aboutTask = new FetchAboutTask(ApiUrls.aboutUsUrl, "");
            aboutTask.execute();
        } else {
            // alert for no network available in device..
            LayoutInflater inflater = LayoutInflater.from(About_Activity.this);
            Dialog dialog = new Dialog(About_Activity.this,
                    android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            // The dialog fills the screen from the bottom, and dimAmount 0.75 darkens the activity
            // behind it.
            PopupHelper.setupWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM).windowAnimations = R.anim.slide_up;
            WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
            wlmp.dimAmount = 0.75f;
            PopupHelper.prepareWindow(dialog, 2, 1);
            TextView snackView = (TextView) PopupHelper.inflateContent(inflater, R.layout.no_internet_connection, null, dialog, R.id.got_it);
            TextView tryagainText = (TextView) dialog.findViewById(R.id.cancel);
            TextView titleText = (TextView) dialog.findViewById(R.id.title);
            titleText.setText(getResources().getString(R.string.no_internet_connection));
            // Both listeners get the dialog so they can close it; the cancel button's listener is
            // the retry path through reloadAboutContent.
            snackView.setOnClickListener(new AboutExitClickListener(About_Activity.this, dialog));
            tryagainText.setOnClickListener(new AboutCancelClickListener(About_Activity.this, dialog));
            // show throws BadTokenException when the activity's window is gone, for example while
            // it is finishing; that case is ignored on purpose, and other errors are only printed.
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
        // Applies the closing animation pair whenever the screen is paused.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Static entry point for listener classes that hold only the activity.
     */
    public static void reloadAboutContent(About_Activity activity) {
        activity.loadAboutContent();
    }

    /**
     * Same bottom dialog as the no-internet case but with one button. msg is shown as the title
     * and also passed to the confirm listener.
     */
    public static void showMessageDialog(About_Activity activity, String msg) {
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
        snackView.setOnClickListener(new AboutConfirmClickListener(activity, msg, dialog));
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so onPostExecute can use the activity's loadingHelper and contentText.
     * doInBackground runs off the main thread; onPostExecute runs on it.
     */
    public class FetchAboutTask extends AsyncTask<Void, Void, String> {
        public String url;
        public String postData;

        public FetchAboutTask(String url, String pData) {

            this.url = url;
            this.postData = pData;
        }

        /**
         * Returns the raw response text, or null when building the client or sending throws.
         */
        public String doInBackground(Void... contentValues) {
            String result = null;
            String wifiInput = this.postData;
            try {

                JsonPostClient jParser = new JsonPostClient(url, wifiInput);

                // Marks the body as form-encoded; with an empty body no fields are sent.
                jParser.headerName = "content-type";

                jParser.headerValue = "application/x-www-form-urlencoded";

                try {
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
            // Dismissed first, so the spinner closes on every path, including errors.
            loadingHelper.dialog.dismiss();
            // a failed request yields no result
            if (result == null || result.contains("DOCTYPE")) {
                About_Activity.showMessageDialog(About_Activity.this, getResources().getString(R.string.something_went));
            } else {
                try {
                    JSONObject objj = new JSONObject(result);
                    // getString throws when a key is missing; the empty catch below then leaves
                    // the text unchanged and shows no message.
                    if (objj.getString("success").equals("1")) {
                        String about = objj.getString("about_us");
                        contentText.setText(about);
                    } else {
                        About_Activity.showMessageDialog(About_Activity.this, "Failed");
                    }
                } catch (Exception e) {

                }

            }
        }
    }


}
