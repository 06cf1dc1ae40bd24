/*
 * Runs the customer feed screen: it picks a layout by screen size, builds a ten-page pager with a
 * row of three main tabs and a row of three filter tabs, and colours both rows through
 * ThemeColorApplier according to the stored "clickontab" preference. Clicks on the tabs, the back
 * icon and the dialog buttons go to separate listener classes, each built with this activity. On
 * creation, for a connected user of type "1", CustomerFetchTask posts the user id in the
 * background and, when the reply's success field is "1", showPendingPostsDialog opens.
 * Notification extras in the incoming intent open the notification or chat screens, and leaving
 * the app takes two back presses within two seconds.
 */
package com.synerio.app.synerio.com_customer_feeds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;
import app.config.ApiUrls;
import c.m.a.a.theme.LayoutColorHelper;
import app.adapter.ServiceTabPagerAdapter;
import app.metrics.ScreenMetrics;
import app.sps.prefs.GcmSettingPrefs;
import app.http.JsonPostClient;
import app.feed.click.CustomerBackClick;
import app.feed.click.CustomerFollowingTabClick;
import app.feed.click.CustomerSuggestedTabClick;
import app.feed.click.CustomerHideFilterClick;
import app.feed.click.CustomerResetTabClick;
import app.feed.click.CustomerNetworkTabClick;
import app.feed.click.CustomerFilterTabClick;
import app.feed.click.CustomerDialogDismiss;
import app.feed.click.ThemeColorApplier;
import app.feed.click.CustomerPendingPostsClick;
import ui.navbar.listeners.NavBar;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.chat_listing.User_Chat_Listing;
import com.synerio.app.synerio.notification.Notification_Activity;
import com.synerio.app.synerio.viewpager.CustomViewPager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The public view, preference and dialog fields are filled in onCreate or showPendingPostsDialog,
 * and the click listener objects are constructed with this activity instance.
 */
public class MyCustomer_Activity extends AppCompatActivity {

	public ThemeColorApplier colorApplier;
	public LayoutColorHelper layoutColorHelper;
	public ServiceTabPagerAdapter pagerAdapter;
	public CustomViewPager viewPager;
	public TextView myServiceText;
	public TextView localText;
	public TextView moreFilterText;
	public fontview myServiceIcon;
	public fontview localIcon;
	public fontview moreFilterIcon;

    public LinearLayout selectorLayoutLine;
	public LinearLayout selectorLayout;
	public LinearLayout filterLayout;
	/**
	 * Static, so the time of the last back press is shared by every instance of this screen; it
	 * starts at 0, so the first press never counts as the second of a pair.
	 */
	public static long backPressedTime;
	/**
	 * Holds ten entries, so pageCount is 10 and the pager adapter is created with ten pages.
	 */
	public CharSequence[] tabTitles = { "", "", "", "", "", "", "", "", "", "" };
	public int pageCount = tabTitles.length;
	public LinearLayout filterTabOne;
	public LinearLayout filterTabTwo;
	public LinearLayout filterTabThree;

   public LinearLayout filterSelectorOne;
	public LinearLayout filterSelectorTwo;
	public LinearLayout filterSelectorThree;

    public fontview filterSuggestedIcon;
	public fontview filterFollowingIcon;
	public fontview filterFollowingIcon2;
	public TextView filterMyServiceText;
	public TextView filterLocalText;
	public TextView filterMoreFilterText;
	public fontview filterMoreFilterIcon;

    public LinearLayout headerSearch;
	public LinearLayout tabOne;
	public LinearLayout tabTwo;
	public LinearLayout tabThree;

    public LinearLayout selectorOne;
	public LinearLayout selectorSecond;
	public LinearLayout selectorThird;

    /**
     * Acts as a 0/1 flag. On a new instance it is 0, so the first check in onCreate runs its setup
     * branch and sets it to 1.
     */
    public int tabsInitialized = 0;
	/**
	 * The default shared preferences, where the "clickontab" key records the filter tab last
	 * chosen; this is a different store from the one behind session.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	public TextView headerTitle;
	public fontview backIcon;
	public AlertDialog dialog;

	public View dialogView;
	public GcmSettingPrefs session;
	public String userId;
	public String userType;
	public String queryParams;
	/**
	 * Holds the last started post-status request, which is created only in onCreate.
	 */
	public MyCustomer_Activity.CustomerFetchTask fetchTask;

	@Override
	public void onBackPressed() {
		// Exit needs two presses within 2000 ms: a press at time t shows the toast and stores t,
		// and a second press at t+1500 passes this test because t+2000 is still ahead of the
		// clock.
		if (backPressedTime + 2000L > System.currentTimeMillis()) {
			super.onBackPressed();
			// Clears the saved filter tab before leaving, so the next launch starts with the
			// default filter highlight.
			prefsEditor.remove("clickontab");
			prefsEditor.commit();
			// Sends the user to the home screen before the process is ended.
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			System.exit(0);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
			// A press that comes too late starts a new two-second window instead of exiting.
			backPressedTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Chooses the layout by diagonal size: below 6.5 gives the default layout, 6.5 up to but
		// not including 9.0 gives the large one, and 9.0 or more gives the xlarge one; for example
		// 7.0 picks feed_activity_main_large. Each branch requests orientation 1, which is
		// portrait.
		double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);
		if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
			setRequestedOrientation(1);
			setContentView(R.layout.feed_activity_main_large);
		} else if (screenDiagonal >= 9.0) {
			setRequestedOrientation(1);
			setContentView(R.layout.feed_activity_main_xlarge);
		} else {
			setRequestedOrientation(1);
			setContentView(R.layout.feed_activity_main);
		}

		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

		// Routes any notification extras in the launching intent through the same code as later
		// intents, and ignores any exception it throws.
		try {
			onNewIntent(getIntent());
		} catch (Exception e) {
		}

		session = new GcmSettingPrefs(MyCustomer_Activity.this);

		// Tag count
		session.editor.putString("tag_visit", "0");
		session.editor.commit();
		// Category count
		session.editor.putString("category_visit", "0");
		session.editor.commit();

		// Both values default to an empty string, and the post-status check at the end of onCreate
		// relies on that empty user id to skip the request.
		userId = session.prefs.getString("user_id", "");
		userType = session.prefs.getString("userType", "");
		new AlertDialog.Builder(MyCustomer_Activity.this, R.style.MyTheme).create();

		// load Search bar color
		layoutColorHelper = new LayoutColorHelper(MyCustomer_Activity.this);

		AnimationUtils.loadAnimation(MyCustomer_Activity.this, R.anim.pulse);

		colorApplier = new ThemeColorApplier(MyCustomer_Activity.this);
		ArrayList<String> pendingPosts = new ArrayList<String>();

		prefs = PreferenceManager.getDefaultSharedPreferences(MyCustomer_Activity.this);
		prefsEditor = prefs.edit();

		viewPager = (CustomViewPager) findViewById(R.id.my_customer_pager);
		pagerAdapter = new ServiceTabPagerAdapter(getSupportFragmentManager(), tabTitles, pageCount);
		viewPager.setAdapter(pagerAdapter);
		// The pager is given all ten pages at once, and paging is switched off through the custom
		// view pager.
		viewPager.setPagingEnabled(false);

		// Set tab fonts
		final Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
		myServiceText = (TextView) findViewById(R.id.myservice_text);
		localText = (TextView) findViewById(R.id.local_txt);
		moreFilterText = (TextView) findViewById(R.id.more_filter_txt);
		myServiceText.setTypeface(font, Typeface.BOLD);
		localText.setTypeface(font, Typeface.BOLD);
		moreFilterText.setTypeface(font, Typeface.BOLD);

		filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
		selectorLayout = (LinearLayout) findViewById(R.id.selector_layout);
		selectorLayoutLine = (LinearLayout) findViewById(R.id.selector_layout_line);

		// hide tabs initially
		selectorLayout.setVisibility(View.GONE);
		selectorLayoutLine.setVisibility(View.GONE);
		filterLayout.setVisibility(View.GONE);

		// Icon initialiser
		myServiceIcon = (fontview) findViewById(R.id.myservice_icon);
		localIcon = (fontview) findViewById(R.id.local_icon);
		moreFilterIcon = (fontview) findViewById(R.id.more_filter_icon);
		selectorOne = (LinearLayout) findViewById(R.id.selector_one);
		selectorSecond = (LinearLayout) findViewById(R.id.selector_second);
		selectorThird = (LinearLayout) findViewById(R.id.selector_third);

        final Typeface filterFont = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
		filterTabOne = (LinearLayout) findViewById(R.id.filter_tab_one);
		filterTabTwo = (LinearLayout) findViewById(R.id.filter_tab_two);
		filterTabThree = (LinearLayout) findViewById(R.id.filter_tab_three);
		filterSelectorOne = (LinearLayout) findViewById(R.id.filter_selector_one);
		filterSelectorTwo = (LinearLayout) findViewById(R.id.filter_selector_second);
		filterSelectorThree = (LinearLayout) findViewById(R.id.filter_selector_third);
		filterMyServiceText = (TextView) findViewById(R.id.filter_myservice_text);
		filterLocalText = (TextView) findViewById(R.id.filter_local_txt);
		filterMoreFilterText = (TextView) findViewById(R.id.filter_more_filter_txt);
		filterMoreFilterIcon = (fontview) findViewById(R.id.filter_more_filter_icon);
		filterSuggestedIcon = (fontview) findViewById(R.id.filter_suggested_icon);
		filterFollowingIcon = (fontview) findViewById(R.id.filter_following_icon);
		filterFollowingIcon2 = (fontview) findViewById(R.id.filter_following_icon2);
		filterMyServiceText.setTypeface(filterFont,Typeface.BOLD);
		filterLocalText.setTypeface(filterFont,Typeface.BOLD);
		filterMoreFilterText.setTypeface(filterFont, Typeface.BOLD);
		// The filter row starts with all three tabs in their reset colours. Tab one selects
		// following, tab two selects suggested and tab three hides the filter.
		colorApplier.resetLayoutColors(filterSelectorOne, filterSelectorTwo, filterSelectorThree);
		colorApplier.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
		filterTabOne.setOnClickListener(new CustomerFollowingTabClick(this));
		filterTabTwo.setOnClickListener(new CustomerSuggestedTabClick(this));
		filterTabThree.setOnClickListener(new CustomerHideFilterClick(this));


		// check the initial state of the tabs
		if (tabsInitialized == 0) {
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending, moreFilterText);
			filterLayout.setVisibility(View.VISIBLE);
			selectorLayout.setVisibility(View.VISIBLE);
			selectorLayoutLine.setVisibility(View.VISIBLE);
			colorApplier.setLayoutHighlight(filterSelectorThree, filterSelectorOne, filterSelectorTwo);
			colorApplier.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.less_filter, filterMoreFilterText);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending_icon, moreFilterIcon);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.filter, filterMoreFilterIcon);
			colorApplier.resetFontColors(filterFollowingIcon, filterFollowingIcon2, filterSuggestedIcon);
			tabsInitialized = 1;

			// A saved "following" or "suggested" choice is highlighted in place of the default;
			// any other value, the empty default included, keeps the third filter tab highlighted.
			// The key is not removed here, so the second check below reads the same value.
			final String clickontab = prefs.getString("clickontab", "");
			if (clickontab.equals("following")) {
				colorApplier.setLayoutHighlight(filterSelectorOne, filterSelectorThree, filterSelectorTwo);
				colorApplier.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
				// In this branch the later setTextHighlight call is the one that puts
				// filterMyServiceText first.
				colorApplier.setTextHighlight(filterMyServiceText, filterLocalText, filterMoreFilterText);

				colorApplier.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
				colorApplier.setFontHighlight(filterFollowingIcon2);
			} else if (clickontab.equals("suggested")) {
				colorApplier.setLayoutHighlight(filterSelectorTwo, filterSelectorOne, filterSelectorThree);
				colorApplier.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
				colorApplier.setTextHighlight(filterLocalText, filterMyServiceText, filterMoreFilterText);

				colorApplier.setFontTabs(filterSuggestedIcon, filterFollowingIcon, filterMoreFilterIcon);
			}

		} else {
			colorApplier.setLayoutHighlight(selectorThird, selectorSecond, selectorOne);
			colorApplier.setTextHighlight(moreFilterText, localText, myServiceText);
			colorApplier.setFontTabs(moreFilterIcon, localIcon, myServiceIcon);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending, moreFilterText);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending_icon, moreFilterIcon);

			colorApplier.resetLayoutColors(filterSelectorOne, filterSelectorTwo, filterSelectorThree);
			colorApplier.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
			colorApplier.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
			colorApplier.setFontMuted(filterFollowingIcon);
			colorApplier.setFontMuted(filterFollowingIcon2);
			prefsEditor.remove("clickontab");
			prefsEditor.commit();
		}

		// Highlight tab One
        tabOne = (LinearLayout) findViewById(R.id.tab_one);
		tabTwo = (LinearLayout) findViewById(R.id.tab_two);
		tabThree = (LinearLayout) findViewById(R.id.tab_three);

		// Highlights the first main tab, overriding the main-row colours set above.
		colorApplier.setLayoutHighlight(selectorOne, selectorSecond, selectorThird);
		colorApplier.setTextHighlight(myServiceText, localText, moreFilterText);
		colorApplier.setFontTabs(myServiceIcon, localIcon, moreFilterIcon);

		// The first check has already set tabsInitialized to 1, so on a new instance this test
		// goes to the else branch, which highlights the third main tab and selects page 4.
		if (tabsInitialized == 0) {
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending, moreFilterText);
			filterLayout.setVisibility(View.VISIBLE);
			selectorLayout.setVisibility(View.VISIBLE);
			selectorLayoutLine.setVisibility(View.VISIBLE);
			colorApplier.setLayoutHighlight(filterSelectorThree, filterSelectorOne, filterSelectorTwo);
			colorApplier.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.less_filter, filterMoreFilterText);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending_icon, moreFilterIcon);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.filter, filterMoreFilterIcon);
			colorApplier.resetFontColors(filterFollowingIcon, filterFollowingIcon2, filterSuggestedIcon);
			tabsInitialized = 1;

			final String clickontab = prefs.getString("clickontab", "");
			if (clickontab.equals("following")) {
				colorApplier.setLayoutHighlight(filterSelectorOne, filterSelectorThree, filterSelectorTwo);
				colorApplier.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
				colorApplier.setTextHighlight(filterMyServiceText, filterLocalText, filterMoreFilterText);

				colorApplier.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
				colorApplier.setFontHighlight(filterFollowingIcon2);
			} else if (clickontab.equals("suggested")) {
				colorApplier.setLayoutHighlight(filterSelectorTwo, filterSelectorOne, filterSelectorThree);
				colorApplier.setTextHighlight(filterMoreFilterText, filterMyServiceText, filterLocalText);
				colorApplier.setTextHighlight(filterLocalText, filterMyServiceText, filterMoreFilterText);

				colorApplier.setFontTabs(filterSuggestedIcon, filterFollowingIcon, filterMoreFilterIcon);
			}

		} else {
			colorApplier.setLayoutHighlight(selectorThird, selectorSecond, selectorOne);
			colorApplier.setTextHighlight(moreFilterText, localText, myServiceText);
			colorApplier.setFontTabs(moreFilterIcon, localIcon, myServiceIcon);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending, moreFilterText);
			PopupHelper.setText(MyCustomer_Activity.this, R.string.trending_icon, moreFilterIcon);

			// The saved choice, which the first check left in place, decides whether the filter
			// row keeps the colours it was given above; any value other than "following" or
			// "suggested" resets the row and mutes both following icons.
			final String savedTab = prefs.getString("clickontab", "");
			if (!savedTab.equals("following") && !savedTab.equals("suggested")) {
				colorApplier.resetLayoutColors(filterSelectorOne, filterSelectorTwo, filterSelectorThree);
				colorApplier.resetTextColors(filterMyServiceText, filterLocalText, filterMoreFilterText);
				colorApplier.setFontTabs(filterFollowingIcon, filterSuggestedIcon, filterMoreFilterIcon);
				colorApplier.setFontMuted(filterFollowingIcon);
				colorApplier.setFontMuted(filterFollowingIcon2);
			}

            // Shows page 4 of the ten-page adapter.
            viewPager.setCurrentItem(4);

			// Deletes the choice once it has been applied, so a later creation without a new click
			// falls back to the default highlight.
			prefsEditor.remove("clickontab");
			prefsEditor.commit();
		}

		// Main tab one resets, tab two shows the network view and tab three shows the filter, each
		// through a listener built with this activity.
		tabOne.setOnClickListener(new CustomerResetTabClick(this));
		tabTwo.setOnClickListener(new CustomerNetworkTabClick(this));
		tabThree.setOnClickListener(new CustomerFilterTabClick(this));

		// header messege
		headerTitle = (TextView) findViewById(R.id.header_title);
		backIcon = (fontview) findViewById(R.id.back_img);

		final Typeface headFont = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");// typeface
		headerTitle.setTypeface(headFont, Typeface.BOLD);

		backIcon.setOnClickListener(new CustomerBackClick(this));

		NavBar navBar = new NavBar();
		// Sets up the shared bottom navigation bar on the root content view.
		navBar.setupNavBar(MyCustomer_Activity.this, findViewById(android.R.id.content));

		headerSearch = (LinearLayout) findViewById(R.id.header_search);

		layoutColorHelper = new LayoutColorHelper(MyCustomer_Activity.this);
		layoutColorHelper.setDefaultBackground(headerSearch);

		// The post-status request goes out only when there is a network connection, a non-empty
		// user id, and a user type of exactly "1".
		if (NetworkUtils.isConnected(MyCustomer_Activity.this)) {
			if (!userId.equals("")) {
				// Check that the users post is pending or not
				if (userType.equals("1")) {
					// Builds a form body of the form user_id=<id> for the form-urlencoded POST
					// made by CustomerFetchTask.
					queryParams = PopupHelper.startBuilder("user_id=").append(userId).toString();
					fetchTask = new MyCustomer_Activity.CustomerFetchTask(ApiUrls.checkPostUrl, queryParams);
					fetchTask.execute();
				}
			}
		}
	}

    /**
     * Static and given the activity, so the async task can call it. Each call inflates a new
     * dialog view and replaces the activity's dialogView and dialog fields with it.
     */
    public static void showPendingPostsDialog(MyCustomer_Activity screen) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
		LayoutInflater inflater = screen.getLayoutInflater();
		int dialogLayout;
		double screenDiagonal = ScreenMetrics.getScreenDiagonal(screen);
		// Unlike onCreate, the lower bound here is exclusive, so a diagonal of exactly 6.5 gets
		// the default dialog layout while the screen itself uses the large one.
		if (screenDiagonal > 6.5 && screenDiagonal < 9.0) {
			dialogLayout = R.layout.pending_posts_dialog_large;
		} else if (screenDiagonal >= 9.0) {
			dialogLayout = R.layout.pending_posts_dialog_xlarge;
		} else {
			dialogLayout = R.layout.pending_posts_dialog;
		}
		screen.dialogView = inflater.inflate(dialogLayout, null);

		alertDialogBuilder.setView(screen.dialogView);
		screen.dialog = alertDialogBuilder.create();
		// Touching outside the dialog cancels it, and the dialog window uses the DialogAnimation
		// style.
		screen.dialog.setCanceledOnTouchOutside(true);
		(screen.dialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;

		final Typeface font = Typeface.createFromAsset(screen.getAssets(), "QTDoghausLight Regular.ttf");

		TextView cross = (TextView) screen.dialogView.findViewById(R.id.cancel);
		TextView okButton = (TextView) screen.dialogView.findViewById(R.id.got_it);
		TextView titleMsg = (TextView) screen.dialogView.findViewById(R.id.title);
		titleMsg.setTypeface(font, Typeface.BOLD);
		// The title is the alert string followed by a space and an exclamation mark.
		titleMsg.setText(screen.getResources().getString(R.string.alert) + " " + "!");


		// The cross button and the got-it button get separate listeners, each built with the same
		// activity.
		cross.setOnClickListener(new CustomerDialogDismiss(screen));
		okButton.setOnClickListener(new CustomerPendingPostsClick(screen));

		screen.dialog.show();
	}




	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 100 is handled; it refreshes tab 2 of the pager adapter, and any other
		// result is ignored.
		if (requestCode == 100) {
			pagerAdapter.refreshTab(2);

		}
	}

	// FOR NOTIFY PURPOSE
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Extras with no notification keys do nothing. If both keys are present,
		// NotificationMessage wins and the chat screen is not opened.
		Bundle extras = intent.getExtras();
		if (extras != null) {
            if (extras.containsKey("NotificationMessage")) {
				String message = extras.getString("NotificationMessage");
				Intent iMessage = new Intent(MyCustomer_Activity.this, Notification_Activity.class);
				startActivity(iMessage);
			} else if (extras.containsKey("NotificationChat")) {
				String message = extras.getString("NotificationChat");
				// Passes on the user_id extra from the notification to the chat listing screen.
				Intent iMessage = new Intent(MyCustomer_Activity.this, User_Chat_Listing.class);
				iMessage.putExtra("user_id", extras.getString("user_id"));
				startActivity(iMessage);
			}
		}
	}

	// ================= USER POST STATUS =========================

	public class CustomerFetchTask extends AsyncTask<Void, Void, String> {
		public String url;
		public String params;

		public CustomerFetchTask(String url, String params) {
			this.url = url;
			this.params = params;
		}

		@Override
		public String doInBackground(Void... voids) {
			// Stays null when the request throws, and onPostExecute then receives null.
			String json = null;
			try {

				JsonPostClient jsonParser = new JsonPostClient(this.url, this.params);
				// Sets the content-type header on the client before send is called.
				jsonParser.headerName = "content-type";
				jsonParser.headerValue = "application/x-www-form-urlencoded";
				try {
					json = jsonParser.send();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
			return json;
		}

		@Override
		public void onPostExecute(String result) {
			String myJSON = result;
			super.onPostExecute(result);
			// Any failure here, such as a null or malformed reply or a missing "success" key, is
			// caught and ignored, so no dialog appears. Only the exact string "1" opens the
			// pending-posts dialog.
			try {

				JSONObject object = new JSONObject(myJSON);
				String status = object.toString();

				String success = object.getString("success");
				if (success.equals("1")) {
					showPendingPostsDialog(MyCustomer_Activity.this);
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Replaces the default transition with the scale and translate animations when this screen
		// is paused.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

}
