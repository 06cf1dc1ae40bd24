/*
 * Holds constants only; the private constructor keeps it from being instantiated.
 */
package digits.login.ui;

import com.twitter.sdk.android.core.internal.scribe.EventNamespace;

/**
 * The analytics events of the verification screens: the buttons that a tap is reported for, and
 * the one builder that the loggers fill in for each event.
 */
public final class ScribeEvents {

    /** A button of a verification screen; its name is the event's element. */
    public enum Action {
        SUBMIT, RESEND
    }

    /**
     * A single shared instance; each logger sets its fields before building.
     */
    public static final EventNamespace.Builder EVENT_BUILDER = new EventNamespace.Builder();

    private ScribeEvents() {
    }
}
