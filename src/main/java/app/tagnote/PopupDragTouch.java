/*
 * Drags a popup window with the finger. The offset of the first touch inside the view is
 * remembered, and on each move the popup is placed so that point stays under the finger. The
 * computed position is also written into the host's selectedIndex and selectedCount fields.
 */
package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class PopupDragTouch implements View.OnTouchListener {
    /**
     * Touch offset inside the view at ACTION_DOWN, in pixels; it is valid only after a down event.
     */
    public int downX;
    public int downY;
    public final SpsEditFragment host;
    public final PopupWindow popup;

    public PopupDragTouch(SpsEditFragment host, PopupWindow popup) {
        this.host = host;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down is what makes the view keep receiving the move events that
            // follow.
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: a touch down at (30, 20) inside the view, then a move to raw screen
                // point (400, 600), places the popup at (370, 580).
                host.selectedIndex = (int) event.getRawX() - downX;
                host.selectedCount = (int) event.getRawY() - downY;
                // Passing -1 for width and height keeps the popup's current size; true forces the
                // update.
                popup.update(host.selectedIndex, host.selectedCount, -1, -1, true);
                break;
            default:
                break;
        }
        // Every event is consumed, so it never reaches other handlers.
        return true;
    }
}
