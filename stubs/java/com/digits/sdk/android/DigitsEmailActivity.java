package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Digits screen that asks for the e-mail address after a verified code. The
 * Digits service can't be reached here, so the screen answers at once as cancelled
 * (RESULT_CANCELED, no data).
 */
public class DigitsEmailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
