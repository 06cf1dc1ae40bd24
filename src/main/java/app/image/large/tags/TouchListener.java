/*
 * Touch listener on the zoomable image that, after each finger lift, schedules one
 * DelayedZoomReset to refresh tag visibility for the new zoom.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public final ImageSetPageFragment fragment;

    public TouchListener(ImageSetPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getX();
        motionEvent.getY();
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, and here the zoom is only read.
        if (action == 0) {
            this.fragment.zoomImage.getCurrentZoom();
        } else if (action == 1) {
            this.fragment.zoomImage.getCurrentZoom();
            // The pending flag allows only one scheduled reset at a time, and DelayedZoomReset
            // clears it when it runs.
            if (this.fragment.zoomResetPending == 0) {
                this.fragment.zoomResetPending = 1;
                new Handler().postDelayed(new DelayedZoomReset(this.fragment), this.fragment.resetDelay);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
