/*
 * On the last finger lift over ImageSetFragment's zoomImage, sets the fragment's zoomResetPending
 * flag and posts a ZoomVisibilityRunnable after resetDelay, unless the flag is already set.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

// Schedules a zoom check after the finger is lifted
    public class ImageZoomTouchListener implements View.OnTouchListener {

        /**
         * Its zoomResetPending flag and resetDelay are read and written here.
         */
        public final ImageSetFragment owner;

                public ImageZoomTouchListener(ImageSetFragment owner)
        {
            this.owner = owner;
        }
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // getAction() is compared unmasked, so a second finger's ACTION_POINTER_UP never
            // matches ACTION_UP; only the final lift counts.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float zoo = owner.zoomImage.getCurrentZoom();
                    break;
                case MotionEvent.ACTION_UP:
                    float zoom = owner.zoomImage.getCurrentZoom();
                    // While the flag is 1, further lifts schedule nothing; it has to go back to 0
                    // before another runnable can be posted.
                    if (owner.zoomResetPending == 0) {
                        owner.zoomResetPending = 1;
                        final Handler handler = new Handler();
                        Runnable imageShowTask = new ZoomVisibilityRunnable(owner);
                        handler.postDelayed(imageShowTask, owner.resetDelay);
                    }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // receives it.
            return false;
        }
    }
