package com.facebook;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's GraphRequest: the request for the signed-in user's profile.
 * Facebook can't be reached here, so the profile is the one that a test's own call set for the
 * access token, or an empty one.
 */
public class GraphRequest {
    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private final String accessToken;
    private final GraphJSONObjectCallback callback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object);
    }

    private GraphRequest(String accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(String accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** Only a test calls this: the profile that the user of the access token has. */
    public static synchronized void setProfile(String accessToken, JSONObject profile) {
        profiles.put(accessToken, profile);
    }

    public void executeAsync() {
        JSONObject profile;
        synchronized (GraphRequest.class) {
            profile = profiles.get(accessToken);
        }
        callback.onCompleted(profile == null ? new JSONObject() : profile);
    }
}
