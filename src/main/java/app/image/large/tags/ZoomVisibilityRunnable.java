/*
 * Delayed task for ImageSetFragment that clears its pending-reset flag, then hides the tag overlay
 * while zoomed past 1x and shows it otherwise.
 */
package app.image.large.tags;

import android.view.View;

public class ZoomVisibilityRunnable implements Runnable {
    public final ImageSetFragment fragment;

    public ZoomVisibilityRunnable(ImageSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.zoomResetPending = 0;
        // INVISIBLE rather than GONE keeps the container's layout space while hidden.
        fragment.tagContainer.setVisibility(fragment.zoomImage.getCurrentZoom() > 1.0f ? View.INVISIBLE : View.VISIBLE);
    }
}
