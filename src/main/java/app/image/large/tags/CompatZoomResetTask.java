package app.image.large.tags;

import android.view.View;

/**
 * Same as ZoomResetTask but for ImageDetailFragment. It runs after zoomDelay milliseconds.
 */
public class CompatZoomResetTask implements Runnable {

    /**
     * Fragment used for this task
     */
    public final ImageDetailFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public CompatZoomResetTask(final ImageDetailFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Releases the zoom lock and hides the tag layout while the image is zoomed in
     *
     */
    @Override
    public void run() {

        // Clearing the lock first lets the next finger lift schedule a fresh check.
        fragment.zoomLock = 0;

        float currentZoom = fragment.zoomImage.getCurrentZoom();

        // Tags are shown only at zoom 1.0 or below, where their scaled positions match the image.
        if (currentZoom > 1.0f) {
            fragment.imageLayout.setVisibility(View.INVISIBLE);
        } else {
            fragment.imageLayout.setVisibility(View.VISIBLE);
        }
    }
}
