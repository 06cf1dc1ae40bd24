/*
 * Gate screen that asks for runtime permissions and then decides where the app goes next. On API
 * 23 and above onCreate ticks the icons of permissions already held and tries to move on at once.
 * Tapping a row asks for that group, and the Next button retries with a toast naming what is
 * missing. Camera and storage are required to move on, while location and phone only change their
 * icons. routeToNextScreen first handles any push payload forwarded under "data", with the same
 * cases as the messaging service, and otherwise routes by the login id and user type from the
 * launching intent.
 */
package com.synerio.app.synerio;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.sps.prefs.GcmSettingPrefs;
import app.sps.prefs.NotificationPrefs;
import app.camera.storage.ImageFileManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.company.Company_Profile_New;
import androidx.core.content.ContextCompat;

public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * One group per row; tapping a row asks for its whole group at once.
	 */
	public String[] cameraPermissions = {Manifest.permission.CAMERA};
	public String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
	public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	public String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

	public AppCompatImageView cameraIcon, callIcon, storageIcon, locationIcon;
	public GcmSettingPrefs prefs;
	public Intent intent;
	public GcmSettingPrefs userPrefs;

	public String loginUserId = "";
	public String userType = "";

	/**
	 * Only these two flags gate leaving the screen; they are set from the startup check and from
	 * the row callbacks, and never reset to false.
	 */
	public boolean cameraGranted = false;
	public boolean storageGranted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.permission_layout);

		cameraIcon = (AppCompatImageView) findViewById(R.id.ivCamera);
		callIcon = (AppCompatImageView) findViewById(R.id.ivCall);
		storageIcon = (AppCompatImageView) findViewById(R.id.ivStorage);
		locationIcon = (AppCompatImageView) findViewById(R.id.ivLocation);

		userPrefs = new GcmSettingPrefs(this);
		LinearLayout llCamera = (LinearLayout) findViewById(R.id.llCamera);
		llCamera.setOnClickListener(this);

		LinearLayout llCall = (LinearLayout) findViewById(R.id.llCall);
		llCall.setOnClickListener(this);

		LinearLayout llStorage = (LinearLayout) findViewById(R.id.llStorage);
		llStorage.setOnClickListener(this);

		LinearLayout llLocation = (LinearLayout) findViewById(R.id.llLocation);
		llLocation.setOnClickListener(this);

		AppCompatButton button = (AppCompatButton) findViewById(R.id.btnNext);
		button.setOnClickListener(this);

		prefs = new GcmSettingPrefs(this);
		// Splash_Activity passes the stored user id and type here; they drive the default routing
		// in routeToNextScreen.
		if (getIntent() != null) {
			loginUserId = getIntent().getStringExtra("login_user_id");
			userType = getIntent().getStringExtra("userType");
		}


		// Below API 23 permissions are granted at install time, so the screen routes straight on.
		if (Build.VERSION.SDK_INT >= 23) {
			int cameraResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
			// Each group is judged by one of its permissions, e.g. storage gets its tick when
			// WRITE_EXTERNAL_STORAGE is held.
			int storageResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int locationResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
			int phoneResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

			if (cameraResult == PackageManager.PERMISSION_GRANTED) {
				cameraGranted = true;
				cameraIcon.setImageResource(R.drawable.tick);
			}
			if (storageResult == PackageManager.PERMISSION_GRANTED) {
				storageGranted = true;
				storageIcon.setImageResource(R.drawable.tick);
			}
			if (locationResult == PackageManager.PERMISSION_GRANTED) {
				locationIcon.setImageResource(R.drawable.tick);
			}
			if (phoneResult == PackageManager.PERMISSION_GRANTED) {
				callIcon.setImageResource(R.drawable.tick);
			}

			// Key 1 is the silent check: if camera and storage are both already held the user
			// never interacts with this screen, otherwise it waits for taps.
			checkPermissions(1);
		} else {
			routeToNextScreen();
		}


	}

	public void openMainScreen() {

		// Reads the type from preferences, not from the userType extra used in routeToNextScreen;
		// "0" opens the company screen.
		if (userPrefs.prefs.getString("userType", "").equals("0"))
			intent = new Intent(this, MainActivity_Company.class);
		else
			intent = new Intent(this, MyCustomer_Activity.class);

		intent.putExtra("NotificationMessage", "other");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		// finish removes this screen so Back does not return to it.
		finish();
	}

	public final void openChat(String user_id) {
		if (userPrefs.prefs.getString("userType", "").equals("0"))
			intent = new Intent(PermissionActivity.this, MainActivity_Company.class);
		else
			intent = new Intent(PermissionActivity.this, MyCustomer_Activity.class);

		intent.putExtra("NotificationChat", "chat");
		intent.putExtra("user_id", user_id);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	public void fetchToken() {
		// Asynchronous: the listener runs on the main thread once the token arrives, which may be
		// after this activity has finished.
		Task<com.google.firebase.iid.InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
		task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, result -> {
			// getResult throws if the task failed; the catch prints the error and nothing is
			// stored.
			try {
				if (result.getResult() != null) {
					prefs.editor.putString("gcm_id", result.getResult().getToken());
					prefs.editor.commit();
					prefs.editor.putString("imei_id", "000000000000000");
					prefs.editor.commit();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.llCamera:
				// Only onGranted is overridden, so a denial leaves the flag and the icon as they
				// were.
				com.nabinbhandari.android.permissions.Permissions.check(this, cameraPermissions, null, null, new com.nabinbhandari.android.permissions.PermissionHandler() {
					@Override
					public void onGranted() {
						cameraGranted = true;
						cameraIcon.setImageResource(R.drawable.tick);
					}

				});
				break;

			case R.id.llLocation:
				com.nabinbhandari.android.permissions.Permissions.check(this, locationPermissions, null, null, new com.nabinbhandari.android.permissions.PermissionHandler() {
					@Override
					public void onGranted() {
						locationIcon.setImageResource(R.drawable.tick);
					}

				});
				break;

			case R.id.llStorage:
				com.nabinbhandari.android.permissions.Permissions.check(this, storagePermissions, null, null, new com.nabinbhandari.android.permissions.PermissionHandler() {
					@Override
					public void onGranted() {
						storageGranted = true;
						storageIcon.setImageResource(R.drawable.tick);
					}

				});
				break;

			case R.id.llCall:
				com.nabinbhandari.android.permissions.Permissions.check(this, phonePermissions, null, null, new com.nabinbhandari.android.permissions.PermissionHandler() {
					@Override
					public void onGranted() {
						callIcon.setImageResource(R.drawable.tick);
					}

				});
				break;

			case R.id.btnNext:
				// Key 2 is the explicit Next tap, which reports the first missing required
				// permission.
				checkPermissions(2);
				break;
		}
	}

	public final void routeToNextScreen() {
		// Set to false by every handled push case so the default routing below is skipped.
		boolean changeScreen = true;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String chatUserId = preferences.getString("chat_user_id", "");
		NotificationPrefs notificationPrefs = new NotificationPrefs(this);

		if (getIntent().getExtras() != null) {
			// The launch intent's extras that Splash_Activity forwarded under "data"; they can
			// carry push payload keys such as "message".
			Bundle bundle = getIntent().getExtras().getBundle("data");
			if (bundle != null && bundle.containsKey("message")) {
				String message = bundle.getString("message");
				if (!TextUtils.isEmpty(message)) {
					// Same cases as the messaging service's switch, except that "Service" joins
					// the plain notification cases; any other value leaves changeScreen true.
					switch (message) {
						case "Birthday":
						case "Rate":
						case "Service":
						case "Post":
							bundle.getString("submessage");
							changeScreen = false;
							openMainScreen();
							break;
						case "follow":
							notificationPrefs.editor.putString("notification", "notification");
							notificationPrefs.editor.commit();
							bundle.getString("submessage");
							changeScreen = false;
							openMainScreen();
							break;
						case "chat":
							String chatMessage = bundle.getString("chat_message");
							String msgID = bundle.getString("msg_id");
							String chatFromName = bundle.getString("chat_from_name");
							String chatFromId = bundle.getString("chat_from_id");
							changeScreen = false;
							// Same rule as the messaging service: a message from the open chat's
							// partner is broadcast, and any other opens the chat screen for the
							// sender.
							if (!chatUserId.equals("") && chatUserId.equals(chatFromId)) {
								Intent intent = new Intent("com.synerio.app.synerio");
								intent.putExtra("CHATMESSAGE", chatMessage);
								intent.putExtra("CHATMESSAGEID", msgID);
								intent.setPackage(getPackageName());
								sendBroadcast(intent);
							} else {
								openChat(chatFromId);
							}
							break;
					}
				}
			}
		}

		if (changeScreen) {
			Intent messageListIntent;
			// Example: login id "" goes to Without_Login_Feed; login "15" with type "1" goes to
			// Company_Profile_New, and with type "0" to MainActivity_Company.
			if (loginUserId.equals("")) {
				messageListIntent = new Intent(getApplicationContext(), Without_Login_Feed.class);
			} else {
				if (userType.equals("1")) {
					ImageFileManager fileManager = new ImageFileManager();
					// Both logged-in paths clear the camera app directory and refresh the push
					// token before leaving.
					fileManager.deleteRecursively(fileManager.getCameraAppDir());
					fetchToken();
					messageListIntent = new Intent(getApplicationContext(), Company_Profile_New.class);
				} else {
					ImageFileManager fileManager = new ImageFileManager();
					fileManager.deleteRecursively(fileManager.getCameraAppDir());
					fetchToken();
					messageListIntent = new Intent(getApplicationContext(), MainActivity_Company.class);
				}
			}

			// NO_ANIMATION makes the switch away from this screen instant.
			messageListIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(messageListIntent);
			finish();
		}
	}

	public final void checkPermissions(int key) {
		// Example: camera held and storage not; key 1 returns silently and key 2 shows the storage
		// toast; with both held, either key routes on.
		if (key != 1) {
			if (!cameraGranted) {
				Toast.makeText(getApplicationContext(), getString(R.string.allow_the_camera), Toast.LENGTH_SHORT).show();
				return;
			}

			if (!storageGranted) {
				Toast.makeText(getApplicationContext(), getString(R.string.allow_the_storage), Toast.LENGTH_SHORT).show();
				return;
			}

		} else {
			if (!cameraGranted || !storageGranted) {
				return;
			}
		}

		routeToNextScreen();

	}

}
