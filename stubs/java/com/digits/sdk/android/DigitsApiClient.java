package com.digits.sdk.android;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;

/**
 * Stand-in for Digits' API client. The Digits phone sign-in service can't be reached, so every
 * request fails through its callback.
 */
public class DigitsApiClient {
    private final SdkService sdkService = new SdkService() {
        @Override
        public void verifyPin(String requestId, long userId, String pin, Callback callback) {
            callback.failure(new TwitterException("The Digits service is not available."));
        }
    };

    public SdkService getSdkService() {
        return sdkService;
    }

    public interface SdkService {
        void verifyPin(String requestId, long userId, String pin, Callback callback);
    }
}
