package digits.login.ui;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterException;

/**
 * The answer to a request of a verification screen: a failure goes to the screen's handler, which
 * shows it; the success is the subclass's.
 */
public abstract class DigitsCallback<T> extends com.twitter.sdk.android.core.Callback<T> {
    public final Context context;
    public final AuthFlowHandler handler;

    public DigitsCallback(Context context, AuthFlowHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void failure(TwitterException exception) {
        handler.handleError(context, new AuthException(exception.getMessage()));
    }
}
