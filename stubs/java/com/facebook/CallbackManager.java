package com.facebook;

/**
 * Stand-in for the Facebook SDK's CallbackManager: the type that the login screen keeps; its one
 * implementation is {@link com.facebook.internal.CallbackManagerImpl}.
 */
public interface CallbackManager {
}
