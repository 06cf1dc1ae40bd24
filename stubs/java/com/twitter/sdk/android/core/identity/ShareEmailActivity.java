package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.twitter.sdk.android.core.TwitterException;

/**
 * Stand-in for Twitter Kit's screen that asks the user to share their e-mail address. Twitter
 * can't be reached here, so it answers the "result_receiver" at once that no address was had.
 */
public class ShareEmailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("error", new TwitterException("Failed to get email address."));
            receiver.send(RESULT_CANCELED, bundle);
        }
        finish();
    }
}
