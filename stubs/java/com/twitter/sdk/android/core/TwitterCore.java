package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Stand-in for Twitter Kit's TwitterCore: the application context, the auth settings and the
 * session store. The first Twitter login button made initializes it.
 */
public class TwitterCore {
    private static TwitterCore instance;

    private final Context context;
    private final TwitterAuthConfig authConfig = new TwitterAuthConfig();
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    private TwitterCore(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TwitterCore(context.getApplicationContext());
        }
    }

    public static synchronized void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
    }

    public static synchronized TwitterCore getInstance() {
        checkInitialized();
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
