package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterSession: a session with the user's screen name.
 */
public class TwitterSession extends Session {
    public final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        super(authToken, userId);
        this.userName = userName;
    }
}
