/*
 * Runs the sign-in screen: it lays out the e-mail form, offers remembered e-mails as suggestions,
 * and wires the Facebook and Twitter buttons so that a social sign-in ends in a form-encoded POST
 * of the user's e-mail to the social login URL. Facebook results reach the callback registered at
 * the end of onCreate through onActivityResult, and Twitter results go to TwitterLoginCallback,
 * which opens the Twitter share-email screen. LoginTask stores the returned ids in GcmSettingPrefs
 * and calls navigateToHome. On failure it logs out of the provider and calls showRegisteredPopup,
 * which flips userType and can send the request again. Fields such as loginType, userType, email,
 * accountType and remoteUserType carry state between these steps, so each must be set before the
 * method that reads it runs.
 */
package com.synerio.app.synerio.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;


import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;
import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;
import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.AuthHandler;
import com.twitter.sdk.android.core.identity.AuthState;
import com.twitter.sdk.android.core.identity.ShareEmailActivity;
import com.twitter.sdk.android.core.identity.ShareEmailResultReceiver;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient;
import com.twitter.sdk.android.core.internal.scribe.EventNamespace;

import app.helper.PopupHelper;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.accounts.AccountCallbacks;
import app.ui.dialog.LoadingDialog;
import c.m.a.a.login.DialogDismissListener;
import c.m.a.a.login.EmptyCheckChangeListener;
import c.m.a.a.login.ForgotPasswordDialogListener;
import c.m.a.a.login.HideKeyboardTouchListener;
import c.m.a.a.login.LoginAccountCallback;
import c.m.a.a.login.LoginModeToggleListener;
import c.m.a.a.login.LoginReloadClickListener;
import c.m.a.a.login.LoginRememberCheckListener;
import c.m.a.a.login.LoginRequest;
import c.m.a.a.login.LoginRoleOneListener;
import c.m.a.a.login.LoginRoleThreeListener;
import c.m.a.a.login.LoginRoleTwoListener;
import c.m.a.a.login.LoginSubmitListener;
import c.m.a.a.login.LoginTermsCheckListener;
import c.m.a.a.login.LoginTermsDialogListener;
import c.m.a.a.login.OpenForgotPasswordListener;
import c.m.a.a.login.OpenProviderQueListener;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.database.RememberBean;
import app.database.RememberBeansDatabase;
import app.metrics.ScreenMetrics;
import app.dialog.prefs.TutorialDialogs;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class Login_Activity extends AppCompatActivity {

    /**
     * Its TwitterAuthClient holds the pending authorization that onActivityResult completes by
     * hand for request code 140.
     */
    public TwitterLoginButton twitterButton;
    /**
     * onCreate takes this button's LoginManager to route Facebook login results to a
     * FacebookLoginListener.
     */
    public LoginButton loginButton;
    /**
     * Must be a CallbackManagerImpl: onCreate checks this, and onActivityResult casts to it to
     * reach the callbacks map.
     */
    public CallbackManager callbackManager;

    // Re-posts itself every 100 ms and moves animation state 1 or 3 to 2
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // handler is created in onCreate, so this runnable must not be posted earlier. Nothing
            // in it ends the cycle, so it runs until its callbacks are removed from handler.
            handler.postDelayed(pollTask, 100);

            if (animState == 3 || animState == 1)
                animState = 2;

        }
    };

    /**
     * pollTask moves animState to 2 whenever it reads 1 or 3.
     */
    public int animState = 0, mode = 1;

    public TextView loginHeader, signUpHeader, googleLoginButton, newHereText, signUpText;
    public ViewGroup mainLayout;
    public LinearLayout submitText, signUpLayout, touchLayout, serviceProviderPopup;
    public AutoCompleteTextView emailField;
    public EditText passwordField;
    public GcmSettingPrefs preferences;

    public ImageView ivViewBG;
    public TextView tvForgotPassword;
    public CheckBox cbRememberMe;
    public fontview backButton;
    public TextView tvTwitterLogin, tvFacebookLogin;
    public TextView tvGoogleLogin;
    public Handler handler;
    public static RelativeLayout layout;


    public AccountCallbacks layoutHelper;

    public RegisterTask registerTask;
    /**
     * Read by onActivityResult and LoginTask: "1" selects the Facebook branch, and any other value
     * the Twitter branch. Also sent as login_type.
     */
    public String loginType;
    public String postData;
    public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public LoginTask loginTask;


    public LoadingDialog loadingHelper;
    public SharedPreferences prefs;
    /**
     * Loaded from the "to_id" preference in navigateAfterLogin; an empty string counts as no id.
     */
    public String toId;
    /**
     * Read when the registered popup's login button is pressed and sent as user_email, so it must
     * hold the address before then.
     */
    public String email;

    public AlertDialog alertDialog;

    public View dialogView;

    public String tag;
    public String userEmail;
    /**
     * Each RememberBean's name from this loader becomes an e-mail suggestion in onCreate.
     */
    public RememberBeansDatabase accountLoader = new RememberBeansDatabase(this);
    /**
     * Filled once in onCreate and used as the data of emailField's adapter, in the order
     * getBeans() returns.
     */
    public ArrayList<String> emailHistory = new ArrayList<String>();
    public int count = 0;
    public TutorialDialogs popupHelper;
    public String serverMessage;

    public String gcmId;
    /**
     * Role sent to the server as user_type; set to "0" by the service provider dialog and flipped
     * by showRegisteredPopup.
     */
    public String userType;
    /**
     * Role returned by the server, as opposed to userType, which is the role that was sent.
     */
    public String remoteUserType;

    /**
     * account_type from the LoginTask response; navigateToHome treats "old" as an existing account
     * and any other value as a new one.
     */
    public String accountType;
    public View questionView;
    public fontview questionFont;
    public CheckBox agreeTerms;
    public TextView termsOfUse;
    public DemoScreenPrefs loginPrefs;

    public Login_Activity() {
        new ArrayList<String>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // loginType is read without a null check, so it must be set before any result comes back.
        // "1" hands the result to Facebook, and every other value goes to the Twitter branch.
        if (loginType.equals("1")) {
            // Looks up the callback registered at the end of onCreate under the Facebook login
            // request code, and falls back to the SDK's static callbacks for other codes.
            CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) callbackManager).callbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            } else {
                CallbackManagerImpl.Callback staticCallback = CallbackManagerImpl.getStaticCallback(Integer.valueOf(requestCode));
                if (staticCallback != null) {
                    staticCallback.onActivityResult(resultCode, data);
                }
            }
        } else {
            // Request code 140 is compared with the pending AuthHandler below; other codes are
            // ignored on this branch.
            if (requestCode == 140) {

                TwitterAuthClient authClient = twitterButton.getTwitterAuthClient();

                // Only deliver the result while an authorization is in progress
                if (authClient.authState.authHandlerRef.get() != null) {

                    AuthHandler authHandler = authClient.authState.authHandlerRef.get();
                    boolean finished = true;

                    if (authHandler != null) {

                        if (authHandler.requestCode != requestCode) {
                            // From and To requestCodes do not match
                            finished = false;
                        } else {

                            Callback<TwitterSession> tmpCallback = authHandler.callback;
                            if (tmpCallback != null) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // A successful result carries token, secret, screen name and
                                    // user id in the extras "tk", "ts", "screen_name" and
                                    // "user_id"; a missing user id becomes 0.
                                    final String token = data.getStringExtra("tk");
                                    final String secret = data.getStringExtra("ts");
                                    final String screenName = data.getStringExtra("screen_name");
                                    final long userId = data.getLongExtra("user_id", 0);
                                    TwitterAuthToken authToken = new TwitterAuthToken(token, secret);
                                    TwitterSession session = new TwitterSession(authToken, userId,
                                            screenName);
                                    Result<TwitterSession> result = new Result<TwitterSession>(session, null);
                                    tmpCallback.success(result);
                                } else {
                                    // Result was failure
                                    TwitterException exception = (data != null && data
                                            .hasExtra("auth_error"))
                                            ? (TwitterAuthException) data
                                            .getSerializableExtra("auth_error")
                                            : new TwitterAuthException("Authorize failed.");
                                    // The failure carries the serialized "auth_error" extra when
                                    // present, otherwise a generic authorize-failed exception.
                                    tmpCallback.failure(exception);

                                }
                            }
                        }

                        // When the request codes differ the handler stays set, so the result
                        // matching its own code can still complete it.
                        if (finished) {
                            // Clear the pending authorization handler
                            authClient.authState.authHandlerRef.set(null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Compute the hash of each app signature
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.synerio.app.synerio",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String str = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        // The CallbackManagerImpl created here is replaced later in onCreate, before any callback
        // is registered.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = new CallbackManagerImpl();
        // Sets the enter animation for this screen; onPause sets the exit pair.
        overridePendingTransition(R.anim.activity_open_translate,
                R.anim.activity_close_scale);
        setContentView(R.layout.login_activity_new);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        preferences = new GcmSettingPrefs(this);
        loginPrefs = new DemoScreenPrefs(this);

        loadingHelper = new LoadingDialog(this);

        Typeface font = Typeface.createFromAsset(getAssets(),
                "QTDoghausLight Regular.ttf");

        loginHeader = (TextView) findViewById(R.id.login_header);
        signUpHeader = (TextView) findViewById(R.id.signup_header);
        loginHeader.setTypeface(font, Typeface.BOLD);
        signUpHeader.setTypeface(font, Typeface.BOLD);
        // Show the login screen tutorial unless it is marked as shown
        loginPrefs = new DemoScreenPrefs(Login_Activity.this);
        // The tutorial is skipped only when "login_screen" holds exactly "true"; a missing key
        // reads as "" and the tutorial shows.
        String snow_login_screen = loginPrefs.prefs.getString("login_screen", "");
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        if (snow_login_screen.equals("true")) {

        } else {

            // The two showing branches together cover every diagonal below 9.0 inches, so only 9.0
            // and above skip it: 7.0 shows through the first branch, 5.5 through the last, 10.0
            // shows nothing.
            if (screenInches >= 6.5 && screenInches < 9.0) {
                popupHelper = new TutorialDialogs(this);
                popupHelper.showTutorial("login_screen");
            } else if (screenInches >= 9.0) {

            } else {
                popupHelper = new TutorialDialogs(this);
                popupHelper.showTutorial("login_screen");
            }
        }


        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        signUpLayout = (LinearLayout) findViewById(R.id.sign_up_layout);
        LinearLayout login_layout = (LinearLayout) findViewById(R.id.login_layout);

        touchLayout = (LinearLayout) findViewById(R.id.linearLayout6);
        touchLayout.setOnTouchListener(new HideKeyboardTouchListener(this));
        ScrollView scrollBar = (ScrollView) findViewById(R.id.scroll_bar);
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        layout = (RelativeLayout) findViewById(R.id.layout);

        ivViewBG = (ImageView) findViewById(R.id.back_image);
        ivViewBG.setScaleType(ImageView.ScaleType.FIT_XY);
        Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.login_bg);
        ivViewBG.setImageBitmap(bMap);
        ViewGroup.LayoutParams layoutParams = layout
                .getLayoutParams();
        int layoutHeight = mainLayout.getHeight();

        int mainLayoutHeight = mainLayout.getHeight();


        // AccountCallbacks gets the main layout, the keyboard manager and the root RelativeLayout,
        // and its animator reports to a LoginAccountCallback bound to this activity.
        layoutHelper = new AccountCallbacks(mainLayout, inputMethodManager, layout,
                this);
        layoutHelper.animator.callback = new LoginAccountCallback(this);
        signUpLayout.setOnClickListener(new OpenProviderQueListener(this));

        submitText = (LinearLayout) findViewById(R.id.submit_txt);

        googleLoginButton = (TextView) findViewById(R.id.my_google_login_button);
        // tvGoogleLogin below finds the same view id and is hidden again. A GONE view takes no
        // clicks, so its LoginRoleTwoListener is not reachable from the screen.
        googleLoginButton.setVisibility(View.GONE);
        final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main_layout);

        emailField = (AutoCompleteTextView) findViewById(R.id.emailid_edt);
        passwordField = (EditText) findViewById(R.id.password_edt);
        TextView emailDot = (TextView) findViewById(R.id.emailid_dot);
        TextView emailLine = (TextView) findViewById(R.id.emailid_line);
        newHereText = (TextView) findViewById(R.id.newhere_txt);
        signUpText = (TextView) findViewById(R.id.sign_up);
        Typeface font_new = Typeface.createFromAsset(getAssets(),
                "QTDoghausLight Regular.ttf");
        newHereText.setTypeface(font_new, Typeface.BOLD);
        signUpText.setTypeface(font_new, Typeface.BOLD);

        twitterButton = (TwitterLoginButton) findViewById(R.id.twitter_login_button);
        tvTwitterLogin = (TextView) findViewById(R.id.my_twitter_login_button);
        tvFacebookLogin = (TextView) findViewById(R.id.my_facebook_login_button);
        tvGoogleLogin = (TextView) findViewById(R.id.my_google_login_button);
        tvGoogleLogin.setVisibility(View.GONE);
        tvForgotPassword = (TextView) findViewById(R.id.forget_password);
        backButton = findViewById(R.id.back_img);

        backButton.setOnClickListener(new LoginReloadClickListener(this));

        SignInButton signInButton = (SignInButton) findViewById(R.id.btn_sign_in);
        loginButton = (LoginButton) findViewById(R.id.fb_login_button);

        tvForgotPassword.setOnClickListener(new OpenForgotPasswordListener(this));

        twitterButton.setCallback(new TwitterLoginCallback());
        tvTwitterLogin.setOnClickListener(new LoginRoleThreeListener(this));
        tvFacebookLogin.setOnClickListener(new LoginRoleOneListener(this));
        tvGoogleLogin.setOnClickListener(new LoginRoleTwoListener(this));
        submitText.setOnClickListener(new LoginSubmitListener(this));
        handler = new Handler();
        cbRememberMe = (CheckBox) findViewById(R.id.remember_me_chkbox);
        // Checked before the listener is attached, so this initial state does not reach
        // LoginRememberCheckListener.
        cbRememberMe.setChecked(true);
        ((CheckBox) findViewById(R.id.remember_me_chkbox))
                .setOnCheckedChangeListener(new LoginRememberCheckListener(this));


        // Remembered accounts are loaded by a direct call on the UI thread. With none saved,
        // emailField gets no adapter and offers no suggestions.
        ArrayList<RememberBean> beans = ((ArrayList<RememberBean>) accountLoader.getBeans());

        if (beans.size() > 0) {
            int batchItems = beans.size();
            for (RememberBean bean : beans) {
                int rowId = bean.rowId;
                String email = bean.name;
                emailHistory.add(email);

            }

            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(Login_Activity.this, R.layout.dropdown, emailHistory);
            emailField.setAdapter(categoryAdapter);

        }

        loginButton.setReadPermissions(Arrays.asList("public_profile, email, user_birthday, user_friends"));

        // This second instance replaces the first. The login callback is registered into it at the
        // end of onCreate, and onActivityResult reads it.
        callbackManager = new CallbackManagerImpl();

        Task<InstanceIdResult> instanceId = FirebaseInstanceId.getInstance().getInstanceId();

        // The token arrives asynchronously on the main thread, so a login sent before this runs
        // finds no gcm_id saved. getResult throws if the task failed, and the catch only prints
        // the error.
        instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {

                try {
                    gcmId = ((InstanceIdResult) task.getResult()).getToken();
                    // Each putString has its own commit, so gcm_id is saved even if a later step
                    // throws.
                    preferences.editor.putString("gcm_id", gcmId);
                    preferences.editor.commit();
                    // imei_id is always written as the fixed value shown. sendLoginRequest later
                    // sends it as the imei parameter.
                    preferences.editor.putString("imei_id", "000000000000000");
                    preferences.editor.commit();
                    preferences.prefs.getString("gcm_id", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The button's LoginManager is wrapped so that results for the Facebook login request code
        // are handled by it and passed on to a FacebookLoginListener for this activity.
        LoginButton loginButton = this.loginButton;
        CallbackManager callbackManager = this.callbackManager;
        FacebookLoginListener callback = new FacebookLoginListener(this);

        LoginManager loginManager = loginButton.getLoginManager();

        // Cannot fail here, since callbackManager was just assigned a CallbackManagerImpl; the
        // check guards the cast below.
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, "
                    + "please use the provided Factory.");
        }

        // Taken from the SDK's Login offset. onActivityResult looks the callback up with the
        // request code of the returning result, so the two must match.
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        CallbackManagerImpl.Callback callback2 = (resultCode, data) ->
                loginManager.onActivityResult(resultCode, data, callback);

        Validate.notNull(callback2, "callback");
        ((CallbackManagerImpl) callbackManager).callbacks.put(Integer.valueOf(requestCode),
                callback2);


    }

    /**
     * Callers must make sure the activity has a focused view, because getCurrentFocus() is
     * dereferenced directly.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(INPUT_METHOD_SERVICE);

        inputManager
                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    public static void showServiceProviderDialog(final Login_Activity mLoginActivity) {
        LayoutInflater inflater = LayoutInflater.from(mLoginActivity);

        Dialog dialog = new Dialog(mLoginActivity,
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCanceledOnTouchOutside(true);
        // The returned window parameters get the slide_up animation, and the window behind is
        // dimmed at 0.75.
        WindowManager.LayoutParams wlp = PopupHelper.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        wlp.windowAnimations = R.anim.slide_up;
        dialog.getWindow().getAttributes().dimAmount = 0.75f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow();
        double screenInches = ScreenMetrics.getScreenDiagonal(mLoginActivity);

        // Above 6.5 and below 9.0 inches uses the large layout, 9.0 or more the xlarge one,
        // anything else the default. A diagonal of exactly 6.5 gets the default here, while the
        // tutorial check in onCreate uses >= 6.5.
        if (screenInches > 6.5 && screenInches < 9.0) {
            mLoginActivity.questionView = inflater.inflate(
                    R.layout.service_provider_que_dialog_large, null);
        } else if (screenInches >= 9.0) {
            mLoginActivity.questionView = inflater.inflate(
                    R.layout.service_provider_que_dialog_xlarge, null);
        } else {
            mLoginActivity.questionView = inflater.inflate(
                    R.layout.service_provider_que_dialog, null);
        }

        dialog.setContentView(mLoginActivity.questionView);

        RelativeLayout question_icon = (RelativeLayout) dialog
                .findViewById(R.id.question_icon);

        // Stored on the activity rather than in locals, so they stay reachable through the
        // activity handed to the listeners below. The popup starts invisible.
        mLoginActivity.serviceProviderPopup = (LinearLayout) dialog.findViewById(R.id.service_provider_popup);
        mLoginActivity.serviceProviderPopup.setVisibility(View.INVISIBLE);
        mLoginActivity.agreeTerms = (CheckBox) dialog.findViewById(R.id.agree_to_terms);
        mLoginActivity.termsOfUse = (TextView) dialog.findViewById(R.id.terms_of_use);
        mLoginActivity.questionFont = (fontview) dialog.findViewById(R.id.question_font);
        LinearLayout continueLayout = (LinearLayout) dialog.findViewById(R.id.submit_txt);

        mLoginActivity.termsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        continueLayout.setOnClickListener(new LoginTermsDialogListener(mLoginActivity, dialog));
        RadioButton rbBusiness = (RadioButton) dialog.findViewById(R.id.radio_button1);
        fontview cross = (fontview) dialog.findViewById(R.id.back_img);
        cross.setOnClickListener(new DialogDismissListener(mLoginActivity, dialog));

        RadioButton rbPerson = (RadioButton) dialog.findViewById(R.id.radio_button2);
        // The person option starts checked and userType starts at "0" to match, so it stays "0"
        // unless a listener changes it.
        rbPerson.setChecked(true);
        mLoginActivity.userType = "0";
        rbBusiness.setOnCheckedChangeListener(new LoginTermsCheckListener(mLoginActivity));
        rbPerson.setOnCheckedChangeListener(new EmptyCheckChangeListener(mLoginActivity));


        question_icon.setOnClickListener(new LoginModeToggleListener(mLoginActivity));

        // A BadTokenException, which the window manager raises when the activity's window is no
        // longer valid, is ignored without output; other failures are printed.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTwitterEmailDialog(final Login_Activity mLoginActivity, TwitterException exception, String twitterId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mLoginActivity);
        LayoutInflater inflater = mLoginActivity.getLayoutInflater();
        double screenInches = ScreenMetrics.getScreenDiagonal(mLoginActivity);

        // Same size rule as the service provider dialog: exactly 6.5 inches falls to the default
        // layout.
        if (screenInches > 6.5 && screenInches < 9.0) {
            mLoginActivity.dialogView  = inflater.inflate(R.layout.custome_dialog_twitter_large,
                    null);
        } else if (screenInches >= 9.0) {
            mLoginActivity.dialogView = inflater.inflate(R.layout.custome_dialog_twitter_xlarge,
                    null);
        } else {
            mLoginActivity.dialogView = inflater.inflate(R.layout.custome_dialog_twitter,
                    null);
        }
        // The new view and dialog replace any held in dialogView and alertDialog;
        // showRegisteredPopup uses the same two fields.
        dialogBuilder.setView(mLoginActivity.dialogView);
        mLoginActivity.alertDialog = dialogBuilder.create();
        mLoginActivity.alertDialog.setCanceledOnTouchOutside(true);
        mLoginActivity.alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView errorTxt = (TextView) mLoginActivity.dialogView.findViewById(R.id.error_txt);
        LinearLayout submitTxt = (LinearLayout) mLoginActivity.dialogView.findViewById(R.id.submit_txt);
        EditText emailEdt = (EditText) mLoginActivity.dialogView.findViewById(R.id.email_edt);
        EditText userName = (EditText) mLoginActivity.dialogView.findViewById(R.id.user_name);
        // Prefills the user name field with the Twitter user name passed in; the e-mail field
        // starts empty.
        userName.setText(twitterId);
        errorTxt.setText("Your Twitter account may not have access to email address or your account may not have an email address.\n\nSo please provide a working email address.");
        // The submit listener gets the activity and both fields and reads them when tapped.
        submitTxt.setOnClickListener(new ForgotPasswordDialogListener(mLoginActivity, emailEdt, userName));
        mLoginActivity.alertDialog.show();
    }


    public static void startShareEmail(final Login_Activity mLoginActivity, final String twitterId) {
        // Requires an active Twitter session. Its id is passed to ShareEmailActivity as
        // "session_id".
        Session session = (TwitterSession) com.twitter.sdk.android.Twitter.getSessionManager().getActiveSession();
        String authTokenString = ((TwitterAuthToken) session.authToken).token;
        Context context = TwitterCore.getInstance().getContext();
        TwitterAuthConfig config = TwitterCore.getInstance().getAuthConfig();
        TwitterCore.checkInitialized();

        AuthState receiver = TwitterAuthClient.AuthStateLazyHolder.INSTANCE;

        // Holds the activity and the Twitter user name. It is wrapped in the
        // ShareEmailResultReceiver below, so the share-email outcome comes back through it.
        LoginRequest requestObject = new LoginRequest(mLoginActivity, twitterId);

        DefaultScribeClient scribeClient = com.twitter.sdk.android.core.internal.TwitterCoreScribeClientHolder.getScribeClient();
        // The impression event is logged only when a scribe client exists.
        if (scribeClient != null) {
            scribeClient.scribe(new EventNamespace[]{
                    new EventNamespace("android", "shareemail", "", "", "", "impression")});
        }


        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the Twitter core context
        // rather than through this activity.
        Intent intent = new Intent(context, ShareEmailActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("session_id", session.id)
                .putExtra("result_receiver", new ShareEmailResultReceiver(requestObject));
        context.startActivity(intent);
    }


    /**
     * Sends the same kind of request as LoginTask, but its onPostExecute stores the full profile
     * and routes through navigateAfterLogin.
     */
    public class RegisterTask extends AsyncTask<Void, Void, Object> {

        String url;
        String body;

        public RegisterTask(String url, String body) {
            this.url = url;
            this.body = body;
        }

        /**
         * Sends the body as a form-encoded POST. Any exception is printed, and null is returned in
         * place of a response.
         */
        @Override
        public Object doInBackground(Void... params) {

            String result = null;
            try {
                JsonPostClient postRequest = new JsonPostClient(url, body);
                postRequest.headerName = "content-type";
                postRequest.headerValue = "application/x-www-form-urlencoded";
                try {
                    result = postRequest.send();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute((String) result);

            // Dismissed before parsing, so the dialog closes on success and on every failure path
            // below.
            loadingHelper.dialog.dismiss();

            // Any key missing from the response throws into the catch. That can happen after
            // clearAll has run and some keys were already written.
            try {
                String success, counter;

                // A null result makes this constructor throw, which lands in the catch and shows
                // the generic toast.
                JSONObject jsonObject = new JSONObject((String) result);
                success = jsonObject.getString("success");
                serverMessage = jsonObject.getString("message");
                if (success.equals("1")) {
                    // imei_id is read before clearAll and written back afterwards, so it survives
                    // the reset.
                    String imeiId = preferences.prefs.getString("imei_id", "");
                    preferences.clearAll();
                    // noti_count is written here from notify_counter, then overwritten below from
                    // counter.
                    counter = jsonObject.getString("notify_counter");
                    preferences.editor.putString("noti_count", counter);
                    preferences.editor.commit();
                    String userId = jsonObject.getString("user_id");
                    remoteUserType = jsonObject.getString("user_type");
                    userEmail = jsonObject.getString("user_email");
                    preferences.editor.putString("imei_id", imeiId);
                    preferences.editor.commit();
                    preferences.editor.putString("user_id", userId);
                    preferences.editor.commit();
                    preferences.editor.putString("userType", remoteUserType);
                    preferences.editor.commit();
                    preferences.editor.putString("userEmail", userEmail);
                    preferences.editor.commit();
                    preferences.editor.putString("timthumb", jsonObject.getString("thumbnail_image"));
                    preferences.editor.commit();
                    counter = jsonObject.getString("counter");
                    preferences.editor.putString("noti_count", counter);
                    preferences.editor.commit();


                    // loginType is written only for user types "1" and "0"; any other type writes
                    // no loginType.
                    if (jsonObject.getString("user_type").equals("1")) {
                        preferences.editor.putString("loginType", "1");
                        preferences.editor.commit();
                    } else if (jsonObject.getString("user_type").equals("0")) {
                        preferences.editor.putString("loginType", "0");
                        preferences.editor.commit();
                    }
                    navigateAfterLogin(Login_Activity.this, remoteUserType);
                } else {
                    Toast.makeText(Login_Activity.this, serverMessage, Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Login_Activity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }


    public static void navigateAfterLogin(Login_Activity mActivity, String userType) {
        ArrayList<String> timelineIds = new ArrayList<String>();
        ArrayList<String> timelineData = new ArrayList<String>();
        ArrayList<String> timelineIdsHolder = new ArrayList<>();
        // An empty to_id, including a missing key, counts as none in the routing below.
        mActivity.toId = mActivity.prefs.getString("to_id", "");
        // Scans the Pictures folder under external storage for entries whose name contains
        // "MyCameraApp". listFiles returns null when the folder is missing or unreadable, which is
        // treated as no match.
        File sd = Environment.getExternalStorageDirectory();
        String path = PopupHelper.appendParam(new StringBuilder(), sd, File.separator, "/Pictures");
        String dir1 = "xyz";
        File f = new File(path);

        File[] children = f.listFiles();
        if (children != null) {
            if (children.length > 0) {
                for (int k = 0; k < children.length; k++) {

                    String name = children[k].getName();
                    if (name.contains("MyCameraApp")) {
                        PopupHelper.showPopup(children[k], "");
                        // Only whether dir1 contains the marker matters; its starting value never
                        // does.
                        dir1 = "MyCameraApp";
                    }


                }
            }
        }

        // With a match, type "1" with no to_id opens Customer_Email_Confirm. Type "1" with a
        // to_id, or any other type, opens Create_Service_Provider_Ques_Activity.
        if (dir1.contains("MyCameraApp")) {
            if (userType.equals("1") && mActivity.toId.equals("")) {
                Intent intent = new Intent(mActivity,
                        Customer_Email_Confirm.class);
                mActivity.startActivity(intent);
            }else {
                Intent intent = new Intent(
                        mActivity,
                        Create_Service_Provider_Ques_Activity.class);
                mActivity.startActivity(intent);
            }
        } else {
            Intent intent;
            if (userType.equals("1")) {
                intent = new Intent(
                        mActivity,
                        Company_Profile_New.class);
            } else {
                intent = new Intent(
                        mActivity,
                        MainActivity_Company.class);
            }
            // TaskStackBuilder places the target's declared parent activities beneath it. This
            // method never finishes the login screen.
            TaskStackBuilder.create(mActivity).addNextIntentWithParentStack(intent).startActivities();
        }

    }

    public final void showRegisteredPopup(String str) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();
        double screenInches = ScreenMetrics.getScreenDiagonal(this);
        int dialogLayout;

        // Same size rule as the other dialogs: above 6.5 and below 9.0 large, 9.0 or more xlarge,
        // otherwise default.
        if (screenInches > 6.5 && screenInches < 9.0) {
            dialogLayout = R.layout.social_email_regitered_popup_large;
        } else if (screenInches >= 9.0) {
            dialogLayout = R.layout.social_email_regitered_popup_xlarge;
        } else {
            dialogLayout = R.layout.social_email_regitered_popup;
        }
        dialogView = inflater.inflate(dialogLayout, null);


        dialogBuilder.setView(dialogView);


        alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Typeface font = Typeface.createFromAsset(getAssets(),
                "QTDoghausLight Regular.ttf");

        LinearLayout loginLayout = (LinearLayout) dialogView.findViewById(R.id.login_layout);
        LinearLayout changeLayout = (LinearLayout) dialogView.findViewById(R.id.change_layout);
        LinearLayout cancelLayout = (LinearLayout) dialogView.findViewById(R.id.cancel_layout);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.message_id);
        TextView tvApproveBy = (TextView) dialogView.findViewById(R.id.continue_text);

        // Offers the other role. A str of "0" shows the service provider text and sets userType to
        // "1"; anything else shows the customer text and sets "0". For example, a LoginTask
        // failure with userType "0" ends here, and a retry sends user_type=1.
        if (str.equals("0")) {
            tvMsg.setText(getResources().getString(R.string.email_reg_as_sp));
            tvApproveBy.setText(getResources().getString(R.string.continue_as_a_sp));
            userType = "1";
        } else {
            tvMsg.setText(getResources().getString(R.string.email_reg_as_customer));
            tvApproveBy.setText(getResources().getString(R.string.continue_as_a_customer));
            userType = "0";
        }

        TextView title = (TextView) dialogView.findViewById(R.id.title);
        title.setTypeface(font, Typeface.BOLD);


        loginLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Sends the activity's email field as it is when tapped, together with the
                // userType chosen above.
                sendLoginRequest(email);
            }
        });

        // Change and cancel only close the popup. Neither restores userType, so it keeps the
        // flipped value.
        changeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    public final void sendLoginRequest(String email) {

        // LoginTask.onPostExecute dismisses this dialog, whatever the response.
        loadingHelper.show();
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("user_email=");
        paramsBuilder.append(Uri.encode(email));
        paramsBuilder.append("&user_type=");
        paramsBuilder.append(userType);
        paramsBuilder.append("&login_type=");
        paramsBuilder.append(loginType);
        paramsBuilder.append("&device_id=");
        // The "&device_type=" separator goes to PopupHelper.appendPreference together with the
        // gcm_id key and its "" default, and the "0" appended next completes that pair.
        PopupHelper.appendPreference(preferences.prefs, "gcm_id", "", paramsBuilder, "&device_type=");
        paramsBuilder.append("0");
        paramsBuilder.append("&imei=");
        paramsBuilder.append(preferences.prefs.getString("imei_id",
                ""));

        postData = paramsBuilder.toString();
        // Each call makes a new LoginTask and replaces the one in loginTask.
        loginTask = new LoginTask(
                ApiUrls.socialLoginUrl, postData);
        loginTask
                .execute(new Void[0]);
    }

    public final void navigateToHome() {

        // remoteUserType and accountType come from the LoginTask response, and calling this before
        // both are set throws. Type "1" with "old" opens MyCustomer_Activity; type "1" otherwise
        // opens Service_Provider_Registration_Activity with two marker extras.
        if (remoteUserType.equals("1")) {
            Intent intent;
            if (accountType.equals("old")) {
                intent = new Intent(
                        Login_Activity.this,
                        MyCustomer_Activity.class);
            } else {
                intent = new Intent(Login_Activity.this, Service_Provider_Registration_Activity.class);
                intent.putExtra("fromsecond", "fromfirst");
                intent.putExtra("frompro", "fromprono");
            }
            startActivity(intent);
            // Only the type "1" branch finishes this activity; the other branch leaves the login
            // screen on the back stack.
            finish();
        } else {
            Intent intent;
            if (accountType.equals("old")) {
                intent = new Intent(
                        Login_Activity.this,
                        MainActivity_Company.class);
            } else {
                intent = new Intent(
                        Login_Activity.this,
                        Edit_Profile_Activity.class);

            }
            startActivity(intent);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with activateApp in onResume, so Facebook app events see when this screen is in
        // front.
        com.facebook.appevents.AppEventsLogger.deactivateApp(this);
        // Mirrors the enter pair set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale,
                R.anim.activity_close_translate);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.facebook.appevents.AppEventsLogger.activateApp(this);
    }

    public class TwitterLoginCallback extends Callback<TwitterSession> {
        @Override
        public void success(Result<TwitterSession> result) {

            final String Username = result.data.userName;
            final long UserId = result.data.id;
            TwitterAuthToken authToken = (TwitterAuthToken) result.data.authToken;
            final String token = authToken.token;

            // The user name is what startShareEmail takes as twitterId and what goes into the
            // LoginRequest.
            startShareEmail(Login_Activity.this, result.data.userName);

        }

        @Override
        public void failure(TwitterException exception) {

        }
    }

    public class LoginTask extends AsyncTask<Void, Void, Object> {

        String url;
        String body;

        public LoginTask(String url, String body) {
            this.url = url;
            this.body = body;
        }

        /**
         * Same request as RegisterTask: a form-encoded POST that yields null on any exception.
         */
        @Override
        public Object doInBackground(Void... params) {

            String result = null;
            try {
                JsonPostClient postRequest = new JsonPostClient(url, body);
                postRequest.headerName = "content-type";
                postRequest.headerValue = "application/x-www-form-urlencoded";
                try {
                    result = postRequest.send();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public void onPostExecute(Object result) {
            // A null result makes the JSONObject below throw, and the catch shows the generic
            // toast.
            super.onPostExecute((String) result);

            loadingHelper.dialog.dismiss();


            try {
                JSONObject jsonObject = new JSONObject((String) result);
                jsonObject.toString();
                // Success clears the preferences and saves user_id, userType, userEmail and the
                // server's login_type. Unlike RegisterTask, imei_id is not carried across
                // clearAll.
                if (jsonObject.getString("success").equals("1")) {
                    preferences.clearAll();
                    String message = jsonObject.getString("message");
                    String userId = jsonObject.getString("user_id");
                    remoteUserType = jsonObject.getString("user_type");
                    userEmail = jsonObject.getString("user_email");
                    // Kept on the activity because navigateToHome, called just below, reads both.
                    accountType = jsonObject.getString("account_type");
                    String login_type = jsonObject.getString("login_type");
                    preferences.editor.putString("user_id", userId);
                    preferences.editor.commit();
                    preferences.editor.putString("userType", remoteUserType);
                    preferences.editor.commit();
                    preferences.editor.putString("userEmail", userEmail);
                    preferences.editor.commit();
                    preferences.editor.putString("loginType", login_type);
                    preferences.editor.commit();
                    navigateToHome();
                } else {
                    // On failure the provider session is ended: the Facebook LoginManager when
                    // loginType is "1", otherwise the WebView session cookies and the active
                    // Twitter session.
                    if (loginType.equals("1")) {
                        LoginManager.getInstance().logOut();
                    } else {
                        CookieSyncManager.createInstance(Login_Activity.this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeSessionCookie();
                        com.twitter.sdk.android.Twitter.getSessionManager().clearActiveSession();
                        com.twitter.sdk.android.Twitter.logOut();
                    }

                    String message = jsonObject.getString("message");
                    userType.equals("0");
                    // Passes the userType sent in the failed request; the popup offers the
                    // opposite role.
                    showRegisteredPopup(userType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Login_Activity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }
}
