/*
 * Lets the user drag a popup window. A touch-down records the grab offset inside the view, and
 * each move places the popup so that point stays under the finger. The new position is written
 * into the host's tagCount and noteCount fields.
 */
package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class LegacyPopupDragTouchListener implements View.OnTouchListener {
    private final SpsViewFragment host;
    private int downX;
    private int downY;
    private final PopupWindow popup;

    public LegacyPopupDragTouchListener(SpsViewFragment host, PopupWindow popup) {
        this.host = host;
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN. getX and getY are relative to the touched view, which gives
            // the grab offset.
            case 0:
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                break;
            // Action 2 is ACTION_MOVE. For example, raw (300, 500) with offset (20, 40) moves the
            // popup to (280, 460); sizes of -1 keep its current size.
            case 2:
                this.host.tagCount = ((int) event.getRawX()) - this.downX;
                this.host.noteCount = ((int) event.getRawY()) - this.downY;
                this.popup.update(this.host.tagCount, this.host.noteCount, -1, -1, true);
                int i = this.host.tagCount;
                i = this.host.noteCount;
                break;
        }
        // Returning true consumes the down event, so the move events keep arriving.
        return true;
    }
}
