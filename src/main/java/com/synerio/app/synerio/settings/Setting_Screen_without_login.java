/*
 * Settings screen for a user who is not logged in. It chooses one of three layouts by screen
 * diagonal and requests portrait. Each settings row, the logout row and the back icon get a Guest
 * listener built with this activity. It also sets up the navigation bar, the header background and
 * the header title font. After creation, the only other behaviour is the closing transition set in
 * onPause.
 */
package com.synerio.app.synerio.settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import ui.navbar.listeners.NavBar;
import c.m.a.a.theme.LayoutColorHelper;
import app.settings.listeners.GuestAboutClickListener;
import app.settings.listeners.GuestActionClickListener;
import app.settings.listeners.GuestChangeLanguageClickListener;
import app.settings.listeners.GuestChangePasswordClickListener;
import app.settings.listeners.GuestPrivacyPolicyClickListener;
import app.settings.listeners.GuestReportProblemClickListener;
import app.settings.listeners.GuestSessionResetClickListener;
import app.settings.listeners.GuestTermsClickListener;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;

/**
 * This activity class displays settings screen for the application
 */
public class Setting_Screen_without_login extends AppCompatActivity {

    // Helper and menu objects

    public GcmSettingPrefs sessionHelper;

    /**
     * Assigned twice in onCreate; the second instance, created at the header step, is the one that
     * sets the header background.
     */
    public LayoutColorHelper headerHelper;

    public TextView headerTitle;

    public fontview backImg;

    public LinearLayout headerSettings;

    public LinearLayout changePassword, changeLanguage, reportProblem, aboutSynerio, termsCondition, privacyPolicy, logout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        // Activity open animation
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Set the content view layout
        int orientationLock = 1;
        // Same size classes as the logged-in settings screen: 7.0 gives the large layout, 9.0 or
        // more gives xlarge, and anything below 6.5 gives the default layout.
        double _screenSize = ScreenMetrics.getScreenDiagonal(this);

        if ((_screenSize >= 6.5) && (_screenSize < 9)) {
            // orientationLock 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so every branch
            // requests portrait.
            this.setRequestedOrientation(orientationLock);
            setContentView(R.layout.settings_activity_without_login_large);
        } else {
            this.setRequestedOrientation(orientationLock);
            if (_screenSize >= 9) {
                setContentView(R.layout.settings_activity_without_login_xlarge);
            } else {
                setContentView(R.layout.settings_activity_without_login);
            }
        }

        // Create helper and utility objects

        new LocalDataPrefs(this);

        // Public so that the Guest listeners, which receive this activity, can reach it.
        sessionHelper = new GcmSettingPrefs(this);

        headerHelper = new LayoutColorHelper(this);

        // Button animations

        AnimationUtils.loadAnimation(this, R.anim.pulse);

        // Init button listeners

        changePassword = (LinearLayout) findViewById(R.id.change_password);
        // All the rows are looked up before any listener is attached; a missing id in the chosen
        // layout would fail at setOnClickListener.
        changeLanguage = (LinearLayout) findViewById(R.id.change_language);
        reportProblem = (LinearLayout) findViewById(R.id.report_problem);
        aboutSynerio = (LinearLayout) findViewById(R.id.about_synerio);
        termsCondition = (LinearLayout) findViewById(R.id.terms_condition);
        privacyPolicy = (LinearLayout) findViewById(R.id.privacy_policy);

        logout = (LinearLayout) findViewById(R.id.logout);

        changePassword.setOnClickListener(new GuestChangePasswordClickListener(this));

        changeLanguage.setOnClickListener(new GuestChangeLanguageClickListener(this));

        reportProblem.setOnClickListener(new GuestReportProblemClickListener(this));

        aboutSynerio.setOnClickListener(new GuestAboutClickListener(this));

        termsCondition.setOnClickListener(new GuestTermsClickListener(this));

        privacyPolicy.setOnClickListener(new GuestPrivacyPolicyClickListener(this));


        // The logout row here uses a session-reset listener rather than a logout request.
        logout.setOnClickListener(new GuestSessionResetClickListener(this));

        // Menu helper

        NavBar menuHelper = new NavBar();

        // The nav bar is wired against the root content view of whichever layout was chosen.
        menuHelper.setupNavBar(this, findViewById(android.R.id.content));

        // Header lights

        headerSettings = (LinearLayout) findViewById(R.id.header_settings);

        headerHelper = new LayoutColorHelper(this);
        // This second helper instance is the one that applies the default header background.
        headerHelper.setDefaultBackground(headerSettings);

        headerTitle = (TextView) findViewById(R.id.header_title);

        backImg = (fontview) findViewById(R.id.back_img);


        // createFromAsset loads the font from the APK assets by exact file name, spaces included.
        // It is then applied in bold to the header title.
        Typeface typeFaceQanelas = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(typeFaceQanelas, Typeface.BOLD);

        // The back icon gets its own Guest listener instead of relying on the system back
        // behaviour.
        backImg.setOnClickListener((new GuestActionClickListener(this)));


    }

    /**
     * Called when the activity is paused.
     */
    @Override
    public void onPause() {

        // The closing transition mirrors the opening pair set at the start of onCreate.
        super.onPause();

        // Activity close animation
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }

    @Override
    public void onStart() {

        super.onStart();

    }

}
