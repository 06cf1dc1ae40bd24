/*
 * Scrolls the activity's horizontal strip so that the child at position ends up centred on the
 * screen width.
 */
package app.camera.ui;

import android.view.View;

import com.synerio.app.synerio.takingimage_cameraprev.Main_Camera_Preview_Activity;

public class CenterTabScroller implements Runnable {
    public final Main_Camera_Preview_Activity activity;
    public final int position;

    public CenterTabScroller(Main_Camera_Preview_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        View selectedView = activity.parentContainer.getChildAt(position);
        int navBarWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The child's centre is placed at half the display width. With left 600, child width 200
        // and display width 1080 the result is 600 - 540 + 100 = 160. A negative result is passed
        // to smoothScrollTo unchanged.
        int scrollPosition = selectedView.getLeft() - (navBarWidth / 2) + (selectedView.getWidth() / 2);
        activity.horizontalScroll.smoothScrollTo(scrollPosition, 0);
    }
}
