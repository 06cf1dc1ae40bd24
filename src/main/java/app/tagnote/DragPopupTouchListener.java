/*
 * Lets the user drag a popup across the screen with one finger. A press records where inside the
 * touched view the finger landed. Each move then places the popup so that this point stays under
 * the finger, and writes the new position into the owner's counter1 and counter2 fields.
 */
package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class DragPopupTouchListener implements View.OnTouchListener{
    public final NoteSheetFragment owner;
    public final PopupWindow popup;
    public int downY;
    public int downX;

    public DragPopupTouchListener (NoteSheetFragment owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These offsets are relative to the touched view, while moves use raw screen
                // coordinates, so subtracting them gives the popup's top-left corner.
                downX = (int) e.getX();
                downY = (int) e.getY();
                break;

            /** Dragging over screen **/
            case MotionEvent.ACTION_MOVE:
                // Example: a press at (20, 10) inside the view, then a move to raw (300, 500),
                // puts the popup at (280, 490).
                owner.counter1 = (int) e.getRawX() - downX;
                owner.counter2 = (int) e.getRawY() - downY;

                // -1 for width and height leaves the popup's size unchanged, and true forces the
                // reposition.
                popup.update(owner.counter1, owner.counter2, -1, -1, true);
                int temp_x = owner.counter1;
                int temp_y = owner.counter2;
                break;
        }

        // Every event is consumed, including those other than down and move, so the touched view's
        // own touch handling never runs.
        return true;
    }
}
