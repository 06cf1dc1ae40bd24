package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's login button: a plain button that starts a sign-in through its
 * {@link TwitterAuthClient} and reports to the callback set on it.
 */
public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;
    private TwitterAuthClient authClient;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TwitterCore.initialize(context);
        if (getText().length() == 0) {
            setText("Log in with Twitter");
        }
        // Twitter Kit's button overrides setOnClickListener so that the app's listener runs
        // alongside sign-in. This stub does not, so a listener set later replaces sign-in.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null && callback != null) {
                    getTwitterAuthClient().authorize(activity, callback);
                }
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        this.callback = callback;
    }

    public TwitterAuthClient getTwitterAuthClient() {
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        return authClient;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
