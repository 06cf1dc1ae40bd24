/*
 * Records the fallback screen's clicks and impressions as scribe events under the fallback
 * component, and records nothing for failure, cancel or finish. Each event is built on the shared
 * builder from ScribeEvents and passed straight to the scribe client given at construction.
 */
package digits.login.ui;

import com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient;

import digits.login.ui.ScribeEvents.Action;

public class FallbackScribeLogger implements ServiceTagsPicker {
    private static final String DIGITS_FALLBACK = "fallback";
    public final DefaultScribeClient scribeClient;

    public FallbackScribeLogger(DefaultScribeClient scribeClient) {
        // A null client is rejected here, so onClick and onImpression need no checks of their own.
        if(scribeClient == null) { throw new NullPointerException("scribeClient must not be null"); }
        this.scribeClient = scribeClient;
    }

    @Override
    public void onClick(Action action) {
        // EVENT_BUILDER is one shared instance; component, element and action are set on every call so those fields
        // never carry over from an earlier event.
        com.twitter.sdk.android.core.internal.scribe.EventNamespace.Builder builder = ScribeEvents.EVENT_BUILDER;
        builder.setComponent(DIGITS_FALLBACK);
        // The element is the action's string form, so each Action value gives a distinct event
        // name.
        builder.setElement(action.toString());
        builder.setAction("click");
        com.twitter.sdk.android.core.internal.scribe.EventNamespace scribeItem = builder.builder();
        scribeClient.scribe(scribeItem);
    }

    @Override
    public void onImpression() {
        com.twitter.sdk.android.core.internal.scribe.EventNamespace.Builder builder = ScribeEvents.EVENT_BUILDER;
        builder.setComponent(DIGITS_FALLBACK);
        builder.setElement("");
        builder.setAction("impression");
        com.twitter.sdk.android.core.internal.scribe.EventNamespace scribeItem = builder.builder();
        scribeClient.scribe(scribeItem);
    }

    @Override
    public void onFailure(AuthException e) {}

    @Override
    public void onCancel() {}

    @Override
    public void onFinish() {}
}
