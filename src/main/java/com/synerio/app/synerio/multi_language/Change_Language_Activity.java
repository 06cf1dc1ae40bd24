/*
 * Presents a language picker. onCreate picks a portrait layout by screen diagonal, applies the
 * stored language_code as the app locale, and builds a nine-row list whose row index equals the
 * language code, with the stored code preselected. Taps, submit, back, notification and swipe
 * refresh go to listener classes built with this activity, and reloadLanguages lets outside code
 * re-run checkInternetAndLoad. Without a network, that method hides the screen content behind a
 * full-screen no-connection dialog. On back, the "editing" flag is reset, and a
 * "language_change_status" of "true" reopens Settings_Activity with its parent stack.
 */
package com.synerio.app.synerio.multi_language;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import app.adapter.LanguageAdapter;
import app.metrics.ScreenMetrics;
import app.model.SingleValue;
import app.sps.prefs.GcmSettingPrefs;
import app.language.ui.CancelDialogListener;
import app.language.ui.ConfirmLanguageListener;
import app.language.ui.LanguageChangeClickListener;
import app.language.ui.LanguageItemListener;
import app.language.ui.LanguageRefreshListener;
import app.language.ui.NotificationClickListener;
import app.language.ui.SettingsBackListener;
import app.ui.category.CategoryItem;
import app.helper.PopupHelper;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.settings.Settings_Activity;

import java.util.ArrayList;
import java.util.Locale;

public class Change_Language_Activity extends AppCompatActivity {

	public ListView languageListView;
	/**
	 * Display names in list order. Row i stands for language code i, the same index the
	 * code-to-locale switch and setupListView use.
	 */
	public ArrayList<SingleValue> languageItems;

	public LinearLayout mainLayout, submitLayout;
	public fontview backButton, notificationButton;
	public TextView headerTitle;

	/**
	 * Default shared preferences, read for "language_change_status" and written for "editing"
	 * through preferencesEditor. Both are fetched again in checkInternetAndLoad when online.
	 */
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;

	public LanguageAdapter languageAdapter;
	public ArrayList<CategoryItem> listItems;
	public SwipeRefreshLayout swipeRefreshLayout;

	public GcmSettingPrefs prefManager;

	public ArrayList<String> languageNames;
	/**
	 * Codes 0 to 8, added in the same order as languageItems so that a row position and its code
	 * coincide.
	 */
	public ArrayList<Integer> languageCodes;

	public AlertDialog alertDialog;

	public View rootView;


	public ScreenMetrics screenHelper;

	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}


	@Override
	public void onBackPressed() {
		// commit() writes synchronously, so the flag is stored before the activity finishes.
		preferencesEditor.putString("editing", "false");
		preferencesEditor.commit();

		String s = preferences.getString("language_change_status", "");
		if (s.equals("")) {
			super.onBackPressed();
		}

		// Only a status of exactly "true" rebuilds Settings_Activity with its parent stack. Any
		// other value, including no stored value, is a plain back press.
		if (s.equals("true")) {
			super.onBackPressed();
			// addNextIntentWithParentStack places the parents declared for Settings_Activity
			// beneath it, so leaving settings goes back through them rather than to this screen.
			Intent upIntent = new Intent(this, Settings_Activity.class);
			TaskStackBuilder.create(this)
					.addNextIntentWithParentStack(upIntent)
					.startActivities();
		} else {
			super.onBackPressed();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

		screenHelper = new ScreenMetrics(this);

		// Example: a diagonal of 7.0 picks the large layout, exactly 9.0 picks the xlarge one, and
		// 5.5 picks the default. Every branch locks portrait.
		double screenDiagonal = ScreenMetrics.getScreenDiagonal(this);

		// Select layout based on screen size
		int layoutId;

		if (screenDiagonal >= 6.5 && screenDiagonal < 9.0) {
			// Large screen (6.5" to 9")
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId = R.layout.change_language_activity_large;
		} else if (screenDiagonal >= 9.0) {
			// X-Large screen (9" and above)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId = R.layout.change_language_activity_xlarge;
		} else {
			// Default layout
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			layoutId = R.layout.change_language_activity;
		}

		// Set content view
		setContentView(layoutId);


		AnimationUtils.loadAnimation(this, R.anim.pulse);

		prefManager=new GcmSettingPrefs(this);
		new ArrayList<CategoryItem>();

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferencesEditor = preferences.edit();

		new AlertDialog.Builder(this, R.style.MyTheme).create();

		submitLayout = findViewById(R.id.submit_txt);
		mainLayout = findViewById(R.id.mainL);

		submitLayout.setOnClickListener(new LanguageChangeClickListener(this));

		headerTitle =  findViewById(R.id.header_title);
		backButton =  findViewById(R.id.back_img);
		notificationButton =  findViewById(R.id.notification_img);

		// Tv Font setup
		Typeface typefaceBold = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");
		headerTitle.setTypeface(typefaceBold, Typeface.BOLD);

		backButton.setOnClickListener(new SettingsBackListener(this));
		notificationButton.setOnClickListener(new NotificationClickListener(this));

		String code="";
		// A missing value reads as 100, which matches no case, like any value outside 0 to 8. That
		// leaves code at its initial value, just as case 0 does. Example: a stored 3 gives "de"
		// and a stored 8 gives "ru".
		switch (prefManager.prefs.getInt("language_code", 100)) {

			case 0:
				code="";
				break;

			case 1:
				code="zh";
				break;

			case 2:
				code="ja";
				break;

			case 3:
				code="de";
				break;

			case 4:
				code="fr";
				break;

			case 5:
				code="es";
				break;

			case 6:
				code="it";
				break;

			case 7:
				code="hi";
				break;

			case 8:
				code="ru";
				break;
		}

		// Views inflated by setContentView above already resolved their text before this
		// configuration change.
		setAppLocale(code);

		languageItems = new ArrayList<>();
		languageNames = new ArrayList<>();
		languageCodes = new ArrayList<>();

		// Setting data for listView
		PopupHelper.addLanguageItem("English", languageItems);
		PopupHelper.addLanguageItem("Chinese", languageItems);
		PopupHelper.addLanguageItem("Japanese", languageItems);
		PopupHelper.addLanguageItem("German", languageItems);
		PopupHelper.addLanguageItem("French", languageItems);
		PopupHelper.addLanguageItem("Spanish", languageItems);
		PopupHelper.addLanguageItem("Italian", languageItems);
		PopupHelper.addLanguageItem("Hindi", languageItems);
		languageItems.add(new SingleValue("Russian"));


		languageCodes.add(0);
		languageCodes.add(1);
		languageCodes.add(2);
		languageCodes.add(3);
		languageCodes.add(4);
		languageCodes.add(5);
		languageCodes.add(6);
		languageCodes.add(7);
		languageCodes.add(8);

		setupListView();

		// Initialize SwipeRefreshLayout
		swipeRefreshLayout = findViewById(R.id.activity_main_swipe_refresh_layout);
		swipeRefreshLayout.setOnRefreshListener(new LanguageRefreshListener(this));

		// Define colors resources:
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
				android.R.color.holo_blue_bright,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		checkInternetAndLoad();


	}


	public final void setupListView() {
		languageListView = findViewById(R.id.language_listView);
		languageAdapter = new LanguageAdapter(this, R.layout.language_list_item, languageItems);

		int languageCode = prefManager.prefs.getInt("language_code", 100);
		// Example: a stored 4 highlights row 4, French, while the 100 default (nothing saved yet)
		// becomes -1 rather than a row index. The field is static, so every LanguageAdapter shares
		// this value.
		LanguageAdapter.selectedPosition = (languageCode == 100) ? -1 : languageCode;

		languageListView.setAdapter(languageAdapter);
		languageListView.setOnItemClickListener(new LanguageItemListener(this));
	}


	/**
	 * Static entry point that lets a caller holding only an activity reference re-run the network
	 * check and the list rebuild.
	 */
	public static void reloadLanguages(Change_Language_Activity cla) {
		cla.checkInternetAndLoad();
	}


	/**
	 * Online, it replaces listItems with one CategoryItem per entry of languageNames, each with an
	 * empty second field and a false flag. Any exception there is swallowed and can leave a
	 * partial list. Offline, it hides the list and submit button and builds a new no-connection
	 * dialog on each call, with ConfirmLanguageListener and CancelDialogListener on its two
	 * buttons.
	 */
	public final void checkInternetAndLoad() {
		
		boolean isNetworkAvailable= NetworkUtils.isNetworkAvailable(this);
		if (isNetworkAvailable) {
			// Internet Connection is Present

			listItems = new ArrayList<>();
			listItems.clear();


			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			preferencesEditor = preferences.edit();

			try {



				for (int i = 0; i < languageNames.size(); i++) {
					CategoryItem categoryItem = new CategoryItem(languageNames.get(i), "", false);
					listItems.add(categoryItem);
				}

			} catch (Exception e) {

			}
		} else {
			// INVISIBLE keeps the space of both views in the layout, so the screen does not reflow
			// when they are shown again.
			mainLayout.setVisibility(View.INVISIBLE);
			submitLayout.setVisibility(View.INVISIBLE);

			LayoutInflater inflater = LayoutInflater.from(this);
			// This local dialog shares its name with the alertDialog field, but the field is not
			// assigned here.
			final Dialog alertDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
			alertDialog.setCanceledOnTouchOutside(true);

			WindowManager.LayoutParams params = PopupHelper.getDialogLayoutParams(alertDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
			params.windowAnimations = R.anim.slide_up;
			alertDialog.getWindow().getAttributes().dimAmount = 0.75f;
			PopupHelper.setDialogWindowType(alertDialog, 2, 1);

			// inflateDialogView returns the view with id got_it. The cancel and title views are
			// then looked up through the dialog itself, so this call must have already set the
			// layout on it.
			TextView dismiss_dialog = (TextView) PopupHelper.inflateDialogView(inflater, R.layout.no_internet_connection, null, alertDialog, R.id.got_it);
			TextView loader_cancel_btn = (TextView) alertDialog.findViewById(R.id.cancel);

			TextView dialog_title = (TextView) alertDialog.findViewById(R.id.title);
			dialog_title.setText(getResources().getString(R.string.no_internet_connection));

			dismiss_dialog.setOnClickListener(new ConfirmLanguageListener(this, alertDialog));
			loader_cancel_btn.setOnClickListener(new CancelDialogListener(this, alertDialog));
			try {
				// BadTokenException is thrown when the activity window can no longer host a
				// dialog, for example while the activity is finishing. That case is ignored
				// silently.
				alertDialog.show();
			} catch (WindowManager.BadTokenException e1) {
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Sets both the JVM default locale and the resource configuration of the base context, so
	 * later string lookups there use lang. The Configuration is freshly created and carries only
	 * the locale. Any failure is swallowed without feedback.
	 */
	public final void setAppLocale(String lang) {
		try {
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		} catch (Exception e) {

		}
	}
}
