package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/**
 * Stand-in for Twitter Kit's ShareEmailResultReceiver: turns the e-mail screen's answer into a
 * callback, the address ("email") on RESULT_OK, the "error" on RESULT_CANCELED.
 */
public class ShareEmailResultReceiver extends ResultReceiver {
    private final Callback<String> callback;

    public ShareEmailResultReceiver(Callback<String> callback) {
        super(null);
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null");
        }
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                callback.success(new Result<>(resultData.getString("email"), null));
                break;
            case Activity.RESULT_CANCELED:
                callback.failure((TwitterException) resultData.getSerializable("error"));
                break;
            default:
                throw new IllegalArgumentException("Invalid result code " + resultCode);
        }
    }
}
