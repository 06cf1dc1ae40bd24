package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Session: a signed-in user's id and token.
 */
public class Session {
    public final TwitterAuthToken authToken;
    public final long id;

    public Session(TwitterAuthToken authToken, long id) {
        this.authToken = authToken;
        this.id = id;
    }
}
