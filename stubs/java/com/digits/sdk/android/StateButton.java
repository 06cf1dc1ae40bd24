package com.digits.sdk.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Digits' StateButton (Digits is outside code that no registry serves): a submit
 * button that is disabled while a request is under way or after it is done, and enabled again
 * after an error.
 */
public class StateButton extends Button {
    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        setEnabled(false);
    }

    public void showError() {
        setEnabled(true);
    }

    public void showFinish() {
        setEnabled(false);
    }
}
