/*
 * Animation listener that hides a horizontal scroll view once an animation ends, but only when its
 * flag is 0. Start and repeat events do nothing.
 */
package app.camera.storage;

import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;

public class HideAnimationListener implements Animation.AnimationListener {
    public final int hideWhenDone;
    public final HorizontalScrollView scrollView;

    public HideAnimationListener(AnimationHost host, int hideWhenDone, HorizontalScrollView scrollView) {
        this.hideWhenDone = hideWhenDone;
        this.scrollView = scrollView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override 
    public void onAnimationEnd(Animation animation) {
        // Any nonzero hideWhenDone leaves visibility unchanged. INVISIBLE keeps the view's layout
        // space, unlike GONE.
        if (this.hideWhenDone == 0) {
            this.scrollView.setVisibility(View.INVISIBLE);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
