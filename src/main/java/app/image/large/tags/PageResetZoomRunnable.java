/*
 * Runs after the pause that follows a touch release. It resets index to 0 so another release can
 * schedule it, then hides tagContainer above zoom 1.0 and shows it otherwise.
 */
package app.image.large.tags;

import android.view.View;

public class PageResetZoomRunnable implements Runnable {
    public final ImageLargeFragment2 fragment;

    public PageResetZoomRunnable(ImageLargeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.index = 0;
        if (this.fragment.imageView.getCurrentZoom() > 1.0f) {
            this.fragment.tagContainer.setVisibility(View.INVISIBLE);
        } else {
            this.fragment.tagContainer.setVisibility(View.VISIBLE);
        }
    }
}
