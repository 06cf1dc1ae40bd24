package c.m.a.a.login;

import com.twitter.sdk.android.core.TwitterException;

import com.synerio.app.synerio.profile.Login_Activity;

public class LoginRequest extends com.twitter.sdk.android.core.Callback<String> {

    public final Login_Activity activity;
    public final String payload;

    public LoginRequest(Login_Activity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void success(com.twitter.sdk.android.core.Result<String> stringQ) {
        // The shared address signs in to the app.
        activity.email = stringQ.data;
        activity.sendLoginRequest(activity.email);
    }

    @Override
    public void failure(TwitterException volleyError) {
        // Without an address, the error and the original payload go on to the dialog that asks
        // for one.
        Login_Activity.showTwitterEmailDialog(activity, volleyError, payload);
    }
}
