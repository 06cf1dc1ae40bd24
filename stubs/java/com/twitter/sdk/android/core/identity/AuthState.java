package com.twitter.sdk.android.core.identity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Twitter Kit's AuthState: the sign-in in progress, if any.
 */
public class AuthState {
    public final AtomicReference<AuthHandler> authHandlerRef = new AtomicReference<>(null);
}
