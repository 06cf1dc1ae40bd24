package app.image.large.tags;

import android.view.View;

/**
 * Runs zoomDelay milliseconds after a touch ends and updates tag visibility from the zoom level.
 */
public class ZoomResetTask implements Runnable {

    /**
     * Fragment used for this task
     */
    public final TagPreviewFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public ZoomResetTask(final TagPreviewFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Releases the zoom lock and hides the tag layout while the image is zoomed in
     *
     */
    @Override
    public void run() {

        // Clearing the lock first lets the next ACTION_UP schedule a fresh check.
        fragment.zoomLock = 0;

        float currentZoom = fragment.zoomImage.getCurrentZoom();

        // Tag positions fit the unzoomed image, so tags stay visible only at zoom 1.0 or below.
        if (currentZoom > 1.0f) {
            fragment.imageLayout.setVisibility(View.INVISIBLE);
        } else {
            fragment.imageLayout.setVisibility(View.VISIBLE);
        }
    }
}
