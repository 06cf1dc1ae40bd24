/*
 * Moves a popup under a dragging finger for ImageTagFragment. The press stores the finger's offset
 * inside the touched view. Each move sets the popup's top-left corner to the raw screen position
 * minus that offset, and stores the result in the owner's selectedIndex and selectedCount fields.
 */
package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class DragPopupTouchListenerImageTag implements View.OnTouchListener{
    public final ImageTagFragment owner;
    public final PopupWindow popup;
    public int downX;
    public int downY;

    public DragPopupTouchListenerImageTag(ImageTagFragment owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The offset from the press is kept so the popup does not jump and snap its corner
                // to the finger on the first move.
                downX = (int) e.getX();
                downY = (int) e.getY();
                break;

            /** Dragging over screen **/
            case MotionEvent.ACTION_MOVE:
                // Example: an offset of (15, 40) and a raw position of (200, 600) give
                // selectedIndex 185 and selectedCount 560.
                owner.selectedIndex = (int) e.getRawX() - downX;
                owner.selectedCount = (int) e.getRawY() - downY;

                // Passing -1 as width and height keeps the current size, and true forces the move.
                popup.update(owner.selectedIndex, owner.selectedCount, -1, -1, true);
                int temp_x = owner.selectedIndex;
                int temp_y = owner.selectedCount;
                break;
        }

        // Returning true for all events keeps the touched view from handling them itself.
        return true;
    }
}
