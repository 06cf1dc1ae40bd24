/*
 * Runs the company feed screen. onCreate picks a layout by screen diagonal, binds a ten-page pager
 * with swiping off, a three-tab header and a three-tab filter bar, colours them through
 * ThemeColorApplier, and attaches click listener objects that each receive this activity. A saved
 * "clickontab" preference picks the highlighted filter tab and is then cleared. For a signed-in
 * user of type "0", a background POST checks for pending posts and, when "success" is "1", shows a
 * dialog. Notification extras forward to the notification or chat screens, and a second back press
 * within two seconds ends the process.
 */
package com.synerio.app.synerio.com_customer_feeds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.resources2.util.NetworkUtils;
import app.adapter.FeedTabsAdapter;
import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.feed.click.CompanyBackClick;
import app.feed.click.CompanyDismissClick;
import app.feed.click.CompanyFilterToggleClick;
import app.feed.click.CompanyFollowingTabClick;
import app.feed.click.CompanyHideFilterClick;
import app.feed.click.CompanyNetworkTabClick;
import app.feed.click.CompanyResetTabClick;
import app.feed.click.CompanySuggestedTabClick;
import app.feed.click.PendingPostsClick;
import app.feed.click.ThemeColorApplier;
import c.m.a.a.theme.LayoutColorHelper;
import ui.navbar.listeners.NavBar;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.chat_listing.User_Chat_Listing;
import com.synerio.app.synerio.notification.Notification_Activity;
import com.synerio.app.synerio.viewpager.CustomViewPager;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity_Company extends AppCompatActivity  {

    public CustomViewPager servicesPager;
    public FeedTabsAdapter servicesAdapter;
    /**
     * Its length matches pageCount (10), which is also passed to FeedTabsAdapter.
     */
    public CharSequence tabTitles[] = {"", "", "", "", "","","","","",""};

    public fontview myServiceIcon, localIcon, moreFilterIcon, filterMoreFilterIcon, filterSuggestedIcon, filterFollowingIcon,filterFollowingIcon2;
    public TextView myServiceText, localText, moreFilterText, filterMyServiceText, filterLocalText, filterMoreFilterText;
    public LinearLayout filterLayout, selectorLayout, selectorLayoutLine, filterTabOne, filterTabTwo, filterTabThree, tabOne, tabTwo, tabThree;
    public LinearLayout selectorOne, selectorSecond, selectorThird;
    public LinearLayout filterSelectorOne, filterSelectorSecond, filterSelectorThird;
    /**
     * filterState starts at 0; the first filter block in onCreate sets it to 1, and that decides
     * which branch the second block takes.
     */
    public int pageCount = 10, filterState = 0;
    public GcmSettingPrefs session;
    public String userId,userType;
    public ThemeColorApplier selectorHelper;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public LayoutColorHelper headerSearchHelper;
    public LinearLayout headerSearch;
    public AlertDialog pendingDialog;
    public View pendingDialogView;
    /**
     * Static, so the last press time carries over between instances of this activity; the initial
     * 0 means the first press always shows the toast.
     */
    public static long lastBackPressTime = 0;

    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores that time. A second press at 11500 ms exits, since
        // 12000 > 11500, while one at 12500 ms only shows the toast again and restarts the window.
        if (lastBackPressTime + 2000 > currentTime){
            super.onBackPressed();
            // Drops the saved tab choice so the next onCreate finds no saved filter tab.
            prefsEditor.remove("clickontab");
            prefsEditor.commit();
            // Brings the home screen forward before the process is ended.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            System.exit(0);
            finish();
            int pid = Process.myPid();
            Process.killProcess(pid);
        }
        else{
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The diagonal picks one of three layouts: at least 6.5 and below 9 uses large, 9 and up
        // uses xlarge, and anything else uses the default. For example, 7.0 loads the large
        // layout. Every branch locks portrait.
        double d = ScreenMetrics.getScreenDiagonal(MainActivity_Company.this);
        if (d >= 6.5 && d < 9){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.company_feed_activity_main_large);
        }
        else if (d >= 9){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.company_feed_activity_main_xlarge);
        }
        else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.company_feed_activity_main);
        }
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        // Handles notification extras on the launching intent the same way as a later intent. Any
        // exception is swallowed so layout setup continues.
        try {
            onNewIntent(getIntent());
        } catch (Exception e) {}
        // Resets "tag_visit" to "0" on each creation. The user id and type both default to empty,
        // which later blocks the pending-posts request.
        session = new GcmSettingPrefs(this);
        session.editor.putString("tag_visit", "0");
        session.editor.commit();
        userId = session.prefs.getString("user_id", "");
        userType = session.prefs.getString("userType", "");
        new AlertDialog.Builder(this, R.style.MyTheme).create();
        headerSearchHelper = new LayoutColorHelper(this);
        AnimationUtils.loadAnimation(this, R.anim.pulse);
        selectorHelper = new ThemeColorApplier(this);
        ArrayList<String> idList = new ArrayList<String>();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        servicesPager = (CustomViewPager) findViewById (R.id.my_services_pager);
        servicesAdapter = new FeedTabsAdapter(getSupportFragmentManager(), tabTitles, pageCount);
        // With paging off, the shown page changes only when code calls setCurrentItem.
        servicesPager.setAdapter(servicesAdapter);
        servicesPager.setPagingEnabled(false);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        myServiceText = (TextView) findViewById(R.id.myservice_text);
        localText = (TextView) findViewById(R.id.local_txt);
        moreFilterText = (TextView) findViewById(R.id.more_filter_txt);
        myServiceText.setTypeface(myFont, Typeface.BOLD);
        localText.setTypeface(myFont, Typeface.BOLD);
        moreFilterText.setTypeface(myFont, Typeface.BOLD);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        selectorLayout = (LinearLayout) findViewById(R.id.selector_layout);
        selectorLayoutLine = (LinearLayout) findViewById(R.id.selector_layout_line);
        selectorLayout.setVisibility(View.GONE);
        selectorLayoutLine.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        myServiceIcon = (fontview) findViewById (R.id.myservice_icon);
        localIcon = (fontview) findViewById (R.id.local_icon);
        moreFilterIcon = (fontview) findViewById (R.id.more_filter_icon);
        selectorOne = (LinearLayout) findViewById (R.id.selector_one);
        selectorSecond = (LinearLayout) findViewById (R.id.selector_second);
        selectorThird = (LinearLayout) findViewById (R.id.selector_third);
        Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        filterTabOne = (LinearLayout) findViewById (R.id.filter_tab_one);
        filterTabTwo = (LinearLayout) findViewById (R.id.filter_tab_two);
        filterTabThree = (LinearLayout) findViewById (R.id.filter_tab_three);
        filterSelectorOne = (LinearLayout) findViewById (R.id.filter_selector_one);
        filterSelectorSecond = (LinearLayout) findViewById (R.id.filter_selector_second);
        filterSelectorThird = (LinearLayout) findViewById (R.id.filter_selector_third);
        filterMyServiceText = (TextView) findViewById(R.id.filter_myservice_text);
        filterLocalText = (TextView) findViewById(R.id.filter_local_txt);
        filterMoreFilterText = (TextView) findViewById(R.id.filter_more_filter_txt);
        filterMoreFilterIcon = (fontview) findViewById (R.id.filter_more_filter_icon);
        filterSuggestedIcon = (fontview) findViewById (R.id.filter_suggested_icon);
        filterFollowingIcon = (fontview) findViewById (R.id.filter_following_icon);
        filterFollowingIcon2 = (fontview) findViewById (R.id.filter_following_icon2);
        filterMyServiceText.setTypeface(font, Typeface.BOLD);
        filterLocalText.setTypeface(font, Typeface.BOLD);
        filterMoreFilterText.setTypeface(font, Typeface.BOLD);
        // Filter tabs start with neutral colours before one is highlighted below.
        selectorHelper.resetLayoutColors(filterSelectorOne, filterSelectorSecond, filterSelectorThird);
        selectorHelper.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
        filterTabOne.setOnClickListener(new CompanyFollowingTabClick(MainActivity_Company.this));
        filterTabTwo.setOnClickListener(new CompanySuggestedTabClick(MainActivity_Company.this));
        filterTabThree.setOnClickListener(new CompanyHideFilterClick(MainActivity_Company.this));

        // Always true on create, since filterState starts at 0. It shows the filter and selector
        // bars and highlights the third filter tab. A saved "clickontab" of "following" or
        // "suggested" then moves the highlight to the first or second filter tab; any other value,
        // including the empty default, keeps the third.
        if (filterState == 0){
            moreFilterText.setText(getResources().getString(R.string.trending));
            filterLayout.setVisibility(View.VISIBLE);
            selectorLayout.setVisibility(View.VISIBLE);
            selectorLayoutLine.setVisibility(View.VISIBLE);
            selectorHelper.setLayoutHighlight(filterSelectorThird, filterSelectorOne, filterSelectorSecond);
            selectorHelper.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
            filterMoreFilterText.setText(getResources().getString(R.string.less_filter));
            moreFilterIcon.setText(getResources().getString(R.string.trending_icon));
            filterMoreFilterIcon.setText(getResources().getString(R.string.filter));
            selectorHelper.resetFontColors(filterFollowingIcon, filterFollowingIcon2, filterSuggestedIcon);
            // Setting the state here makes the second block below take its else branch.
            filterState = 1;
            String clickOnTab = prefs.getString("clickontab", "");
            if (clickOnTab.equals("following")){
                selectorHelper.setLayoutHighlight(filterSelectorOne, filterSelectorThird, filterSelectorSecond);
                selectorHelper.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
                // Of the two text calls, this later one decides which label ends up highlighted,
                // here the first filter label.
                selectorHelper.setTextHighlight(filterMyServiceText, filterLocalText, filterMoreFilterText);
                selectorHelper.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
                selectorHelper.setFontMuted(filterFollowingIcon2);
            }
            else if (clickOnTab.equals("suggested")){
                selectorHelper.setLayoutHighlight(filterSelectorSecond, filterSelectorOne, filterSelectorThird);
                selectorHelper.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
                selectorHelper.setTextHighlight(filterLocalText, filterMyServiceText, filterMoreFilterText);
                selectorHelper.setFontTabs(filterSuggestedIcon, filterFollowingIcon, filterMoreFilterIcon);
            }
        }
        else{
            selectorHelper.setLayoutHighlight(selectorThird, selectorSecond, selectorOne);
            selectorHelper.setTextHighlight(moreFilterText, localText, myServiceText);
            selectorHelper.setFontTabs(moreFilterIcon, localIcon, myServiceIcon);
            moreFilterText.setText(getResources().getString(R.string.trending));
            moreFilterIcon.setText(getResources().getString(R.string.trending_icon));
            selectorHelper.resetLayoutColors(filterSelectorOne, filterSelectorSecond, filterSelectorThird);
            selectorHelper.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
            selectorHelper.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
            selectorHelper.setFontHighlight(filterFollowingIcon);
            selectorHelper.setFontHighlight(filterFollowingIcon2);
            prefsEditor.remove("clickontab");
            prefsEditor.commit();
        }

        tabOne = (LinearLayout) findViewById (R.id.tab_one);
        tabTwo = (LinearLayout) findViewById (R.id.tab_two);
        tabThree = (LinearLayout) findViewById (R.id.tab_three);
        // Highlights the first header tab; the else branch of the next block then moves the header
        // highlight to the third tab.
        selectorHelper.setLayoutHighlight(selectorOne, selectorSecond, selectorThird);
        selectorHelper.setTextHighlight(myServiceText, localText, moreFilterText);
        selectorHelper.setFontTabs(myServiceIcon, localIcon, moreFilterIcon);

        // filterState is already 1 here, so on create this always takes the else branch.
        if (filterState == 0){
            moreFilterText.setText(getResources().getString(R.string.trending));
            filterLayout.setVisibility(View.VISIBLE);
            selectorLayout.setVisibility(View.VISIBLE);
            selectorLayoutLine.setVisibility(View.VISIBLE);
            selectorHelper.setLayoutHighlight(filterSelectorThird, filterSelectorOne, filterSelectorSecond);
            selectorHelper.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
            filterMoreFilterText.setText(getResources().getString(R.string.less_filter));
            moreFilterIcon.setText(getResources().getString(R.string.trending_icon));
            filterMoreFilterIcon.setText(getResources().getString(R.string.filter));
            selectorHelper.resetFontColors(filterFollowingIcon, filterFollowingIcon2, filterSuggestedIcon);
            filterState = 1;
            String clickOnTab = prefs.getString("clickontab", "");

            if (clickOnTab.equals("following")){

                selectorHelper.setLayoutHighlight(filterSelectorOne, filterSelectorThird, filterSelectorSecond);
                selectorHelper.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
                selectorHelper.setTextHighlight(filterMyServiceText, filterLocalText, filterMoreFilterText);
                selectorHelper.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
                selectorHelper.setFontMuted(filterFollowingIcon2);
            }
            else if (clickOnTab.equals("suggested")){
                selectorHelper.setLayoutHighlight(filterSelectorSecond, filterSelectorOne, filterSelectorThird);
                selectorHelper.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
                selectorHelper.setTextHighlight(filterLocalText, filterMyServiceText, filterMoreFilterText);
                selectorHelper.setFontTabs(filterSuggestedIcon, filterFollowingIcon, filterMoreFilterIcon);
            }
        }
        else{
            // Highlights the third header tab and resets the filter tab layouts and labels to
            // neutral, replacing the "clickontab" highlight applied above. It then highlights both
            // following icons, shows pager page 4 and clears the saved choice.
            selectorHelper.setLayoutHighlight(selectorThird, selectorSecond, selectorOne);
            selectorHelper.setTextHighlight(moreFilterText, localText, myServiceText);
            selectorHelper.setFontTabs(moreFilterIcon, localIcon, myServiceIcon);
            moreFilterText.setText(getResources().getString(R.string.trending));
            moreFilterIcon.setText(getResources().getString(R.string.trending_icon));
            selectorHelper.resetLayoutColors(filterSelectorOne, filterSelectorSecond, filterSelectorThird);
            selectorHelper.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
            selectorHelper.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
            selectorHelper.setFontHighlight(filterFollowingIcon);
            selectorHelper.setFontHighlight(filterFollowingIcon2);
            // Zero-based, so this is the fifth of the ten pages the adapter serves.
            servicesPager.setCurrentItem (4);
            prefsEditor.remove("clickontab");
            prefsEditor.commit();
        }
        tabOne.setOnClickListener (new CompanyResetTabClick(MainActivity_Company.this));
        tabTwo.setOnClickListener (new CompanyNetworkTabClick(MainActivity_Company.this));
        tabThree.setOnClickListener (new CompanyFilterToggleClick(MainActivity_Company.this));
        headerTitle = (TextView) findViewById(R.id.header_title);
        backImage = (fontview) findViewById(R.id.back_img);
        Typeface header_font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
        headerTitle.setTypeface(header_font, Typeface.BOLD);
        backImage.setOnClickListener(new CompanyBackClick(MainActivity_Company.this));
        // First nav bar setup; onStart calls this again, so it runs twice on launch.
        setupSearchHeader();

        // Runs only for a connected, signed-in user whose type is "0". The body is form-encoded as
        // "user_id=" followed by the id.
        if (NetworkUtils.isConnected(this) && !userId.equals("") && userType.equals("0")){
            StringBuilder post = new StringBuilder();
            post.append("user_id=").append(userId);
            postData = post.toString();
            userCheckTask = new UserCheckTask(ApiUrls.checkPostUrl, postData);
            userCheckTask.execute();
        }

    }

    public TextView headerTitle;
    public fontview backImage;


    public UserCheckTask userCheckTask;
    public String postData;

    /**
     * Sends the form body off the main thread and handles the reply on the main thread. As an
     * inner class, it reaches the enclosing activity that onPostExecute passes to the dialog.
     */
    public class UserCheckTask extends AsyncTask<Void, Void, String> {

        public String url,params;

        public UserCheckTask(String url, String params) {
            this.url = url;
            this.params = params;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Stays null if building the client or send throws; onPostExecute then fails to parse
            // and shows nothing.
            String response = null;

            try {
                JsonPostClient client = new JsonPostClient(url, params);
                client.headerName = "content-type";
                client.headerValue = "application/x-www-form-urlencoded";
                try {
                    response = client.send();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A null or non-JSON result, or a missing "success" key, throws here and the catch
                // leaves the screen as it is. Only the string "1" opens the dialog.
                JSONObject resultData = new JSONObject(result);
                resultData.toString();
                String success = resultData.getString("success");

                if (success.equals("1")) {
                    showPendingPostsDialog(MainActivity_Company.this);
                }

            } catch (Exception e) {
            }

        }
    }
    /**
     * Builds and shows the pending-posts dialog on the given activity. The dialog and its view are
     * stored in act's public fields, and both button listeners are given act.
     */
    public static void showPendingPostsDialog(final MainActivity_Company act){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        final LayoutInflater inflater = act.getLayoutInflater();
        double d = ScreenMetrics.getScreenDiagonal(act);
        // Uses > 6.5, unlike the >= 6.5 in onCreate, so a diagonal of exactly 6.5 gets the large
        // activity layout but the default dialog layout.
        if (d > 6.5 && d < 9){
            act.pendingDialogView = inflater.inflate(R.layout.pending_posts_dialog_large,null);
        }
        else if (d >= 9){
            act.pendingDialogView = inflater.inflate(R.layout.pending_posts_dialog_xlarge,null);
        }
        else{
            act.pendingDialogView = inflater.inflate(R.layout.pending_posts_dialog, null);
        }
        builder.setView(act.pendingDialogView);
        act.pendingDialog = builder.create();
        act.pendingDialog.setCanceledOnTouchOutside(true);
        // Set on the created dialog's window before show(), so its first appearance uses
        // DialogAnimation.
        act.pendingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface myFont = Typeface.createFromAsset(act.getAssets(), "QTDoghausLight Regular.ttf");
        TextView cancel = (TextView) act.pendingDialogView.findViewById(R.id.cancel);
        TextView got_it = (TextView) act.pendingDialogView.findViewById(R.id.got_it);
        TextView title = (TextView)  act.pendingDialogView.findViewById(R.id.title);
        TextView title_txt = (TextView)  act.pendingDialogView.findViewById(R.id.title_txt);
        title_txt.setText(act.getResources().getString(R.string.you_have_pending_spps));
        got_it.setText(act.getResources().getString(R.string.spps));
        title.setTypeface(myFont, Typeface.BOLD);
        title.setText(act.getResources().getString(R.string.alert)+" !");
        cancel.setOnClickListener(new CompanyDismissClick(act));
        got_it.setOnClickListener(new PendingPostsClick(act));
        act.pendingDialog.show();
    }

    /**
     * Sets up the nav bar on the content view and creates a new header colour helper, replacing
     * the one made in onCreate, then applies the default header background.
     */
    public final void setupSearchHeader(){
        new NavBar().setupNavBar(this, findViewById(android.R.id.content));
        headerSearch = (LinearLayout) findViewById(R.id.header_search);
        headerSearchHelper = new LayoutColorHelper(this);
        headerSearchHelper.setDefaultBackground(headerSearch);
    }

    @Override
    public void onNewIntent(Intent intent) {


        // getExtras returns null when the intent carries no extras, so a plain launch does nothing
        // here.
        Bundle extras = intent.getExtras();
        if (extras != null) {

            // NotificationMessage wins if both keys are present. The chat branch forwards the
            // intent's "user_id" extra, which is null if absent.
            if (extras.containsKey("NotificationMessage")) {

                // extract the extra-data in the Notification
                String msg = extras.getString("NotificationMessage");
                Intent i11 = new Intent(MainActivity_Company.this, Notification_Activity.class);
                startActivity(i11);
            } else if (extras.containsKey("NotificationChat")) {
                // extract the extra-data in the Notification
                String msg = extras.getString("NotificationChat");
                Intent intent11 = new Intent(MainActivity_Company.this, User_Chat_Listing.class);
                intent11.putExtra("user_id", extras.getString("user_id"));
                startActivity(intent11);
            }

        }



    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the transition pair used when leaving, mirroring the open pair set in onCreate.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the header setup each time the activity becomes visible, including the first
        // start right after onCreate.
        setupSearchHeader();
    }


}
