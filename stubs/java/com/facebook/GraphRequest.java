package com.facebook;

/**
 * Stand-in for the Facebook SDK's GraphRequest: only the callback type that the code names.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
    }
}
