package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's GraphRequest: the request for the signed-in user's profile.
 * Facebook can't be reached here, so the profile is the one that a test's own call set for the
 * access token, or an empty one. As Facebook's, it holds only the asked "fields", or id and name.
 */
public class GraphRequest {
    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private final String accessToken;
    private final GraphJSONObjectCallback callback;
    private String fields = "id,name";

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

    public void setParameters(Bundle parameters) {
        fields = parameters.getString("fields", fields);
    }

    /**
     * Calls the callback before returning, on the caller's thread, unlike the Facebook SDK's
     * executeAsync, which sends the request in the background and calls back later.
     */
    public void executeAsync() {
        JSONObject profile;
        synchronized (GraphRequest.class) {
            profile = profiles.get(accessToken);
        }
        JSONObject answer = new JSONObject();
        for (String field : fields.split(",")) {
            if (profile != null && profile.has(field)) {
                try {
                    answer.put(field, profile.get(field));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        callback.onCompleted(answer);
    }
}
