package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Digits screen that confirms a phone number with the code sent to it. The Digits
 * service can't be reached here, so the screen answers at once as cancelled (RESULT_CANCELED, no
 * data).
 */
public class DigitsConfirmationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
