/*
 * Final sign-up step, where a single email is entered for a service provider or a customer. The
 * "registartion_type" extra chooses which, and it also sets the header and the user_type code "1"
 * or "0". The submit listener calls validateAndSubmit, which checks the network and the email,
 * builds a form-encoded body and starts RegThirdPostTask. The task passes a usable reply to
 * handleRegistrationResponse. On success that method rewrites gcmPrefs for the new user while
 * keeping the stored IMEI, then showSuccessDialog routes by the returned userType. State passes
 * between these steps through the public fields email, userTypeCode, requestBody, userType and
 * userEmail.
 */
package com.synerio.app.synerio.profile.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.metrics.ScreenMetrics;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.ui.dialog.LoadingDialog;
import app.dialog.prefs.TutorialDialogs;
import app.registration.listeners.ThirdRegistrationBackListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

import org.json.JSONObject;

import app.helper.PopupHelper;

public class Service_Provider_Registration_Third_Activity extends AppCompatActivity {
    public EditText customerEmailEdt;
    public TextView headerTitle;
    public LinearLayout submitLayout;
    public RelativeLayout loginRegLayout;
    public RegThirdPostTask postTask;
    public String registrationType;
    public String email, emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public AlertDialog successDialog;
    public View successView;
    public fontview backImg;
    public GcmSettingPrefs gcmPrefs;
    public String userType, userEmail, userTypeCode, requestBody;
    public LoadingDialog loadingDialog;
    public TutorialDialogs tutorialDialogs;
    public DemoScreenPrefs demoPrefs ;
    public ImageView informationImage;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // All three branches load the same layout, so here the diagonal does not change the
        // screen. Unlike the other steps, no orientation is requested.
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        if (screenDiagonal >= 6.5 && screenDiagonal < 9) {
            // 7" tablet
            setContentView(R.layout.service_provider_reg_third_activity);
        } else {
            if (screenDiagonal >= 9) {
                // 10" tablet
                setContentView(R.layout.service_provider_reg_third_activity);
            } else {
                setContentView(R.layout.service_provider_reg_third_activity);
            }
        }
        gcmPrefs = new GcmSettingPrefs(Service_Provider_Registration_Third_Activity.this);
        loadingDialog = new LoadingDialog(Service_Provider_Registration_Third_Activity.this);
        // The extra must be present. The check below calls equals on it, and a missing extra makes
        // onCreate throw.
        registrationType = getIntent().getStringExtra("registartion_type");
        demoPrefs = new DemoScreenPrefs(this);
        // An absent key yields "", so the tutorial shows on first use and keeps showing until this
        // preference holds exactly "true".
        String tutorialStatus = demoPrefs.prefs.getString("sp_reg_third_act_tutorial", "");
        if (!tutorialStatus.equals("true")) {
            tutorialDialogs = new TutorialDialogs(Service_Provider_Registration_Third_Activity.this);
            tutorialDialogs.showTutorial("sp_reg_third_act");
        }
        customerEmailEdt = (EditText) findViewById(R.id.customer_email_edt_third);
        headerTitle =(TextView) findViewById(R.id.header_title);
        backImg = (fontview) findViewById(R.id.back_img);
        backImg.setOnClickListener(new ThirdBackClickListener(Service_Provider_Registration_Third_Activity.this));
        // Any value other than "service_provider" is treated as a customer and gets code "0".
        if(registrationType.equals("service_provider"))
        {
            headerTitle.setText(getResources().getString(R.string.service_provider_registration));
            userTypeCode = "1";
        }
        else
        {
            userTypeCode = "0";
            headerTitle.setText(getResources().getString(R.string.customer_registration));
        }
        submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
        loginRegLayout = (RelativeLayout) findViewById(R.id.login_reg_layout);
        submitLayout.setOnClickListener(new ThirdSubmitClickListener(Service_Provider_Registration_Third_Activity.this));
        // The login row and the info image share the same listener type, so both lead to the same
        // action.
        loginRegLayout.setOnClickListener(new ThirdRegistrationBackListener(Service_Provider_Registration_Third_Activity.this));
        informationImage = (ImageView) findViewById(R.id.information_layout);
        informationImage.setOnClickListener(new ThirdRegistrationBackListener(Service_Provider_Registration_Third_Activity.this));
}
/**
 * One POST per instance, the same scheme as the second step. validateAndSubmit creates a fresh
 * task for each valid submit.
 */
public class RegThirdPostTask extends AsyncTask<Void,Void,String>
{
    public String url, body;

    @Override
    public String doInBackground(Void... params) {
        String jsonResult = null;
        try {
            JsonPostClient postClient = new JsonPostClient(url, body);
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
        // Dismissed before the reply is examined, so the loading dialog closes whatever the
        // outcome.
        loadingDialog.dialog.dismiss();
        try {
            // A null result is treated like an error page, so the toast is shown.
            if (result == null || result.contains("DOCTYPE"))
                Toast.makeText(Service_Provider_Registration_Third_Activity.this, getResources().getString(R.string.something_went),
                        Toast.LENGTH_SHORT).show();
            else
                handleRegistrationResponse(Service_Provider_Registration_Third_Activity.this, result);
        }
        catch (Exception e){

        }

    }
    public RegThirdPostTask(String postUrl, String reqBody){
        this.url = postUrl;
        this.body =  reqBody;
    }
}

    /**
     * With no network the method returns silently and shows nothing. Errors appear on the email
     * field, and the request starts only for a non-empty address that matches emailPattern.
     */
    public static void validateAndSubmit(Service_Provider_Registration_Third_Activity activity)
    {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.email = activity.customerEmailEdt.getText().toString();
            activity.email = activity.email.trim();
            if (activity.email.equals("")) {
                activity.customerEmailEdt.setError("Please input Email id");
            } else if (!activity.email.matches(activity.emailPattern)) {
                activity.customerEmailEdt.setError("Invalid Email id");
            } else {
                String gcmId = activity.gcmPrefs.prefs.getString("gcm_id", "");
                String imeiId = activity.gcmPrefs.prefs.getString("imei_id", "");

                // buildParams receives the loading dialog together with the first key. The task's
                // onPostExecute later dismisses loadingDialog.dialog.
                StringBuilder builder = PopupHelper.buildParams(activity.loadingDialog, "user_email=");
                // The email is URL-encoded before it is appended.
                builder.append(Uri.encode(activity.email));
                // The body begins user_email=<encoded>&user_type=1 for a service provider, or 0
                // for a customer, followed by &device_id=.
                builder.append("&user_type=");
                builder.append(activity.userTypeCode);
                builder.append("&device_id=");
                // PopupHelper appends the device id, device type and IMEI. appendParam returns the
                // finished body string that is stored in requestBody.
                PopupHelper.appendPref(activity.gcmPrefs.prefs, "gcm_id", "", builder, "&device_type=");
                activity.requestBody = PopupHelper.appendParam(builder, "0", "&imei=", imeiId);
                // activity.new is needed because RegThirdPostTask is an inner class bound to an
                // activity instance. A repeated click while a post is running starts another task.
                activity.postTask = activity.new RegThirdPostTask(ApiUrls.signupUrl,activity.requestBody);
                activity.postTask.execute();
            }
        }
    }


    /**
     * Parses the sign-up reply. On success "1" it resets gcmPrefs and shows the success dialog.
     * Otherwise it toasts the server message. A missing key or bad JSON is caught and nothing is
     * shown.
     */
    public static void handleRegistrationResponse(Service_Provider_Registration_Third_Activity activity, String result) {
        try {
            JSONObject regDataObject = new JSONObject(result);
            String dataValue = regDataObject.toString();
            String success = regDataObject.getString("success");
            if (success.equals("1"))
            {
                // The IMEI is read before clearAll and written back afterwards, so it survives the
                // reset while the other keys are replaced.
                String imeiId = activity.gcmPrefs.prefs.getString("imei_id", "");
                activity.gcmPrefs.clearAll();
                // These reads come after clearAll. If a key is missing, the store stays cleared
                // and only the IMEI is not restored.
                String message = regDataObject.getString("message");
                String userId = regDataObject.getString("user_id");
                // Kept on the activity because the success dialog's button routes on userType
                // after this method returns.
                activity.userType = regDataObject.getString("userType");
                activity.userEmail = regDataObject.getString("userEmail");
                activity.gcmPrefs.editor.putString("imei_id", imeiId);
                activity.gcmPrefs.editor.commit();
                activity.gcmPrefs.editor.putString("user_id", userId);
                activity.gcmPrefs.editor.commit();
                activity.gcmPrefs.editor.putString("userType", activity.userType);
                activity.gcmPrefs.editor.commit();
                activity.gcmPrefs.editor.putString("userEmail", activity.userEmail);
                activity.gcmPrefs.editor.commit();
                activity.showSuccessDialog();
            }
            else
            {
                Toast.makeText(activity, regDataObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){

        }
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Builds the success dialog, showing the entered email, plus a got_it button that leaves this
     * step. The layout is chosen by diagonal, with a strict lower bound: exactly 6.5 gets the
     * phone layout here, though onCreate's check uses >= 6.5.
     */
    public final void showSuccessDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(Service_Provider_Registration_Third_Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        if (screenDiagonal > 6.5 && screenDiagonal < 9) {
            successView = inflater.inflate(R.layout.registration_success_message_large, null);
        } else if (screenDiagonal >= 9) {
            successView = inflater.inflate(R.layout.registration_success_message_xlarge, null);
        } else {
            successView = inflater.inflate(R.layout.registration_success_message, null);
        }
        builder.setView(successView);
        successDialog = builder.create();
        successDialog.setCanceledOnTouchOutside(true);
        successDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface typeface = Typeface.createFromAsset(Service_Provider_Registration_Third_Activity.this.getAssets(),
                "QTDoghausLight Regular.ttf");
        // The got_it TextView acts as the dialog's confirm button.
        TextView messageTextView = (TextView) successView.findViewById(R.id.got_it);
        TextView email = (TextView) successView.findViewById(R.id.email_txt);
        email.setText(this.email);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Substring checks on the whole address, in order, so the first provider name
                // found picks that provider's sign-in page. Any other address opens a web search
                // page.
                if (Service_Provider_Registration_Third_Activity.this.email.contains("gmail")) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://accounts.google.com/"));
                } else if (Service_Provider_Registration_Third_Activity.this.email.contains("yahoo")) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://login.yahoo.com/"));
                } else if (Service_Provider_Registration_Third_Activity.this.email.contains("rediff")) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://mail.rediff.com/cgi-bin/login.cgi"));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.co.in/?gws_rd=ssl"));
                }
                Service_Provider_Registration_Third_Activity.this.startActivity(intent);
            }
        });

        TextView title = (TextView) successView.findViewById(R.id.title);
        title.setTypeface(typeface, Typeface.BOLD);
        messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                // userType comes from the reply. "1" opens the registration screen with fromfirst
                // and fromprono and finishes this step. Any other value opens profile editing and
                // leaves this step on the back stack.
                if (userType.equals("1"))
                {
                    Intent intent = new Intent(Service_Provider_Registration_Third_Activity.this,
                            Service_Provider_Registration_Activity.class);
                    intent.putExtra("fromsecond", "fromfirst");
                    intent.putExtra("frompro", "fromprono");
                    startActivity(intent);
                    finish();
                }
                else
                {
                    startActivity(new Intent(Service_Provider_Registration_Third_Activity.this,
                            Edit_Profile_Activity.class));
                }
            }
        });
        // Each call replaces successDialog, so the got_it handler dismisses the dialog from the
        // latest call.
        successDialog.show();
    }
    /** Back button: acts like the back key. */
    public static class ThirdBackClickListener implements View.OnClickListener {
        public final Service_Provider_Registration_Third_Activity activity;

        public ThirdBackClickListener(Service_Provider_Registration_Third_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }

    /** Submit button: checks the email and sends the sign-up. */
    public static class ThirdSubmitClickListener implements View.OnClickListener {
        public final Service_Provider_Registration_Third_Activity activity;

        public ThirdSubmitClickListener(Service_Provider_Registration_Third_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Each click reruns validation from the current field text, so an edited email is
            // rechecked.
            validateAndSubmit(activity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses the entry animation set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }


}
