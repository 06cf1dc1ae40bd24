package com.twitter.sdk.android.core.internal.scribe;

/**
 * Stand-in for Twitter Kit's analytics ("scribe") client. Events go nowhere.
 */
public class DefaultScribeClient {
    public void scribe(EventNamespace... namespaces) {
    }
}
