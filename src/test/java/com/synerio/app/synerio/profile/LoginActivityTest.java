/*
 * Tests the login screen against an OwnService that holds users in its own store, with the app's
 * API URLs pointed at it for each test. open() gives the package a signature and builds the
 * screen. logIn fills both fields, submits and waits for the loading dialog to close. next() reads
 * which screen was started. The tests cover routing by user type, escaped special characters, a
 * password mailed at registration, remembered addresses, field validation, and the two links. They
 * also cover the Facebook and Twitter sign-ins, which go through a role dialog that needs the
 * terms ticked.
 */
package com.synerio.app.synerio.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ListAdapter;

import app.sps.prefs.GcmSettingPrefs;
import app.testing.Await;
import app.testing.Cleanup;
import app.testing.OwnService;
import app.testing.ShadowTaskStackBuilder;

import com.facebook.FacebookActivity;
import com.facebook.GraphRequest;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;
import com.synerio.app.synerio.indivisual_profile.Customer_Email_Confirm;
import com.synerio.app.synerio.profile.edit_profile.Forgot_Passworg_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Third_Activity;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.identity.OAuthActivity;
import com.twitter.sdk.android.core.identity.ShareEmailActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTaskStackBuilder.class)
public class LoginActivityTest {

    @Rule
    public final Cleanup cleanup = new Cleanup();

    /**
     * A new service is made before every test and closed after it, so no test sees users another
     * one created.
     */
    private OwnService service;

    @Before
    public void pointAtOwnService() throws Exception {
        service = new OwnService().pointApiUrls();
        // Two users share the password "secret". User 7 has user_type "1" and user 8 has "0", and
        // the first test checks that these reach the session's userType.
        service.store.users.add(new JSONObject().put("user_id", "7").put("user_email", "pro@example.org")
                .put("user_password", "secret").put("user_type", "1").put("account_type", "old")
                .put("login_type", "normal"));
        service.store.users.add(new JSONObject().put("user_id", "8").put("user_email", "cus@example.org")
                .put("user_password", "secret").put("user_type", "0").put("account_type", "old")
                .put("login_type", "normal"));
    }

    @After
    public void restore() {
        // Closes this test's service, so the next test starts its own.
        service.close();
    }

    /** The app as installed: signed (the screen hashes its signatures). */
    static Login_Activity open() {
        // The screen hashes the package signatures while it starts, so one is placed on the
        // package info before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.synerio.app.synerio").signatures =
                new Signature[]{new Signature("30820122")};
        return Robolectric.buildActivity(Login_Activity.class).setup().get();
    }

    private Login_Activity logIn(String email, String password) {
        Login_Activity activity = open();
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
        activity.submitText.performClick();
        // The loading dialog closing means the service has answered, so the session and any
        // started screen can be read safely afterwards.
        Await.until(() -> !activity.loadingHelper.dialog.isShowing());
        return activity;
    }

    private static String next(Login_Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started, so the tests can compare it with a class name or
        // with null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aProviderOrACustomerLogsInAndItsHomeOpens() {
        Login_Activity provider = logIn("pro@example.org", "secret");
        // Both screens write to the same application preferences, so reading this object again
        // after the second login shows 8 and 0 in place of 7 and 1.
        SharedPreferences session = new GcmSettingPrefs(provider).prefs;
        assertEquals("7", session.getString("user_id", ""));
        assertEquals("1", session.getString("userType", ""));
        // A provider (type "1") lands on Company_Profile_New, while a customer lands on
        // MainActivity_Company.
        assertEquals(Company_Profile_New.class.getName(), next(provider));

        Login_Activity customer = logIn("cus@example.org", "secret");
        assertEquals("8", session.getString("user_id", ""));
        assertEquals("0", session.getString("userType", ""));
        assertEquals(MainActivity_Company.class.getName(), next(customer));
    }

    /** A password with "&" and "+" and an address with "+" reach the service as typed. */
    @Test
    public void aPasswordWithAmpersandAndPlusLogsIn() throws Exception {
        // In a form-encoded body, a raw "&" would cut the password short and a raw "+" would
        // arrive as a space. This user can therefore only log in if both characters are escaped.
        service.store.users.add(new JSONObject().put("user_id", "9").put("user_email", "ann+shop@example.org")
                .put("user_password", "s&cret+1").put("user_type", "0").put("account_type", "old")
                .put("login_type", "normal"));
        Login_Activity login = logIn("ann+shop@example.org", "s&cret+1");
        assertEquals("9", new GcmSettingPrefs(login).prefs.getString("user_id", ""));
    }

    /** A customer who registers by e-mail signs in with the password of the mail on the service's console. */
    @Test
    public void aUserRegisteredByEmailSignsInWithThePasswordMailedOnTheConsole() throws Exception {
        // The service prints the mail it sends, so System.out is swapped to capture it. The
        // finally block restores it even when the wait fails.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line is visible to the polling check at once.
        System.setOut(new PrintStream(printed, true));
        try {
            Service_Provider_Registration_Third_Activity signUp = Robolectric.buildActivity(
                    Service_Provider_Registration_Third_Activity.class,
                    new Intent().putExtra("registartion_type", "customer")).setup().get();
            signUp.customerEmailEdt.setText("new@example.org");
            signUp.submitLayout.performClick();
            Await.until(() -> printed.toString().contains("new@example.org"));
        } finally {
            System.setOut(console);
        }
        // \S+ takes the password up to the first whitespace after the "Your password is:" label.
        Matcher mail = Pattern.compile("Mail to new@example.org:\\s+Your password is: (\\S+)").matcher(printed.toString());
        // On failure the message shows everything that was printed, which makes a changed mail
        // text easy to spot.
        assertTrue(printed.toString(), mail.find());

        // Logging in with the mailed password must leave the session holding the id the store gave
        // the new user.
        Login_Activity login = logIn("new@example.org", mail.group(1));
        assertEquals(service.store.userByEmail("new@example.org").getString("user_id"),
                new GcmSettingPrefs(login).prefs.getString("user_id", ""));
    }

    @Test
    public void withTheCameraFolderTheProviderNamesItsCustomerAndTheCustomerItsProvider() {
        // Creates Pictures/MyCameraApp under external storage. While that folder exists, the
        // provider is sent to Customer_Email_Confirm and the customer to
        // Create_Service_Provider_Ques_Activity instead of their homes.
        new File(Environment.getExternalStorageDirectory(), "Pictures/MyCameraApp").mkdirs();
        assertEquals(Customer_Email_Confirm.class.getName(), next(logIn("pro@example.org", "secret")));
        assertEquals(Create_Service_Provider_Ques_Activity.class.getName(), next(logIn("cus@example.org", "secret")));
    }

    @Test
    public void aRememberedEmailIsOfferedAgainAndOnlyWhenRememberMeWasTicked() {
        // This login leaves remember-me as the screen opens it, and its address is offered later,
        // so the box must start ticked.
        logIn("pro@example.org", "secret");
        Login_Activity unticked = open();
        // Unticking before this login keeps its address out of the list, which is why only one
        // entry is offered.
        unticked.cbRememberMe.setChecked(false);
        unticked.emailField.setText("cus@example.org");
        unticked.passwordField.setText("secret");
        unticked.submitText.performClick();
        Await.until(() -> !unticked.loadingHelper.dialog.isShowing());

        Login_Activity again = open();
        ListAdapter offered = again.emailField.getAdapter();
        assertEquals(1, offered.getCount());
        assertEquals("pro@example.org", offered.getItem(0));
    }

    @Test
    public void emptyOrBadFieldsAreMarkedAndAWrongPasswordIsReported() {
        Login_Activity activity = open();
        // The fields are checked in order, address first, so each submit reports only the first
        // fault it finds.
        activity.submitText.performClick();
        assertEquals("Please enter Email Id", activity.emailField.getError().toString());

        activity.emailField.setText("not-an-address");
        activity.submitText.performClick();
        assertEquals("Invalid Email Id", activity.emailField.getError().toString());

        activity.emailField.setText("pro@example.org");
        activity.submitText.performClick();
        assertEquals("Please enter password", activity.passwordField.getError().toString());
        // A failed validation starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A wrong password makes a real request, answered with a toast.
        Login_Activity wrong = logIn("pro@example.org", "guess");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // The session keeps no user id after a failed login.
        assertEquals("", new GcmSettingPrefs(wrong).prefs.getString("user_id", ""));
    }

    @Test
    public void theLinksOpenForgotPasswordAndTheRoleQuestion() {
        Login_Activity activity = open();
        activity.tvForgotPassword.performClick();
        assertEquals(Forgot_Passworg_Activity.class.getName(), next(activity));
        activity.signUpLayout.performClick();
        assertEquals(Service_Provider_Que_Activity_.class.getName(), next(activity));
    }

    /** Taps a social sign-in button and answers its role question (provider or not). */
    private static Dialog chooseRole(Login_Activity activity, View button, boolean provider) {
        button.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        ((RadioButton) question.findViewById(R.id.radio_button1)).setChecked(provider);
        ((RadioButton) question.findViewById(R.id.radio_button2)).setChecked(!provider);
        question.findViewById(R.id.submit_txt).performClick();
        return question;
    }

    @Test
    public void facebookAsksForTheTermsThenItsSignedInUserLogsInAsANewProvider() throws Exception {
        Login_Activity activity = open();
        Dialog question = chooseRole(activity, activity.tvFacebookLogin, true);
        assertEquals("Agree to Terms Of Use", ShadowToast.getTextOfLatestToast());
        // Until the terms are ticked, submitting only shows a toast and starts no sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        ((CheckBox) question.findViewById(R.id.agree_to_terms)).setChecked(true);
        question.findViewById(R.id.submit_txt).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());

        // The profile holds only an e-mail, the address by which the store is searched once the
        // result arrives.
        GraphRequest.setProfile("fb-token", new JSONObject().put("email", "fb@example.org"));
        // Feeds the Facebook screen's result back as if it had returned OK with the token.
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token"));
        Await.until(() -> !activity.loadingHelper.dialog.isShowing());

        JSONObject user = service.store.userByEmail("fb@example.org");
        // The user is created as a provider ("1") because the role question was answered that way.
        assertEquals("1", user.getString("user_type"));
        assertEquals(user.getString("user_id"), new GcmSettingPrefs(activity).prefs.getString("user_id", ""));
        Intent registration = shadowOf(activity).getNextStartedActivity();
        assertEquals(Service_Provider_Registration_Activity.class.getName(), registration.getComponent().getClassName());
        // The new provider is sent to registration with "fromsecond" set to "fromfirst".
        assertEquals("fromfirst", registration.getStringExtra("fromsecond"));
    }

    @Test
    public void twitterWithoutAnAddressAsksForOneAndAnotherRolesAddressOffersThatRole() throws Exception {
        // Twitter keeps the application of the process; each test has an application of its own.
        ReflectionHelpers.setStaticField(TwitterCore.class, "instance", null);
        Login_Activity activity = open();
        // Answers the role question as not a provider.
        Dialog question = chooseRole(activity, activity.tvTwitterLogin, false);
        ((CheckBox) question.findViewById(R.id.agree_to_terms)).setChecked(true);
        question.findViewById(R.id.submit_txt).performClick();
        ShadowActivity.IntentForResult twitter = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OAuthActivity.class.getName(), twitter.intent.getComponent().getClassName());

        // These extras form the OAuth result: a screen name and an id, but no e-mail address.
        shadowOf(activity).receiveResult(twitter.intent, Activity.RESULT_OK, new Intent()
                .putExtra("tk", "t").putExtra("ts", "s").putExtra("screen_name", "ann").putExtra("user_id", 5L));
        // Without an address, the Twitter SDK's ShareEmailActivity is started. Creating it is what
        // shows the dialog that asks for one.
        Intent shareEmail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareEmailActivity.class.getName(), shareEmail.getComponent().getClassName());
        Robolectric.buildActivity(ShareEmailActivity.class, shareEmail).create();

        AlertDialog askEmail = ShadowAlertDialog.getLatestAlertDialog();
        // The name field is filled in from the screen name of the OAuth result.
        assertEquals("ann", ((EditText) askEmail.findViewById(R.id.user_name)).getText().toString());
        ((EditText) askEmail.findViewById(R.id.email_edt)).setText("pro@example.org");
        // Enters the address of provider 7, although the customer role was chosen.
        askEmail.findViewById(R.id.submit_txt).performClick();
        Await.until(() -> !activity.loadingHelper.dialog.isShowing());

        AlertDialog otherRole = ShadowAlertDialog.getLatestAlertDialog();
        // The service reports that the address belongs to a provider, so the dialog offers to log
        // in with that role. login_layout accepts the offer.
        assertEquals(activity.getString(R.string.email_reg_as_sp),
                ((TextView) otherRole.findViewById(R.id.message_id)).getText().toString());
        otherRole.findViewById(R.id.login_layout).performClick();
        Await.until(() -> !activity.loadingHelper.dialog.isShowing());

        assertEquals("7", new GcmSettingPrefs(activity).prefs.getString("user_id", ""));
        // The login then goes through as provider 7 and opens MyCustomer_Activity.
        assertEquals(MyCustomer_Activity.class.getName(), next(activity));
    }
}
