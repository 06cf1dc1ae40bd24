/*
 * Drags a popup with the finger for ImageTagFragment2. The press saves where in the touched view
 * the finger went down. Each move places the popup at the raw screen position minus that saved
 * offset, and keeps that position in the owner's tagCount and noteCount fields.
 */
package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class DragPopupTouchListenerImageTag2 implements View.OnTouchListener{
    public final ImageTagFragment2 owner;
    public final PopupWindow popup;
    public int downY;
    public int downX;

    public DragPopupTouchListenerImageTag2(ImageTagFragment2 owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The offset is view-relative, while later positions are raw screen coordinates.
                downX = (int) e.getX();
                downY = (int) e.getY();
                break;

            /** Dragging over screen **/
            case MotionEvent.ACTION_MOVE:
                // Example: pressing at (30, 5) and moving to raw (400, 250) gives tagCount 370 and
                // noteCount 245.
                owner.tagCount = (int) e.getRawX() - downX;
                owner.noteCount = (int) e.getRawY() - downY;

                // Width and height of -1 leave the popup's size alone, and true applies the new
                // position even when it looks unchanged.
                popup.update(owner.tagCount, owner.noteCount, -1, -1, true);
                int temp_x = owner.tagCount;
                int temp_y = owner.noteCount;
                break;
        }

        // All events are consumed, not only down and move.
        return true;
    }
}
