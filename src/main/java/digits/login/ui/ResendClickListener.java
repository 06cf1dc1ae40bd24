/*
 * On a resend click, logs the action through the parent controller's logger, then finishes the
 * activity with result code 300 for the activity that started it.
 */
package digits.login.ui;

import android.app.Activity;
import android.view.View;

import digits.login.ui.ScribeEvents.Action;

public class ResendClickListener implements View.OnClickListener {
    public final FailureController parent;
    public final Activity activity;

    public ResendClickListener(FailureController parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        parent.eventLogger.onClick(Action.RESEND);
        activity.setResult(300);
        activity.finish();
    }
}
