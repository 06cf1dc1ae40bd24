package com.braintree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braintreepayments.api.dropin.DropInResult;

/**
 * Stand-in for the Braintree payment form (billing is outside code that can't be had here). It
 * answers at once that nothing was paid: RESULT_CANCELED. Only a test's own call to
 * {@link #setAnswer} makes it answer RESULT_OK with a result ("com.braintree.EXTRA_DROP_IN_RESULT").
 */
public class AddCardActivity extends Activity {
    private static DropInResult answer;

    /** For tests only: the result that the form answers with, or null for unpaid. */
    public static synchronized void setAnswer(DropInResult result) {
        answer = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DropInResult result;
        synchronized (AddCardActivity.class) {
            result = answer;
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("com.braintree.EXTRA_DROP_IN_RESULT", result));
        }
        finish();
    }
}
