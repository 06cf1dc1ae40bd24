package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Digits screen that a phone verification falls back to after failed attempts.
 * The Digits service can't be reached here, so the screen answers at once as cancelled
 * (RESULT_CANCELED, no data).
 */
public class DigitsFallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
