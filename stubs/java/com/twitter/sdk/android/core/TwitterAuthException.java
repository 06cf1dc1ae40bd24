package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterAuthException: a sign-in that failed.
 */
public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
