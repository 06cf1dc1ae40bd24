/*
 * Controls the screen where the user types the code sent to their phone. start sends the code,
 * with the stored request id and user id, through the API client. On success it logs finish and
 * opens the email screen, passing on the phone number, receiver, ids and email flag. On failure
 * DigitsCallback calls handleError in VerificationController, because this controller is passed in
 * as the handler.
 */
package digits.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.EditText;

import com.digits.sdk.android.StateButton;

import digits.login.ui.ScribeEvents.Action;

public class PhoneSubmitController extends VerificationController {
    public final String phoneNumber;
    public final String requestId;
    public final long userId;
    public final Boolean emailEnabled;

    public PhoneSubmitController(ResultReceiver receiver, StateButton submitButton, EditText codeInput,
                          String requestId, long userId, String phoneNumber,
                          ServiceTagsPicker eventLogger, Boolean emailEnabled) {
        super(receiver, submitButton, codeInput, DigitsManager.getInstance().getApiClient(),
                new AndroidResourceProvider(submitButton.getContext().getResources()),
                DigitsManager.getInstance().getAuthClient(), DigitsManager.getSessionManager(), eventLogger);
        this.phoneNumber = phoneNumber;
        this.requestId = requestId;
        this.userId = userId;
        this.emailEnabled = emailEnabled;
    }

    @Override
    public void start(Context c) {
        eventLogger.onClick(Action.SUBMIT);
        // With an empty field only the click is logged; no progress is shown and no request is
        // sent.
        if(isNotEmpty(codeInput.getText())) {
            submitButton.showProgress();
            io.fabric.sdk.android.services.common.CommonUtils.hideKeyboard(c, codeInput);
            apiClient.clientProvider
                    .execute(new PinVerificationCallback(apiClient,
                            new DigitsCallback<VerificationResponse>(c, this) {
                                @Override
                                public void success(com.twitter.sdk.android.core.Result<VerificationResponse> result) {
                                    eventLogger.onFinish();
                                    openEmailFragment(c);
                                }
                            },
                            requestId,
                            userId,
                            codeInput.getText().toString()));
        }
    }

    @Override
    public Uri getLinkUri() {
        return TermsLinks.TERMS_URL;
    }

    /**
     * Starts from buildArgs so the phone number sits under the same key as elsewhere, then adds
     * the receiver, ids and email flag. The cast needs c to be an Activity, and request code 140
     * is the same one openVerification uses.
     */
    private void openEmailFragment(Context c) {
        Intent i = new Intent(c, navigator.getEmailActivity());
        Bundle b = buildArgs(phoneNumber);
        b.putParcelable("receiver", receiver);
        b.putString("request_id", requestId);
        b.putLong("user_id", userId);
        b.putBoolean("email_enabled", emailEnabled);
        i.putExtras(b);
        ((Activity) c).startActivityForResult(i, 140);
    }
}
