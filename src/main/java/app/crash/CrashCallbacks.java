/*
 * Only a container: the private constructor blocks instances, and ServiceCallback declares no
 * methods.
 */
package app.crash;

/**
 * Callbacks of the crash overlay.
 */
public final class CrashCallbacks {

    private CrashCallbacks() {
    }

    /** What the overlay (CrashView) is given to reach the service that shows it. */
    public interface ServiceCallback {
    }
}
