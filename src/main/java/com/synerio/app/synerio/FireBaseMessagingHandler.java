/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into either a system
 * notification or an in-app broadcast. onMessageReceived reads the "message" key to pick a case
 * and takes its texts from "submessage" or the chat fields. It then hands them to showNotification
 * or showChatNotification, which pick the target screen from the stored userType and pass the
 * intent to NotificationHelper. A chat message from the user whose chat is marked open under
 * chat_user_id is broadcast instead of shown. onNewToken keeps the registration token under
 * gcm_id, the same key the splash and permission screens write.
 */
package com.synerio.app.synerio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import app.sps.prefs.NotificationPrefs;
import app.sps.prefs.GcmSettingPrefs;
import app.notification.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

import java.util.Map;

public class FireBaseMessagingHandler extends FirebaseMessagingService {
	public static final String TAG = FireBaseMessagingHandler.class.getSimpleName();
	/**
	 * Assigned in onMessageReceived and onNewToken; both show methods read it, so they can only
	 * run after onMessageReceived has set it.
	 */
	public GcmSettingPrefs userPrefs;
	public Intent intent;

	public void showNotification(String title, String message) {
		// A userType of "0" opens the company screen; any other value, including the empty default
		// when none is stored, opens the customer screen.
		if (userPrefs.prefs.getString("userType", "").equals("0"))
			intent = new Intent(this, MainActivity_Company.class);
		else
			intent = new Intent(this, MyCustomer_Activity.class);

		intent.putExtra("NotificationMessage", "other");
		// CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity, which then
		// gets the extras through onNewIntent instead of a second copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		NotificationHelper notificationHelper = new NotificationHelper();
		notificationHelper.showNotification(getApplicationContext(), intent, message, title);
	}


	public final void showChatNotification(String title, String message, String user_id) {
		if (userPrefs.prefs.getString("userType", "").equals("0"))
			intent = new Intent(this, MainActivity_Company.class);
		else
			intent = new Intent(this, MyCustomer_Activity.class);

		intent.putExtra("NotificationChat", "chat");
		// Unlike the plain notification intent, this one carries the sender id from chat_from_id
		// next to the chat marker.
		intent.putExtra("user_id", user_id);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		NotificationHelper notificationHelper = new NotificationHelper();
		notificationHelper.showNotification(getApplicationContext(), intent, message, title);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		System.out.println("@@@ notificationStr...." + remoteMessage.getData());

		if (remoteMessage.getNotification() != null) {
			String title = remoteMessage.getNotification().getTitle();
			String message = remoteMessage.getNotification().getBody();

		}

		// Must be set before the switch below, since every show path reads userPrefs.
		userPrefs = new GcmSettingPrefs(this);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Empty when no conversation is marked open; the splash screen removes this key on each
		// launch.
		String userId = prefs.getString("chat_user_id", "");
		NotificationPrefs notificationPrefs = new NotificationPrefs(this);
		Map<String, String> params = remoteMessage.getData();
		String submessage, message;
		String notificationStr = "";

		// Payloads without a "message" key, or with an empty or unlisted value, fall through and
		// show nothing.
		if (params.size() > 0 && params.containsKey("message")) {
			notificationStr = params.get("message");
			if (!TextUtils.isEmpty(notificationStr)) {
				switch (notificationStr) {
					case "Birthday":
					case "Rate":
					case "Post":
						message = "SyneRio";
						submessage = params.get("submessage");
						// Here submessage is the title and "SyneRio" the body. The follow and
						// Service cases below pass them the other way round.
						showNotification(submessage, message);
						break;
					case "follow":
						// Only the follow case sets this flag, and commit writes it synchronously
						// before the notification is shown.
						notificationPrefs.editor.putString("notification", "notification");
						notificationPrefs.editor.commit();
						submessage = params.get("submessage");
						message = "SyneRio";
						showNotification(message, submessage);
						break;
					case "Service":
						submessage = params.get("submessage");
						message = "SyneRio";
						showNotification(message, submessage);
						break;
					case "chat":
						String chatmessage = params.get("chat_message");
						String messageID = params.get("msg_id");
						String chatFromName = params.get("chat_from_name");
						String chatFromId = params.get("chat_from_id");
						// Example: chat_user_id "42" and chat_from_id "42" sends the broadcast;
						// "42" and "7", or an empty chat_user_id, shows a notification instead.
						if (!userId.equals("") && userId.equals(chatFromId)) {
							Intent intent = new Intent("com.synerio.app.synerio");
							intent.putExtra("CHATMESSAGE", chatmessage);
							intent.putExtra("CHATMESSAGEID", messageID);
							// setPackage limits delivery of the broadcast to receivers inside this
							// app.
							intent.setPackage(getPackageName());
							sendBroadcast(intent);
						} else {
							showChatNotification(chatFromName, chatmessage, chatFromId);
						}
						break;
				}
			}
		}

	}

	/**
	 * Called when Firebase issues a new token; the token overwrites any stored gcm_id.
	 */
	@Override

	public void onNewToken(String token) {

		userPrefs = new GcmSettingPrefs(this);
		userPrefs.editor.putString("gcm_id", token);
		userPrefs.editor.commit();

	}

}
