/*
 * On submit, logs the click, starts the contacts upload service with the host activity as context,
 * then finishes that activity, so the upload runs in the service and not in the closing screen.
 */
package digits.login.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.digits.sdk.android.ContactsUploadService;

import digits.login.ui.ScribeEvents.Action;

public class SubmitClickListener implements View.OnClickListener {
    public final PhoneVerificationState host;

    public SubmitClickListener(PhoneVerificationState host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.eventLogger.onClick(Action.SUBMIT);
        Context context = host.activity;
        context.startService(new Intent(context, ContactsUploadService.class));
        this.host.activity.finish();
    }
}
