package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's app event logger (analytics). No events are sent anywhere, so
 * marking an activity active or inactive does nothing.
 */
public class AppEventsLogger {
    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
