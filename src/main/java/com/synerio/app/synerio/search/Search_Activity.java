/*
 * Search screen: picks one of three layouts by screen diagonal, requests portrait, and hands this
 * activity to a separate listener object for the search icon, back icon, editor action, retry text
 * and each of four tab rows. A no-connection panel is shown when the device is offline at
 * creation. The static showResults turns a search into visible results: it saves searchString to
 * the default SharedPreferences, recolours the tabs, reveals the tab row and attaches the pager
 * adapter. It uses views, the editor and the adapter that onCreate creates, so onCreate must have
 * run first. A first-run tutorial is offered only on the smallest screen class.
 */
package com.synerio.app.synerio.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;
import app.adapter.ProfileTabPagerAdapter;
import app.metrics.ScreenMetrics;
import app.sps.prefs.DemoScreenPrefs;
import ui.navbar.listeners.NavBar;
import c.m.a.a.theme.LayoutColorHelper;
import app.search.SearchButtonClickListener;
import app.search.SearchClickListener;
import app.search.SearchEditorActionListener;
import app.search.SearchReloadClickListener;
import app.search.Tab0ClickListener;
import app.search.Tab2ClickListener;
import app.search.Tab4ClickListener;
import app.search.Tab6ClickListener;
import app.dialog.prefs.TutorialDialogs;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.viewpager.CustomViewPager;

public class Search_Activity extends AppCompatActivity {

    public DemoScreenPrefs prefsHelper;

    public TutorialDialogs tutorialHelper;

    public ProfileTabPagerAdapter pagerAdapter;

    public LayoutColorHelper headerHelper;

    public SharedPreferences preferences;

    public SharedPreferences.Editor preferencesEditor;

    public fontview searchIcon, backImg;

    public ScreenMetrics screenSizeHelper;

    /**
     * Passed unchanged to ProfileTabPagerAdapter together with Numboftabs; all four titles are
     * empty strings.
     */
    public CharSequence Titles[] = {"", "", "", ""};
    public int Numboftabs = 7;

    public LinearLayout headerSettings, mainTabLayout, userTabLayout, postTabLayout, tagTabLayout, categoryTabLayout;

    public CustomViewPager headerPager;

    public RelativeLayout noConnectionLayout;
    public EditText searchEdit;
    /**
     * Not assigned anywhere in this class; showResults stores whatever value it holds at the
     * moment it is called.
     */
    public String searchString;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set the content view layout
        int orientationLock = 1;
        screenSizeHelper = new ScreenMetrics(this);
        // The diagonal picks the layout: 7.0 falls in [6.5, 9) and loads search_activity_large,
        // 10.0 loads the xlarge layout, and 5.5 loads the default one.
        double screenSize = ScreenMetrics.getScreenDiagonal(this);

        if ((screenSize >= 6.5) && (screenSize < 9)) {
            // orientationLock is 1, the value of ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so
            // every branch requests portrait.
            this.setRequestedOrientation(orientationLock);
            setContentView(R.layout.search_activity_large);
        } else {
            this.setRequestedOrientation(orientationLock);
            if (screenSize >= 9) {
                setContentView(R.layout.search_activity_xlarge);
            } else {
                setContentView(R.layout.search_activity);
            }
        }

        // The opening transition is set here; onPause sets the matching pair for closing.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Helper and utility objects

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept as a field because showResults writes the search string through this editor.
        preferencesEditor = preferences.edit();

        // Search and back buttons
        searchIcon = (fontview) findViewById(R.id.search_icon);

        searchIcon.setOnClickListener(new SearchButtonClickListener((this)));


        backImg = (fontview) findViewById(R.id.back_img);
        backImg.setOnClickListener(new SearchReloadClickListener((this)));


        // Menu helper

        NavBar menuHelper = new NavBar();

        // The nav bar is wired against the root content view, so it can reach views anywhere in
        // the chosen layout.
        menuHelper.setupNavBar(this, findViewById(android.R.id.content));

        // Header lights

        headerSettings = (LinearLayout) findViewById(R.id.header_settings);

        headerHelper = new LayoutColorHelper(this);
        headerHelper.setDefaultBackground(headerSettings);


        headerPager = (CustomViewPager) findViewById(R.id.header_pager);

        // Create an adapter with the fragments we show on the ViewPager
        pagerAdapter = new ProfileTabPagerAdapter(
                getSupportFragmentManager(), Titles, Numboftabs);


        // Main Tab layout

        mainTabLayout = (LinearLayout) findViewById(R.id.main_tab_layout);

        // INVISIBLE rather than GONE, so the row still takes up its space; showResults makes it
        // visible once a search succeeds.
        mainTabLayout.setVisibility(View.INVISIBLE);

        // user tab changes
        userTabLayout = (LinearLayout) findViewById(R.id.user_tab_layout);
        postTabLayout = (LinearLayout) findViewById(R.id.post_tab_layout);
        tagTabLayout = (LinearLayout) findViewById(R.id.tag_tab_layout);
        categoryTabLayout = (LinearLayout) findViewById(R.id.category_tab_layout);
        
        // Each tab row gets its own listener class; none of them is wired to the pager here.
        userTabLayout.setOnClickListener(new Tab0ClickListener(this));
        postTabLayout.setOnClickListener(new Tab2ClickListener(this));
        tagTabLayout.setOnClickListener(new Tab4ClickListener(this));
        categoryTabLayout.setOnClickListener(new Tab6ClickListener(this));

        searchEdit = (EditText) findViewById(R.id.search_edt);

        // The keyboard's action key on the search field is handled by SearchEditorActionListener,
        // separately from the search icon's click.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));


        // Animations

        AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);

        // No internet connection layout
        noConnectionLayout = (RelativeLayout) findViewById(R.id.no_connection_main);
        // Connectivity is checked only once here; after that, the panel's visibility changes only
        // through showResults or the retry listener.
        boolean isConnected = NetworkUtils.isConnected(Search_Activity.this);
        if (isConnected)
            noConnectionLayout.setVisibility(View.GONE);
        else
            noConnectionLayout.setVisibility(View.VISIBLE);

        TextView retry = (TextView) findViewById(R.id.retry);
        retry.setOnClickListener(new SearchClickListener(this));

        // prefs helper

        prefsHelper = new DemoScreenPrefs(this);

        screenSizeHelper = new ScreenMetrics(this);
        // The diagonal is measured a second time here for the tutorial decision.
        double _screenSize = ScreenMetrics.getScreenDiagonal(this);

        // The tutorial is shown when the stored flag is anything other than "true" and the
        // diagonal is below 6.5. For example, a 5.0 diagonal with no stored flag reaches
        // showTutorial, while any screen of 6.5 or more skips it.
        if (!prefsHelper.prefs.getString("search_activity_tutorial", "").equals("true")) {

            if ((_screenSize >= 6.5) && (_screenSize < 9)) {

            } else {
                if (_screenSize >= 9) {

                } else {

                    // Prepare tutorial helper
                    tutorialHelper = new TutorialDialogs(this);
                    tutorialHelper.showTutorial("search_activity");
                }
            }
        }

    }

    @Override
    public void onPause() {

        // The closing transition reverses the opening one set in onCreate.
        super.onPause();

        // Activity close animation
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }

    /**
     * Static and given the activity explicitly, so the listener classes can trigger a search. When
     * offline, it only shows the no-connection panel and leaves the results hidden.
     */
    public static void showResults(final Search_Activity setting_activity_object) {

        boolean isConnected = NetworkUtils.isConnected(setting_activity_object);
        if (isConnected) {

            // A previous failed attempt may have left the panel visible, so it is hidden before
            // results appear.
            if (setting_activity_object.noConnectionLayout.getVisibility() == View.VISIBLE) {

                setting_activity_object.noConnectionLayout.setVisibility(View.GONE);
            }


            // The keyboard is closed against the window token of whichever view currently has
            // focus.
            InputMethodManager imm = (InputMethodManager) setting_activity_object.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(setting_activity_object.getCurrentFocus().getWindowToken(), 0);

            // commit writes the string synchronously, so it is already stored before the adapter
            // is attached a few lines below.
            setting_activity_object.preferencesEditor.putString("search_string", setting_activity_object.searchString);
            setting_activity_object.preferencesEditor.commit();

            // The user tab gets theamgrey and the other three tabs get theamred.
            PopupHelper.setTabColor(setting_activity_object, R.color.theamgrey, setting_activity_object.userTabLayout);
            PopupHelper.setTabColor(setting_activity_object, R.color.theamred, setting_activity_object.postTabLayout);
            PopupHelper.setTabColor(setting_activity_object, R.color.theamred, setting_activity_object.tagTabLayout);
            PopupHelper.setTabColor(setting_activity_object, R.color.theamred, setting_activity_object.categoryTabLayout);

            setting_activity_object.mainTabLayout.setVisibility(View.VISIBLE);

            // The adapter is attached only now, not in onCreate, so no pager pages exist until a
            // search is run.
            setting_activity_object.headerPager.setAdapter(setting_activity_object.pagerAdapter);

            // Paging on the CustomViewPager is turned off after the adapter is set.
            setting_activity_object.headerPager.setPagingEnabled(false);
        } else {

            // Offline: the panel is shown, and the tabs and pager keep their current state.
            setting_activity_object.noConnectionLayout.setVisibility(View.VISIBLE);
        }

    }
}
