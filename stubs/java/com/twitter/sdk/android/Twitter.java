package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's Twitter class (Twitter login is outside code that no registry
 * serves): the signed-in session, and signing out.
 */
public final class Twitter {
    private Twitter() {
    }

    public static SessionManager<TwitterSession> getSessionManager() {
        return TwitterCore.getInstance().getSessionManager();
    }

    public static void logOut() {
        getSessionManager().clearActiveSession();
    }
}
