package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's CallbackManagerImpl: callbacks kept by request code, which the
 * activity hands its results to.
 */
public final class CallbackManagerImpl implements CallbackManager {
    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    public final Map<Integer, Callback> callbacks = new HashMap<>();

    public static synchronized Callback getStaticCallback(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** Request codes of the SDK's own screens. */
    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            // The base is fixed here; the Facebook SDK reads it from FacebookSdk, where
            // initialization can change it.
            return 0xface + offset;
        }
    }
}
