/*
 * Touch listener on TagFragment's image that, when the last finger lifts, schedules one
 * ZoomResetTask2 after hideDelay unless one is already pending.
 */
package app.image.large.tags;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

        public class ZoomTouchListener2 implements View.OnTouchListener {
                public final TagFragment owner;
                public ZoomTouchListener2(TagFragment m){
                        this.owner = m;
                }
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                        float x = event.getX();
                        float y = event.getY();
                        // getAction() is compared unmasked, so a second finger's ACTION_POINTER_UP
                        // never matches ACTION_UP; only the final lift schedules a check.
                        switch (event.getAction()) {


                                case MotionEvent.ACTION_DOWN:
                                        float zoo = owner.imageView.getCurrentZoom();


                                        break;
                                case MotionEvent.ACTION_UP:
                                        float zoom = owner.imageView.getCurrentZoom();
                                        // zoomPending stays 1 from here until ZoomResetTask2 runs
                                        // and resets it, so lifts in between post nothing.
                                        if(owner.zoomPending == 0) {
                                                owner.zoomPending = 1;
                                                final Handler handler = new Handler();
                                                Runnable zoomResetTask = new ZoomResetTask2(owner);
                                                handler.postDelayed(zoomResetTask, owner.hideDelay);
                                        }

                        }

                        // Returning false leaves the event unconsumed, so the view's own touch
                        // handling still receives it.
                        return false;
                }

        }
