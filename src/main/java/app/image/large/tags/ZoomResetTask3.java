/*
 * Delayed task that clears the owner's hideScheduled flag. It then hides the tag layout while zoom
 * is above 1.0 and shows it otherwise, so zoom 1.5 hides the tags and 1.0 shows them.
 */
package app.image.large.tags;

import android.view.View;

public class ZoomResetTask3 implements Runnable {
    public final ImageLargeFragment owner;

    public ZoomResetTask3(ImageLargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideScheduled = 0;
        owner.tagLayout.setVisibility(owner.imageView.getCurrentZoom() > 1.0F ? View.INVISIBLE : View.VISIBLE);
    }
}
