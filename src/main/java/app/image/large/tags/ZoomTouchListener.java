/*
 * Touch handler for a TagPreviewFragment's zoom image. Each finger release schedules a
 * ZoomResetTask after zoomDelay milliseconds unless one is already pending, which is tracked
 * through the fragment's zoomLock field.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class ZoomTouchListener implements View.OnTouchListener {

    /**
     * Fragment used for this listener
     */
    public final TagPreviewFragment fragment;

    /**
     * Default constructor used to inject parent fragment
     *
     * @param afragment Fragment to inject
     */
    public ZoomTouchListener(final TagPreviewFragment afragment) {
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
                // While zoomLock is 1, further releases are ignored; ZoomResetTask clears it and
                // then shows or hides the tag layout depending on the zoom level.
                if (fragment.zoomLock == 0) {
                    fragment.zoomLock = 1;
                    Handler resetHandler = new Handler();
                    resetHandler.postDelayed(new ZoomResetTask(fragment), fragment.zoomDelay);
                }
                break;
            }
        }
        // Not consuming the event lets the view's own onTouchEvent still receive it.
        return false;
    }
}
