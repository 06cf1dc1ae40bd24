/*
 * Touch listener that, each time a finger lifts from the view, schedules one ZoomResetTask3 after
 * the owner's hideDelay to update tag visibility. The hideScheduled flag stops several pending
 * tasks from piling up.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class ZoomTouchListener4 implements View.OnTouchListener {
    public final ImageLargeFragment owner;

    public ZoomTouchListener4(ImageLargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.getX();
        event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.imageView.getCurrentZoom();
                break;
            case MotionEvent.ACTION_UP:
                owner.imageView.getCurrentZoom();
                // hideScheduled stays 1 from here until the task runs and resets it, so lifts in
                // between schedule nothing more.
                if (owner.hideScheduled == 0) {
                    owner.hideScheduled = 1;
                    // Handler() binds to the calling thread's looper, which is the UI thread for
                    // touch events, so the task may change views.
                    new Handler().postDelayed(new ZoomResetTask3(owner), owner.hideDelay);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // zooming, still runs.
        return false;
    }
}
