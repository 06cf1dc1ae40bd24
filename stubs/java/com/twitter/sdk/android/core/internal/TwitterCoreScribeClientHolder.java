package com.twitter.sdk.android.core.internal;

import com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient;

/**
 * Stand-in for Twitter Kit's holder of its analytics ("scribe") client. Nothing is reported to
 * Twitter here, so there is no client.
 */
public final class TwitterCoreScribeClientHolder {
    private TwitterCoreScribeClientHolder() {
    }

    public static DefaultScribeClient getScribeClient() {
        return null;
    }
}
