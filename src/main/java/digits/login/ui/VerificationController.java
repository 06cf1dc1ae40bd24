/*
 * Shared base for the verification screens: it watches the code field, counts failed attempts and
 * routes each outcome. An error either marks the field and button, or on the fifth failure or a
 * fallback-required error hands the receiver and reason to the fallback screen. A verified session
 * is stored first and reported to the receiver after a short delay. Subclasses supply start and
 * the link URI.
 */
package digits.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.digits.sdk.android.StateButton;

public abstract class VerificationController implements AuthFlowHandler, TextWatcher {
    public final EditText codeInput;
    public final StateButton submitButton;
    public final ResultReceiver receiver;
    public final CheckboxClickListener apiClient;
    public final AuthClient navigator;
    public final com.twitter.sdk.android.core.SessionManager<AuthSession> resultObserver;
    public final ResourceProvider resourceProvider;
    /**
     * Counts failures across calls to handleError; it starts at zero and nothing in this class
     * resets it.
     */
    public int attemptCount;
    public final ServiceTagsPicker eventLogger;

    /**
     * Every bundle sent on from here starts with the phone number under this one key.
     */
    public Bundle buildArgs(String number) {
        final Bundle b = new Bundle();
        b.putString("phone_number", number);
        return b;
    }

    public VerificationController(ResultReceiver receiver, StateButton submitButton, EditText codeInput,
                           CheckboxClickListener apiClient, ResourceProvider resourceProvider, AuthClient navigator,
                           com.twitter.sdk.android.core.SessionManager<AuthSession> resultObserver, ServiceTagsPicker eventLogger) {
        this.receiver = receiver;
        this.apiClient = apiClient;
        this.navigator = navigator;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.resourceProvider = resourceProvider;
        this.resultObserver = resultObserver;
        this.attemptCount = 0;
        this.eventLogger = eventLogger;
    }

    public void clearError() {
        codeInput.setError(null);
    }

    @Override
    public void handleError(Context c, AuthException e) {
        attemptCount++;
        eventLogger.onFailure(e);
        // switch to the fallback screen on the fifth failure or when the error demands it
        boolean shouldFallback = attemptCount == 5 || e instanceof FallbackRequiredException;
        // Example: failures one to four each show the error on the field and the button; the
        // fifth, or an earlier FallbackRequiredException, opens the fallback screen instead.
        if(shouldFallback) {
            eventLogger.onCancel();
            ResultReceiver receiver = this.receiver;
            Intent login = new Intent(c, navigator.getFallbackActivity());
            login.putExtra("receiver", receiver);
            // The exception goes in as a Serializable extra, which every Throwable already is.
            login.putExtra("fallback_reason", e);
            c.startActivity(login);
            io.fabric.sdk.android.services.common.CommonUtils.finishAffinity(c, 200);
        } else {
            codeInput.setError(e.getLocalizedMessage());
            submitButton.showError();
        }
    }

    public void onVerified(final Context c, AuthSession v, final String number) {
        // The session is made active before the receiver is told of success, so a listener that
        // reacts to code 200 finds it already set.
        resultObserver.setActiveSession(v);
        submitButton.showFinish();
        // The 1500 ms delay leaves the button's finish state showing before the result is sent and
        // the screens close.
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                receiver.send(200, buildArgs(number));
                // The cast needs c to be an Activity.
                io.fabric.sdk.android.services.common.CommonUtils.finishAffinity((Activity) c, 200);
            }
        }, 1500);
    }

    public boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public abstract Uri getLinkUri();

    @Override
    public void openLink(Context c) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(getLinkUri());
        c.startActivity(i);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* intentional do nothing for interface method */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears an error left by handleError.
        clearError();
    }

    @Override
    public void afterTextChanged(Editable s) {
        /* intentional do nothing for interface method */
    }

    public void openVerification(Context c, String number) {
        submitButton.showFinish();

        // Both navigation helpers use request code 140, so results from either screen come back
        // under the same code.
        Intent i = new Intent(c, navigator.getConfirmationActivity());
        Bundle b = buildArgs(number);
        b.putParcelable("receiver", receiver);
        i.putExtras(b);
        ((Activity) c).startActivityForResult(i, 140);
    }
}
