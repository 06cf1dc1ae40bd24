/*
 * Lets the user drag a popup on SpsDialogFragment. A touch-down records the grab offset within the
 * view, and each move repositions the popup so that point stays under the finger. The resulting
 * position is stored in the host's spareCounter1 and spareCounter2.
 */
package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class PopupDragTouchListener2 implements View.OnTouchListener {
    private final SpsDialogFragment host;
    private int downX;
    private int downY;
    private final PopupWindow popup;

    public PopupDragTouchListener2(SpsDialogFragment host, PopupWindow popup) {
        this.host = host;
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN, and getX/getY are view-relative.
            case 0:
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                break;
            // Action 2 is ACTION_MOVE. For example, raw (400, 600) minus offset (10, 30) places
            // the popup at (390, 570); -1 leaves width and height unchanged.
            case 2:
                this.host.spareCounter1 = ((int) event.getRawX()) - this.downX;
                this.host.spareCounter2 = ((int) event.getRawY()) - this.downY;
                this.popup.update(this.host.spareCounter1, this.host.spareCounter2, -1, -1, true);
                int i = this.host.spareCounter1;
                i = this.host.spareCounter2;
                break;
        }
        // Returning true keeps later move events coming to this listener.
        return true;
    }
}
