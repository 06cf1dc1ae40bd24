package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's SessionManager: holds the active session in memory.
 */
public class SessionManager<T> {
    private T activeSession;

    public synchronized T getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(T session) {
        if (session == null) {
            throw new IllegalArgumentException("Session must not be null!");
        }
        activeSession = session;
    }

    public synchronized void clearActiveSession() {
        activeSession = null;
    }
}
