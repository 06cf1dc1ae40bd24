/*
 * Lets the user drag the service's floating crashView by touch. A press records the window's
 * current layout position and the raw screen point of the finger. Each later move sets the
 * position to that start plus the finger's offset and pushes it through the service's
 * windowManager.
 */
package app.crash;

import android.view.MotionEvent;
import android.view.View;

import com.telvifen.appcrash.AppCrashService;

public class DragTouchListener implements View.OnTouchListener {
    public final AppCrashService service;
    public int initialParamX;
    public int initialParamY;
    public float initialTouchY;
    public float initialTouchX;

    public DragTouchListener(AppCrashService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                initialParamX = service.layoutParams.x;
                initialParamY = service.layoutParams.y;
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                return true;


            // Raw coordinates are screen-absolute, so the offset stays correct while the view
            // moves under the finger. For example, start x 100, touch at 50, finger now at 80
            // gives x 130.
            case MotionEvent.ACTION_MOVE:
                service.layoutParams.x = initialParamX +
                        (int) (event.getRawX() - initialTouchX);
                service.layoutParams.y = initialParamY +
                        (int) (event.getRawY() - initialTouchY);


                service.windowManager.updateViewLayout(service.crashView, service.layoutParams);

                return true;
        }
        // Other actions also return true, so the listener keeps consuming the whole gesture.
        return true;
    }
}
