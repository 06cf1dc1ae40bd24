/*
 * Launch screen that resets per-session preferences, applies the stored language, refreshes cached
 * data and the push token, and after five seconds hands over to PermissionActivity. A
 * self-rescheduling runnable counts up a percentage label. Three AsyncTasks fetch category data,
 * service data and, for a logged-in user, the notification counter, and each writes a successful
 * response into preferences. The tasks and the token lookup run alongside the delayed handover and
 * are not awaited, so their results may arrive after the next screen has started.
 */
package com.synerio.app.synerio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.resources2.util.NetworkUtils;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.ImageSettingPrefs;
import app.api.ApiClient;
import app.config.ApiUrls;
import com.bumptech.glide.Glide;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telvifen.appcrash.AppCrashHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class Splash_Activity extends AppCompatActivity {

	public TextView progressText;
	public Handler handler;
	/**
	 * Each holds the "success" field of its response; "1" marks a response that gets cached.
	 */
	public String categorySuccess, serviceSuccess, notificationSuccess;
	public ApiClient apiClient;
	public SharedPreferences.Editor editor;
	public GcmSettingPrefs userPrefs;
	public String gcmToken;
	public int progress = 0;
	public String userId, userType;
	/**
	 * Reschedules itself before updating, so it fires every 550 ms until onDestroy removes it;
	 * each tick parses the label and adds 10, e.g. "30%" becomes "40%", and updates stop once
	 * progress reaches 100.
	 */
	public final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(progressRunnable, 550);
			if (progress < 100) {
				progress = Integer.parseInt(progressText.getText().toString().replace("%", "")) + 10;
				progressText.setText(progress + "%");
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppCrashHandler.install(this);
		setContentView(R.layout.splash_activity);
		// Default shared preferences; the removals below clear keys carried over from the last
		// session, among them chat_user_id, which the messaging service compares with chat
		// senders.
		editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		ImageSettingPrefs imageSettingPrefs = new ImageSettingPrefs(this);
		imageSettingPrefs.clearAll();
		userPrefs = new GcmSettingPrefs(this);
		userId = userPrefs.prefs.getString("user_id", "");
		userType = userPrefs.prefs.getString("userType", "");
		editor.remove("editing");
		editor.apply();
		editor.remove("chat_user_id");
		editor.commit();
		editor.remove("clickontab");
		editor.commit();
		editor.remove("pro_update");
		editor.commit();
		editor.remove("language_change_status");
		editor.commit();
		editor.remove("login_id_sp");
		editor.commit();
		editor.remove("set_reviewed");
		editor.commit();
		try {
			// always fails, so the handler below always schedules the next screen
			throw null;

		} catch (Exception e) {
			e.printStackTrace();

			// Fires once after 5000 ms; the launch intent's extras go on as the "data" bundle that
			// PermissionActivity reads for push payloads.
			new Handler().postDelayed(() -> {

				startActivity(new Intent(getApplicationContext(), PermissionActivity.class)
						.putExtra("login_user_id", userId)
						.putExtra("userType", userType)
						.putExtra("data", getIntent().getExtras()));
				finish();

			}, 5000);


		}

		progressText = (TextView) findViewById(R.id.progress_txt);
		apiClient = new ApiClient();
		handler = new Handler();
		// The first tick runs at once on the main thread, so progressText and handler must be set
		// before this call; later ticks come from handler.
		progressRunnable.run();

		ImageView imageView = (ImageView) findViewById(R.id.imageView);
		Glide.with(this)
				.load(R.raw.loading_new)
				.into(imageView);

		// 100 is a default outside 1 to 8, so a user with no stored choice takes the default
		// branch.
		int languageCode = userPrefs.prefs.getInt("language_code", 100);
		switch (languageCode) {
			case 1:
				setLocale("zh");
				break;
			case 2:
				setLocale("ja");
				break;
			case 3:
				setLocale("de");
				break;
			case 4:
				setLocale("fr");
				break;
			case 5:
				setLocale("es");
				break;
			case 6:

				setLocale("it");
				break;
			case 7:
				setLocale("hi");
				break;
			case 8:
				setLocale("ru");
				break;
			default:
				setLocale("");
				break;
		}

		// When isConnected is false, no request runs and categorydata, servicedata and noti_count keep
		// their stored values.
		if (NetworkUtils.isConnected(Splash_Activity.this)) {

			CategoryDataTask categoryDataTask = new CategoryDataTask();
			categoryDataTask.execute("");
			ServiceDataTask serviceDataTask = new ServiceDataTask();
			serviceDataTask.execute("");
			// The counter request needs a user id, so it is skipped when none is stored.
			if (!TextUtils.isEmpty(userId)) {
				NotificationCountTask notificationCountTask = new NotificationCountTask();
				notificationCountTask.execute();
			}
		}

		// Stores the current token under gcm_id, the same key that onNewToken in the messaging
		// service writes.
		Task<com.google.firebase.iid.InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
		task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, result -> {
			try {
				if (result.getResult() != null) {
					gcmToken = result.getResult().getToken();
					userPrefs.editor.putString("gcm_id", gcmToken);
					userPrefs.editor.commit();
					userPrefs.editor.putString("imei_id", "000000000000000");
					userPrefs.editor.commit();
					userPrefs.prefs.getString("gcm_id", "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});


		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d : yyyy,h:mm a");
		String formattedDate = dateFormat.format(Calendar.getInstance().getTime());

	}

	@Override
	protected void onDestroy() {
		// Without this the runnable would keep rescheduling itself after the activity is gone.
		if (handler != null) {
			handler.removeCallbacks(progressRunnable);
		}
		super.onDestroy();
	}

	/**
	 * Changes the JVM default Locale and the resource configuration of this activity's base
	 * context; any exception is printed, not thrown.
	 */
	public final void setLocale(String lan) {
		try {
			Locale myLocale = new Locale(lan);
			Locale.setDefault(myLocale);
			android.content.res.Configuration config = new android.content.res.Configuration();
			config.locale = myLocale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("StaticFieldLeak")
	public class CategoryDataTask extends AsyncTask<String, Void, String> {

		@Override
		public String doInBackground(String... strings) {
			// Runs on a background thread; the returned string reaches onPostExecute on the main
			// thread.
			return apiClient.postRequest(ApiUrls.categoryUrl);
		}

		@Override
		public void onPostExecute(String jsonData) {
			super.onPostExecute(jsonData);
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					JSONObject categoryData = new JSONObject(jsonData);
					if (categoryData.has("success")) {
						categorySuccess = categoryData.getString("success");
					}

					// Only a response with success "1" replaces the cached categorydata; any other
					// keeps the stored copy.
					if (categorySuccess.equals("1")) {
						editor.putString("categorydata", jsonData);
						editor.commit();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("StaticFieldLeak")
	public class ServiceDataTask extends AsyncTask<String, Void, String> {

		@Override
		public String doInBackground(String... strings) {
			return apiClient.postEmptyRequest(ApiUrls.servicesUrl);
		}

		@Override
		public void onPostExecute(String jsonData) {
			super.onPostExecute(jsonData);
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					JSONObject serviceData = new JSONObject(jsonData);
					if (serviceData.has("success")) {
						serviceSuccess = serviceData.getString("success");
					}

					// Same rule as the category task, applied to servicedata.
					if (serviceSuccess.equals("1")) {
						editor.putString("servicedata", jsonData);
						editor.commit();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("StaticFieldLeak")
	public class NotificationCountTask extends AsyncTask<String, Void, String> {

		@Override
		public String doInBackground(String... strings) {
			return apiClient.fetchUserData(ApiUrls.counterUrl, userId);
		}

		@Override
		public void onPostExecute(String jsonData) {
			super.onPostExecute(jsonData);
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					JSONObject notificationData = new JSONObject(jsonData);
					if (notificationData.has("success")) {
						notificationSuccess = notificationData.getString("success");
					}

					// On success the counter and thumbnail are stored; a failed or empty response
					// sets noti_count to an empty string.
					if (notificationSuccess.equals("1")) {
						userPrefs.editor.putString("noti_count", notificationData.getString("counter"));
						userPrefs.editor.commit();
						userPrefs.editor.putString("timthumb", notificationData.getString("thumbnail_image"));
					} else {
						userPrefs.editor.putString("noti_count", "");
					}
				} else {
					userPrefs.editor.putString("noti_count", "");
				}
				// This commit saves timthumb or the cleared noti_count written above.
				userPrefs.editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
