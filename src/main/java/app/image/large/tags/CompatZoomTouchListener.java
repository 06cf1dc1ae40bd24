/*
 * Touch handler for an ImageDetailFragment's zoom image. Each finger release schedules one
 * CompatZoomResetTask after the fragment's zoomDelay. The shared zoomLock field keeps releases
 * that arrive before the task runs from posting any more tasks.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class CompatZoomTouchListener implements View.OnTouchListener {

    /**
     * Fragment used for this listener
     */
    public final ImageDetailFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public CompatZoomTouchListener(final ImageDetailFragment afragment) {
        this.fragment = afragment;
    }

    /**
     * Handles the touch event
     *
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {

        float touchX = motionEvent.getX();
        float touchY = motionEvent.getY();

        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN: {

                float currentZoom = fragment.zoomImage.getCurrentZoom();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float currentZoom = fragment.zoomImage.getCurrentZoom();
                // zoomLock 1 means a reset is already pending, and CompatZoomResetTask sets it
                // back to 0 when it runs.
                if (fragment.zoomLock == 0) {
                    fragment.zoomLock = 1;
                    Handler resetHandler = new Handler();
                    resetHandler.postDelayed(new CompatZoomResetTask(fragment), fragment.zoomDelay);
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // receives it.
        return false;
    }
}
