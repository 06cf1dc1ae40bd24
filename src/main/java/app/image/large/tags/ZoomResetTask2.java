/*
 * Runnable that clears TagFragment's zoomPending flag and then shows or hides imageContainer
 * according to imageView's current zoom.
 */
package app.image.large.tags;

import android.widget.FrameLayout;

        // Hides the tag layer while the image is zoomed in
        public class ZoomResetTask2 implements Runnable
        {
          public final TagFragment owner;

          public ZoomResetTask2(TagFragment owner){
              this.owner = owner;

          }
                @Override
                public void run() {

                        // Cleared first so the next finger lift in ZoomTouchListener2 can schedule
                        // another check.
                        owner.zoomPending = 0;
                        float zoom = owner.imageView.getCurrentZoom();
                        // Strictly greater: a zoom of exactly 1.0 shows the container and 1.2
                        // hides it; INVISIBLE keeps its layout space.
                        if( zoom > 1.0f){
                                owner.imageContainer.setVisibility(FrameLayout.INVISIBLE);
                        }else{
                                owner.imageContainer.setVisibility(FrameLayout.VISIBLE);
                        }

                }
        }
