package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterAuthConfig: the request code that the sign-in screen answers
 * under.
 */
public class TwitterAuthConfig {
    public int getRequestCode() {
        return 140;
    }
}
