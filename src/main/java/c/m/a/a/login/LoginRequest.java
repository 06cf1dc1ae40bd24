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
        // Nothing to do on success
    }

    @Override
    public void failure(TwitterException volleyError) {
        // Only the error path acts. It passes the error and the original payload on to the dialog.
        Login_Activity.showTwitterEmailDialog(activity, volleyError, payload);
    }
}
