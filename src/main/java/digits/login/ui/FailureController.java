/*
 * Keeps the given event logger in a public field and adds no behaviour.
 */
package digits.login.ui;

/**
 * The fallback screen's controller: it reports that screen's taps.
 */
public class FailureController {
    public final ServiceTagsPicker eventLogger;

    public FailureController(ServiceTagsPicker eventLogger) {
        this.eventLogger = eventLogger;
    }
}
