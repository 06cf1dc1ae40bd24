/*
 * Turns each ServiceTagsPicker call into one scribe event in the contacts component; clicks use
 * the tapped button as the element, and the other events use an empty element.
 */
package digits.login.ui;

import com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient;
import com.twitter.sdk.android.core.internal.scribe.EventNamespace;

import digits.login.ui.ScribeEvents.Action;

/**
 * Reports the contacts screen's taps, its showing and how it ends.
 */
public class ContactsScribeLogger implements ServiceTagsPicker {
    private static final String DIGITS_CONTACTS = "contacts";
    public final DefaultScribeClient scribeClient;

    public ContactsScribeLogger(DefaultScribeClient scribeClient) {
        // Fails at construction instead of at the first event.
        if (scribeClient == null) {
            throw new NullPointerException("scribeClient must not be null");
        }
        this.scribeClient = scribeClient;
    }

    private void scribe(String element, String action) {
        // This is the one shared static builder; the three fields set here are overwritten on
        // every call, so none of them carries over from an earlier event.
        EventNamespace.Builder builder = ScribeEvents.EVENT_BUILDER;
        builder.setComponent(DIGITS_CONTACTS);
        builder.setElement(element);
        builder.setAction(action);
        scribeClient.scribe(builder.builder());
    }

    @Override
    public void onClick(Action action) {
        // The SUBMIT button gives element SUBMIT with action click.
        scribe(action.toString(), "click");
    }

    @Override
    public void onImpression() {
        scribe("", "impression");
    }

    @Override
    public void onFailure(AuthException e) {
        scribe("", "failure");
    }

    @Override
    public void onCancel() {
        scribe("", "cancel");
    }

    @Override
    public void onFinish() {
        scribe("", "finish");
    }
}
