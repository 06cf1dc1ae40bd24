/*
 * Publishes the application context in a static field when the Application is created.
 */
package com.synerio.app.synerio.image_helper;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for code that has no other, such as
 * AndroidUtilities.
 */
public class App extends Application {

    /**
     * Null until onCreate has run.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
