package com.twitter.sdk.android.core.identity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's AuthHandler: a sign-in in progress, waiting for the result that
 * comes back under its request code.
 */
public class AuthHandler {
    public final int requestCode;
    public final Callback<TwitterSession> callback;

    public AuthHandler(int requestCode, Callback<TwitterSession> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
