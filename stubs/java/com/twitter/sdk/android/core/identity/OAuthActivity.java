package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Twitter Kit's sign-in web page. Twitter sign-in can't be had here, so it answers
 * at once as a sign-in that did not happen (RESULT_CANCELED, no data).
 */
public class OAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
