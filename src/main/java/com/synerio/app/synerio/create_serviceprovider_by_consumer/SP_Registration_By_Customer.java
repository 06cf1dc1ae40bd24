/*
 * Takes an email, checks it, and posts it with the signed-in customer's stored id to a
 * registration endpoint on a background task, then acts on the JSON reply. attemptRegistration
 * validates the input and starts RegistrationTask; its onPostExecute saves the returned user
 * details to the default SharedPreferences and either opens the next screen or shows a success or
 * already-registered dialog. The fields carry state between these steps: email is set during the
 * attempt and shown later by the success dialog, and accountType is set from the reply and read by
 * openNextScreen. The dialog field holds whichever dialog was built last, and its click handlers
 * dismiss that one.
 */
package com.synerio.app.synerio.create_serviceprovider_by_consumer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;
import c.m.a.a.listeners.RegistrationNavClickListener;
import c.m.a.a.listeners.RegistrationSubmitListener;
import c.m.a.a.listeners.RegistrationTypeClickListener;
import app.metrics.ScreenMetrics;
import app.config.ApiUrls;
import app.http.JsonPostClient;
import app.ui.dialog.LoadingDialog;
import app.sps.prefs.GcmSettingPrefs;

import com.synerio.app.synerio.Helpers.fontview;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.share_services.Activity_Share_Services;

import org.json.JSONArray;
import org.json.JSONObject;

public class SP_Registration_By_Customer extends  AppCompatActivity{

	/**
	 * Filled from the server reply in onPostExecute; when user_detail has several entries, the
	 * values from the last entry are the ones kept.
	 */
	public String userType,userEmail,userId,accountType,registrationType;
	public GcmSettingPrefs sessionManager;
	public AlertDialog dialog;
	public fontview backButton;
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public EditText emailEdit;
	public LoadingDialog progressHelper;


	public LinearLayout submitLayout;
	public RelativeLayout loginRegLayout;
	public String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	public RegistrationTask registrationTask;
	/**
	 * email is the trimmed text of the last attempt; requestParams is the form body built from it.
	 */
	public String email,requestParams;
	public TextView headerTitle;
	public ScreenMetrics screenHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate,
				R.anim.activity_close_scale);
		double screenSize = 0;
		screenHelper = new ScreenMetrics(SP_Registration_By_Customer.this);
		screenSize = ScreenMetrics.getScreenDiagonal(this);
		if (screenSize >= 6.5 && screenSize < 9) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.service_provider_reg_third_activity_large);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if(screenSize>=9){
				setContentView(R.layout.service_provider_reg_third_activity_xlarge);
			}
			else{
				setContentView(R.layout.service_provider_reg_third_activity);
			}
		}

		sessionManager = new GcmSettingPrefs(SP_Registration_By_Customer.this);
		progressHelper = new LoadingDialog(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(SP_Registration_By_Customer.this);
		editor = preferences.edit();

		Intent ii = getIntent();
		// The extra key is read with its spelling as written, so a sender must use the same key.
		registrationType = ii.getStringExtra("registartion_type");


		emailEdit = (EditText) findViewById(R.id.customer_email_edt_third);

		headerTitle = (TextView) findViewById(R.id.header_title);
		backButton = (fontview) findViewById(R.id.back_img);
		backButton.setOnClickListener(new RegistrationSubmitListener(this));
		// Only the exact value "service_provider" selects the provider title; any other value
		// shows the customer title.
		if (registrationType.equals("service_provider")) {
			headerTitle.setText(getResources().getString(R.string.service_provider_registration));
		} else {
			headerTitle.setText(getResources().getString(R.string.customer_registration));
		}

		submitLayout = (LinearLayout) findViewById(R.id.submit_txt);
		loginRegLayout = (RelativeLayout) findViewById(R.id.login_reg_layout);
		submitLayout.setOnClickListener(new RegistrationTypeClickListener(this));
		loginRegLayout.setOnClickListener(new RegistrationNavClickListener(this));

	}

	/**
	 * Takes the window token from the view that currently has focus, since the input method
	 * manager hides the keyboard of a given window.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		//Find the currently focused view, so we can grab the correct window token from it.
		View view = activity.getCurrentFocus();
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Runs the POST off the main thread and handles the reply on the main thread, where it can
	 * change views and start activities.
	 */
	public class RegistrationTask extends AsyncTask<Void, Void, String>{

		public String url;
		public String params;


		public RegistrationTask(String url,String params){

			this.url = url;
			this.params = params;

		}
		@Override
		public String doInBackground(Void... params) {
			String jsonResponse = null;
			try{
				// The body is form-encoded, so the content-type header is set to match it before
				// sending.
				JsonPostClient poster = new JsonPostClient(this.url, this.params);
				poster.headerName = "content-type";
				poster.headerValue = "application/x-www-form-urlencoded";
				try{
					jsonResponse = poster.send();

				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// Stays null when sending throws, and onPostExecute treats null as a failure.
			return jsonResponse ;
		}
		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);

			// Dismissed before the reply is inspected, so the progress dialog closes on every
			// outcome.
			progressHelper.dialog.dismiss();


			// A missing response is treated like an error page
			if(result == null || result.contains("DOCTYPE")){
				Toast.makeText(SP_Registration_By_Customer.this, getResources().getString(R.string.something_went), Toast.LENGTH_SHORT).show();
			}
			else{
				try {
					JSONObject json = new JSONObject(result);
					json.toString();
					// Only a success value of exactly "1" counts as registered; any other value
					// shows the already-registered dialog.
					if(json.getString("success").equals("1")){
						JSONArray userDetails = json.getJSONArray("user_detail");
						for(int i = 0;i<userDetails.length();i++){

							JSONObject objectInArray = userDetails.getJSONObject(i);

							userType    	= objectInArray.getString("user_type");
							userEmail      = objectInArray.getString("user_email");
							userId        = objectInArray.getString("user_id");
							accountType        = objectInArray.getString("account_type");

						}
						// The server's user_id is saved under the key to_id, and from_sp_con is
						// set to "true"; commit writes synchronously before the next screen opens.
						editor.putString("userType",userType);
						editor.putString("userEmail",userEmail);
						editor.putString("to_id",userId);
						editor.putString("from_sp_con","true");
						editor.commit();
						// An "old" account skips the dialog and goes straight on; any other value
						// first shows the success dialog, whose button then calls openNextScreen.
						if(accountType.equals("old")){
							openNextScreen();
						}
						else{
							showSuccessDialog();
						}

					}
					else{
						showAlreadyRegisteredDialog();
					}
				}
				catch (Exception e){
				}
			}
		}
	}

	/**
	 * Static and given the activity, so code outside the class can start an attempt; with no
	 * network available it returns without any message.
	 */
	public static void attemptRegistration(SP_Registration_By_Customer v){
		if (NetworkUtils.isNetworkAvailable(v)) {

			// Store values at the time of the registration attempt.
			v.email   = v.emailEdit.getText().toString();
			// Trimmed before checking, so an input of only spaces gets the required error instead
			// of the invalid-email error.
			v.email = v.email.trim();
			// Check for a valid email address.
			if (v.email.equals("")) {

				v.emailEdit.setError(v.getResources().getString(R.string.required));
			}
			else if(!v.email.matches(v.emailPattern)){
				v.emailEdit.setError(v.getResources().getString(R.string.invalid_email));
			}
			else{
				StringBuilder sb = PopupHelper.newQueryBuilder(v.progressHelper, "user_email=");
				PopupHelper.appendQuery(sb, Uri.encode(v.email), "&user_type=", "1", "&customer_id=");
				// The customer id comes from stored preferences, and an empty string is sent when
				// none is stored.
				sb.append(v.sessionManager.preferences.getString("user_id", ""));
				v.requestParams = sb.toString();
				v.registrationTask = v.new RegistrationTask(ApiUrls.spLoginWithPicUrl,v.requestParams);
				v.registrationTask.execute();
			}
		}
	}

	/**
	 * Because the success dialog is only shown for a non-"old" account, calling this from its
	 * button always reaches the SP_Info_By_Consumer branch.
	 */
	public final void openNextScreen(){

		if(accountType.equals("old")){
			Intent ii = new Intent(SP_Registration_By_Customer.this,Activity_Share_Services.class);
			startActivity(ii);
			SP_Registration_By_Customer.this.finish();
		}
		else {
			Intent ii = new Intent(SP_Registration_By_Customer.this, SP_Info_By_Consumer.class);
			startActivity(ii);
			SP_Registration_By_Customer.this.finish();
		}
	}

	public final void showSuccessDialog(){

		AlertDialog.Builder builder = new AlertDialog.Builder(SP_Registration_By_Customer.this);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.registration_success_message, null);
		builder.setView(dialoglayout);
		dialog = builder.create();
		// A tap outside closes the dialog without calling openNextScreen, which leaves the user on
		// this screen.
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

		TextView title,gotIt ,emailTV;

		gotIt = (TextView) dialoglayout.findViewById(R.id.got_it);
		emailTV = (TextView) dialoglayout.findViewById(R.id.email_txt);
		emailTV.setText(email);
		title = (TextView) dialoglayout.findViewById(R.id.title);
		emailTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ii = null;
				// The checks run in order and the first matching substring in the address picks
				// the page; an address with none of them opens a general search page.
				if (email.contains("gmail")) {
					ii = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"https://accounts.google.com/"));
				} else if (email.contains("yahoo")) {
					ii = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"https://login.yahoo.com/"));
				} else if (email.contains("rediff")) {
					ii = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"https://mail.rediff.com/cgi-bin/login.cgi"));
				} else {
					ii = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"https://www.google.co.in/?gws_rd=ssl"));
				}
				startActivity(ii);
			}
		});
		title.setTypeface(font, Typeface.BOLD);
		// This button is the dialog's only path onward: it closes the dialog and then routes by
		// accountType.
		gotIt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				openNextScreen();
			}
		});
		//Show
		dialog.show();
	}

	public final void showAlreadyRegisteredDialog(){

		AlertDialog.Builder builder = new AlertDialog.Builder(SP_Registration_By_Customer.this);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.social_email_regitered_popup, null);
		builder.setView(dialoglayout);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		Typeface font = Typeface.createFromAsset(getAssets(), "QTDoghausLight Regular.ttf");

		LinearLayout loginLayout, cacelSubmitLayout;

		TextView title,message,loginText,cancelText;

		loginLayout = (LinearLayout) dialoglayout.findViewById(R.id.login_layout);
		// An INVISIBLE view gets no touch events, so the click listener set on it below never
		// fires while it stays hidden.
		loginLayout.setVisibility(View.INVISIBLE);

		cacelSubmitLayout = (LinearLayout) dialoglayout.findViewById(R.id.change_layout);

		LinearLayout cancel = (LinearLayout) dialoglayout.findViewById(R.id.cancel_layout);

		message = (TextView) dialoglayout.findViewById(R.id.message_id);
		loginText = (TextView) dialoglayout.findViewById(R.id.continue_text);
		cancelText = (TextView) dialoglayout.findViewById(R.id.cancel_txt);

		cancelText.setText(getResources().getString(R.string.OK));
		message.setText(getResources().getString(R.string.email_reg_as_customer));
		// The continue label is cleared and the cancel label reads OK, leaving dismissal as the
		// only action shown.
		loginText.setText("");

		title = (TextView) dialoglayout.findViewById(R.id.title);

		title.setTypeface(font, Typeface.BOLD);
		loginLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		cacelSubmitLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		//Show
		dialog.show();

	}

	@Override
	public void onPause() {
		// Applies the reverse of the animations from onCreate when this screen is left.
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}

}
