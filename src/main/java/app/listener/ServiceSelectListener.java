package app.listener;

/**
 * Told which service of a services list was tapped, so that its payment can start.
 */
public interface ServiceSelectListener {
    <T> void startPayment(T service);
}
