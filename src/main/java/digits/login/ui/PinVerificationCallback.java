/*
 * Holds the request id, user id and entered code until the API client supplies its SDK service. It
 * then passes them to the verify-pin call together with the wrapped callback, and that callback's
 * success or failure decides the outcome.
 */
package digits.login.ui;

import com.digits.sdk.android.DigitsApiClient;

public class PinVerificationCallback extends CheckboxClickListener.Callback<VerificationResponse> {
    public final String requestId;
    public final long userId;
    public final String verificationCode;

    public PinVerificationCallback(CheckboxClickListener parent, com.twitter.sdk.android.core.Callback callback, String requestId, long userId, String verificationCode) {
        super(callback);
        this.requestId = requestId;
        this.userId = userId;
        this.verificationCode = verificationCode;
    }

    @Override
    public void verifyPin(com.twitter.sdk.android.core.Result<DigitsApiClient> session) {
        session.data.getSdkService().verifyPin(requestId, userId, verificationCode, callback);
    }
}
