/*
 * A screen for visitors who are not logged in: it picks a layout by screen size, records the visit
 * in preferences, and may show a one-time tutorial. It builds a tab bar and a filter panel over a
 * pager of fragments, and hands each clickable view to a separate handler class that receives this
 * activity, which is why the views and state are public fields. At startup the filter panel is
 * opened, and its highlighted tab is restored from the default preferences. A Firebase instance ID
 * request stores the returned token asynchronously. A double back press exits the app.
 */
package com.synerio.app.synerio.com_customer_feeds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ReviewTabPagerAdapter;
import app.dialog.prefs.TutorialDialogs;
import app.feed.click.ThemeColorApplier;
import app.feed.click.WithoutLoginBackClick;
import app.feed.click.WithoutLoginFilterClick;
import app.feed.click.WithoutLoginFilterReset;
import app.feed.click.WithoutLoginFirstTabClick;
import app.feed.click.WithoutLoginLoginClick;
import app.feed.click.WithoutLoginLoginClickAlt;
import app.feed.click.WithoutLoginThirdTabClick;
import app.metrics.ScreenMetrics;
import app.model.FeedItem;
import ui.navbar.listeners.NavBar;
import app.sps.prefs.DemoScreenPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.LocalDataPrefs;
import c.m.a.a.theme.LayoutColorHelper;
import app.resources2.util.NetworkUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.viewpager.CustomViewPager;

import java.util.ArrayList;

/**
 * Click handlers receive this activity and reach its views, preferences and filterShown directly,
 * so field names and types here are shared with those classes.
 */
public class Without_Login_Feed extends AppCompatActivity {

    //region Variables
    // header layout
    public TextView headerTitle;
    public fontview backImage;
    public LinearLayout headerSearch;
    public LayoutColorHelper searchHelper;
    //-----//------//
    // services and local business texts
    public TextView myServiceText,localText;
    public fontview myServiceIcon, localIcon;
    //-----//------//
    //more filter text
    public TextView moreFilterText;
    public fontview  moreFilterIcon;
    //-----//------//
    // filter layout
    public LinearLayout filterLayout, filterTabOne,filterTabTwo,
            filterTabThree, filterSelectorOne,filterSelectorSecond,
            filterSelectorThird;
    public TextView filterMyServiceText,filterLocalText, filterMoreFilterText;
    public fontview  filterMoreFilterIcon, filterSuggestedIcon, filterFollowingIcon,filterFollowingIcon2;
    //-----//------//
    //Layouts
    public LinearLayout  selectorOne, selectorSecond,
            selectorThird, selectorLayout, selectorLayoutLine;
    public LinearLayout  tabOne, tabTwo, tabThree;
    //-----//------//
    public CustomViewPager customerPager;
    public ReviewTabPagerAdapter pagerAdapter;
    /**
     * Ten empty titles; pageCount below takes its value from this array's length, so the adapter
     * gets 10 pages.
     */
    public CharSequence[] pageTitles = { "", "", "", "", "",
            "", "", "", "", ""
    };
    public int pageCount = pageTitles.length;
    //------------------//
    public static long lastBackPressTime = 0;
    /**
     * 0 means the filter panel has not been opened; onCreate sets 1 once it opens the panel.
     */
    public int filterShown = 0;
    // Tutorial View
    public TutorialDialogs feedStateHelper;
    //--------------//
    // fcm reg key
    public String fcmToken;
    public ArrayList<FeedItem> feedItems;
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor prefsEditor;
    //--------------//
    // preferences
    public int feedIndex;
    public GcmSettingPrefs visitPrefs;
    public LocalDataPrefs clickPrefs;
    public DemoScreenPrefs feedPrefs;
    /**
     * Both userId and userType are read from visitPrefs in onCreate and are the empty string when
     * no value is stored.
     */
    public String clickedFlag, userType, userId;
    public ThemeColorApplier tabHighlighter;

    //endregion

    //region Implementations
    @Override
    public void onBackPressed() {
        // Exit needs two presses within 2000 ms. First press at 10000 stores 10000 and shows the
        // toast; a press at 11500 gives 12000 > 11500 and exits; a press at 12500 instead shows
        // the toast again and restarts the window from 12500.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()){
            super.onBackPressed();
            // The home intent is started before the process ends, so the user lands on the
            // launcher rather than on an earlier activity.
            Intent i=new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            System.exit(0);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        else{
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
        // Layout is chosen by diagonal: 7.0 falls in [6.5, 9.0) and gets the large layout, 10.1
        // gets the xlarge one, and 5.5 gets the default; every case locks portrait orientation.
        if(screenDiagonal >= 6.5 && screenDiagonal < 9.0){//6.5,9.0

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.without_login_feed_large);

        }else if (screenDiagonal >= 9.0){

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.without_login_feed_xlarge);

        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.without_login_feed);
        }

        //Helpers and Global Initializations
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // tag_visit is overwritten with "0" on every creation of this screen, and commit writes it
        // synchronously before user_id is read.
        visitPrefs = new GcmSettingPrefs(Without_Login_Feed.this);
        visitPrefs.editor.putString("tag_visit","0");
        visitPrefs.editor.commit();
        userId = visitPrefs.prefs.getString("user_id","");
        userType = visitPrefs.prefs.getString("userType","");
        AlertDialog.Builder builder = new AlertDialog.Builder(Without_Login_Feed.this, R.style.MyTheme);
        builder.create();
        searchHelper = new LayoutColorHelper(Without_Login_Feed.this);
        AnimationUtils.loadAnimation(Without_Login_Feed.this, R.anim.pulse);
        tabHighlighter = new ThemeColorApplier(Without_Login_Feed.this);
        feedItems = new ArrayList<>();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Without_Login_Feed.this);
        prefsEditor = defaultPrefs.edit();
        clickPrefs = new LocalDataPrefs(Without_Login_Feed.this);
        clickedFlag = clickPrefs.prefs.getString("clicked","");
        // The connectivity check runs only when the stored "clicked" value is not exactly "true";
        // a missing key reads as "" and so triggers it.
        if(!clickedFlag.equals("true")){
            NetworkUtils.isConnected(Without_Login_Feed.this);
        }

        // fonts
        Typeface businessFont = Typeface.createFromAsset(this.getAssets(), "QTDoghausLight Regular.ttf");
        // tutorial feed details
        double tabletSize = ScreenMetrics.getScreenDiagonal(Without_Login_Feed.this);
        feedPrefs = new DemoScreenPrefs(Without_Login_Feed.this);
        // The tutorial shows only while this key is not "true"; this activity never writes the key
        // itself.
        String flag = feedPrefs.prefs.getString("without_login_feed","");
        if(!flag.equals("true")){
            if(tabletSize >= 6.5 && tabletSize < 9.0){//6.5,9.0
                feedStateHelper = new TutorialDialogs(Without_Login_Feed.this);
                feedStateHelper.showTutorial("without_login_feed");
            }else if (tabletSize >= 9.0){
            }else{
                feedStateHelper = new TutorialDialogs(Without_Login_Feed.this);
                feedStateHelper.showTutorial("without_login_feed");
            }
        }

        //Viewpager initialization for tabs
        customerPager = (CustomViewPager) findViewById(R.id.my_customer_pager);
        pagerAdapter = new ReviewTabPagerAdapter(getSupportFragmentManager(), pageTitles, pageCount);
        customerPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so the visible page changes only through code such as the tab
        // handlers.
        customerPager.setPagingEnabled(false);

        // tabs
        myServiceText = (TextView) findViewById(R.id.myservice_text);
        localText = (TextView) findViewById(R.id.local_txt);
        moreFilterText = (TextView) findViewById(R.id.more_filter_txt);

        // font imposing
        myServiceText.setTypeface(businessFont, Typeface.BOLD);
        localText.setTypeface(businessFont, Typeface.BOLD);
        moreFilterText.setTypeface(businessFont, Typeface.BOLD);
        // filter Layout Initialization
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        selectorLayout = (LinearLayout) findViewById(R.id.selector_layout);
        selectorLayoutLine = (LinearLayout) findViewById(R.id.selector_layout_line);

        // All three filter views start hidden; the filterShown branch below makes them visible
        // again.
        selectorLayout.setVisibility(View.GONE);
        selectorLayoutLine.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);

        // fonts icons
        myServiceIcon = (fontview) findViewById(R.id.myservice_icon);
        localIcon = (fontview) findViewById(R.id.local_icon);
        moreFilterIcon = (fontview) findViewById(R.id.more_filter_icon);

        // select layout
        selectorOne = (LinearLayout) findViewById(R.id.selector_one);
        selectorSecond = (LinearLayout) findViewById(R.id.selector_second);
        selectorThird = (LinearLayout) findViewById(R.id.selector_third);

        // click view
        tabOne = (LinearLayout) findViewById(R.id.tab_one);
        tabTwo = (LinearLayout) findViewById(R.id.tab_two);
        tabThree = (LinearLayout) findViewById(R.id.tab_three);

        // highlighting
        tabHighlighter.setLayoutHighlight(selectorOne, selectorSecond, selectorThird);
        tabHighlighter.setTextHighlight(myServiceText, localText, moreFilterText);
        tabHighlighter.setFontTabs(myServiceIcon, localIcon, moreFilterIcon);

        // click listener
        tabOne.setOnClickListener(new WithoutLoginFirstTabClick(this));
        tabTwo.setOnClickListener(new WithoutLoginThirdTabClick(this));
        tabThree.setOnClickListener(new WithoutLoginFilterClick(this));


        // more filter tabs

        businessFont = Typeface.createFromAsset(this.getAssets(), "QTDoghausLight Regular.ttf");
        // The filter panel has its own three tabs, selectors, texts and icons, separate from the
        // tab bar views above.
        filterTabOne = (LinearLayout) findViewById(R.id.filter_tab_one);
        filterTabTwo = (LinearLayout) findViewById(R.id.filter_tab_two);
        filterTabThree = (LinearLayout) findViewById(R.id.filter_tab_three);
        // select layout
        filterSelectorOne = (LinearLayout) findViewById(R.id.filter_selector_one);
        filterSelectorSecond = (LinearLayout) findViewById(R.id.filter_selector_second);
        filterSelectorThird = (LinearLayout) findViewById(R.id.filter_selector_third);
        // icon tabs
        filterMyServiceText = (TextView) findViewById(R.id.filter_myservice_text);
        filterLocalText = (TextView) findViewById(R.id.filter_local_txt);
        filterMoreFilterText = (TextView) findViewById(R.id.filter_more_filter_txt);


        // icons
        filterMoreFilterIcon = (fontview) findViewById(R.id.filter_more_filter_icon);

        filterSuggestedIcon = (fontview) findViewById(R.id.filter_suggested_icon);

        filterFollowingIcon = (fontview) findViewById(R.id.filter_following_icon);
        filterFollowingIcon2 = (fontview) findViewById(R.id.filter_following_icon2);

        // filter text fonts
        filterMyServiceText.setTypeface(businessFont, Typeface.BOLD);
        filterLocalText.setTypeface(businessFont, Typeface.BOLD);
        filterMoreFilterText.setTypeface(businessFont, Typeface.BOLD);
        // highlighting
        tabHighlighter.resetLayoutColors(filterSelectorOne, filterSelectorSecond, filterSelectorThird);
        tabHighlighter.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);

        // click listener

        filterTabOne.setOnClickListener(new WithoutLoginLoginClick(this));
        filterTabTwo.setOnClickListener(new WithoutLoginLoginClickAlt(this));
        filterTabThree.setOnClickListener(new WithoutLoginFilterReset(this));

        // On a new instance filterShown is still 0 here, so the panel opens and the else branch
        // runs only if the field was changed before this point.
        if (filterShown == 0) {
            moreFilterText.setText(getResources().getString(R.string.my_services));
            // setting up filter layout
            filterLayout.setVisibility(View.VISIBLE);
            selectorLayout.setVisibility(View.VISIBLE);
            selectorLayoutLine.setVisibility(View.VISIBLE);
            // Opening the panel puts the third filter selector and its text first, and renames the
            // panel's third tab and both more-filter icons.
            tabHighlighter.setLayoutHighlight(filterSelectorThird, filterSelectorOne, filterSelectorSecond);
            tabHighlighter.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
            filterMoreFilterText.setText(getResources().getString(R.string.less_filter));
            //setting up  text and icons
            moreFilterIcon.setText(getResources().getString(R.string.menu_icon));
            filterMoreFilterIcon.setText(getResources().getString(R.string.filter));
            // set tab colors
            tabHighlighter.resetFontColors(filterFollowingIcon, filterFollowingIcon2, filterSuggestedIcon);
            filterShown = 1;// filter opened

            // tab saved in the default preferences
            String tab = defaultPrefs.getString("clickontab", "");

            if (tab.equals("following")) {

                tabHighlighter.setLayoutHighlight(filterSelectorOne, filterSelectorThird, filterSelectorSecond);
                tabHighlighter.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
                tabHighlighter.setTextHighlight(filterMyServiceText, filterLocalText, filterMoreFilterText);
                tabHighlighter.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
                // "following" alone also highlights the second following icon, since it has two
                // icons where "suggested" has one.
                tabHighlighter.setFontHighlight(filterFollowingIcon2);

            }else if(tab.equals("suggested")) {
                tabHighlighter.setLayoutHighlight(filterSelectorSecond, filterSelectorOne, filterSelectorThird);
                tabHighlighter.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
                tabHighlighter.setTextHighlight(filterLocalText, filterMyServiceText, filterMoreFilterText);
                tabHighlighter.setFontTabs(filterSuggestedIcon, filterFollowingIcon, filterMoreFilterIcon);
            }
        } else {
            // Closing state: the tab bar's third tab is put first, relabelled, and the filter
            // panel is reset with both following icons muted.
            tabHighlighter.setLayoutHighlight(selectorThird, selectorSecond, selectorOne);
            tabHighlighter.setTextHighlight(moreFilterText, localText, myServiceText);
            tabHighlighter.setFontTabs(moreFilterIcon, localIcon, myServiceIcon);
            moreFilterText.setText(getResources().getString(R.string.trending));
            //setting up  text and icons
            moreFilterIcon.setText(getResources().getString(R.string.trending_icon));
            // reset tab colors
            tabHighlighter.resetLayoutColors(filterSelectorOne, filterSelectorSecond, filterSelectorThird);
            tabHighlighter.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
            tabHighlighter.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
            tabHighlighter.setFontMuted(filterFollowingIcon);
            tabHighlighter.setFontMuted(filterFollowingIcon2);
            // Removing the saved tab means the next opening of the panel falls back to the default
            // highlight.
            prefsEditor.remove("clickontab");
            prefsEditor.commit();
        }


        // Header Section
        headerTitle = (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);
        Typeface headerFont = Typeface.createFromAsset(this.getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(headerFont, Typeface.BOLD);

        // click listener
        backImage.setOnClickListener(new WithoutLoginBackClick(this));
        // header search layout
        setupHeaderSearch();
        // The token arrives asynchronously, after onCreate has returned, so fcmToken stays null
        // until the listener runs.
        Task<InstanceIdResult> instanceIdResultTask = FirebaseInstanceId.getInstance().getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = task -> {
            try {
                // getResult throws if the task failed; the catch prints the trace, and then
                // neither gcm_id nor imei_id is written.
                fcmToken = task.getResult().getToken();
                visitPrefs.editor.putString("gcm_id", fcmToken);
                visitPrefs.editor.commit();
                visitPrefs.editor.putString("imei_id", "000000000000000");
                visitPrefs.editor.commit();
                visitPrefs.prefs.getString("gcm_id", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        instanceIdResultTask.addOnCompleteListener(listener);
        if (NetworkUtils.isConnected(Without_Login_Feed.this) && !(userId.equals(""))) {
            userType.equals("0");
        }
        }
        //endregion

    //region Methods of Usage
        public final void setupHeaderSearch() {
        // Sets up the navigation bar on the content root and gives the header search box its
        // default background; it runs from onCreate and again from onStart, so repeated calls must
        // stay harmless.
        NavBar navbar = new NavBar();
        navbar.setupNavBar(this, findViewById(android.R.id.content));
        headerSearch = (LinearLayout) findViewById(R.id.header_search);
        // A new LayoutColorHelper replaces the one made in onCreate each time this method runs.
        searchHelper = new LayoutColorHelper(this);
        searchHelper.setDefaultBackground(headerSearch);
    }
    //endregion

    //region Activity Stacks
    @Override
    public void onPause() {
        super.onPause();
        // Sets the transition animation pair used while this screen is leaving the foreground.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so on first launch the header is set up twice,
        // and again each time the screen returns to view.
        setupHeaderSearch();
    }
    //endregion

}
