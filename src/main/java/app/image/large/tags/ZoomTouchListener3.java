/*
 * Each finger release schedules a ResetZoomRunnable after pauseMillis unless one is pending. index
 * acts as that flag: this listener sets it to 1 and the runnable resets it to 0, so extra releases
 * in between add nothing. Returning false everywhere leaves the event to the view's own handling.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class ZoomTouchListener3 implements View.OnTouchListener {
    public final ImageLargeFragmentAlt fragment;

    public ZoomTouchListener3(ImageLargeFragmentAlt fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP.
            case 0:
                this.fragment.imageView.getCurrentZoom();
                return false;
            case 1:
                this.fragment.imageView.getCurrentZoom();
                if (this.fragment.index == 0) {
                    this.fragment.index = 1;
                    new Handler().postDelayed(new ResetZoomRunnable(this.fragment), (long) this.fragment.pauseMillis);
                    return false;
                }
                return false;
            default:
                return false;
        }
    }
}
