package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's TwitterAuthClient. A sign-in is kept in the shared AuthState and
 * opens the stand-in OAuthActivity for a result; the activity that started it hands that result
 * to the pending AuthHandler. A session that signs in becomes the active session.
 */
public class TwitterAuthClient {
    public final AuthState authState = AuthStateLazyHolder.INSTANCE;

    public static class AuthStateLazyHolder {
        public static final AuthState INSTANCE = new AuthState();
    }

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        final SessionManager<TwitterSession> sessionManager = TwitterCore.getInstance().getSessionManager();
        int requestCode = TwitterCore.getInstance().getAuthConfig().getRequestCode();
        // Twitter Kit does not start a second sign-in while one is still pending. This stub always
        // replaces the pending AuthHandler with the new one.
        authState.authHandlerRef.set(new AuthHandler(requestCode, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                sessionManager.setActiveSession(result.data);
                callback.success(result);
            }

            @Override
            public void failure(TwitterException exception) {
                callback.failure(exception);
            }
        }));
        activity.startActivityForResult(new Intent(activity, OAuthActivity.class), requestCode);
    }
}
