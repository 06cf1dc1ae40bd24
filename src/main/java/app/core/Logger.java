/*
 * Holds a single instance made at class load; logMessage writes each message at debug level
 * through Log.d.
 */
package app.core;

import android.util.Log;

/**
 * The one logger of the request code; messages go to the platform log under their tag.
 */
public final class Logger {

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void logMessage(String tag, String message) {
        Log.d(tag, message);
    }
}
