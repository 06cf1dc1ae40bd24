package io.fabric.sdk.android.services.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for Fabric's CommonUtils (Fabric is outside code that no registry serves): the two
 * screen helpers that the Digits screens call.
 */
public class CommonUtils {
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Sets the result and finishes the activity together with those below it in its task. */
    public static void finishAffinity(Context context, int resultCode) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(resultCode);
            activity.finishAffinity();
        }
    }
}
