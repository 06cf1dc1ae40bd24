package digits.login.ui;

import digits.login.ui.ScribeEvents.Action;

public class FallbackScribeLogger implements ServiceTagsPicker {
    private static final String DIGITS_FALLBACK = "fallback";
    public final ScribeClient scribeClient;

    public FallbackScribeLogger(ScribeClient scribeClient) {
        if(scribeClient == null) { throw new NullPointerException("scribeClient must not be null"); }
        this.scribeClient = scribeClient;
    }

    @Override
    public void onClick(Action action) {
        // EVENT_BUILDER is one shared instance; d, e and f are set on every call so those fields
        // never carry over from an earlier event.
        c.v.e.a.b.d0.m.c_2.a_2 builder = ScribeEvents.EVENT_BUILDER;
        builder.d = DIGITS_FALLBACK;
        builder.e = action.toString();
        builder.f = "click";
        c.v.e.a.b.d0.m.c_2 scribeItem = builder.a();
        scribeClient.scribe(scribeItem);
    }

    @Override
    public void onImpression() {
        c.v.e.a.b.d0.m.c_2.a_2 builder = ScribeEvents.EVENT_BUILDER;
        builder.d = DIGITS_FALLBACK;
        // Impressions have no action, so this field is emptied rather than left from a previous
        // click.
        builder.e = "";
        builder.f = "impression";
        c.v.e.a.b.d0.m.c_2 scribeItem = builder.a();
        scribeClient.scribe(scribeItem);
    }

    /**
     * Failure, cancel and finish are not logged for this screen.
     */
    @Override
    public void onFailure(AuthException e) {}

    @Override
    public void onCancel() {}

    @Override
    public void onFinish() {}
}
