package app.tagnote;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Drags a popup by touch, keeping the grabbed point under the finger.
 */
public class PopupDragTouchListener implements View.OnTouchListener
{
    public final TagNoteFragment4 fragment;
    public final PopupWindow popup;

    public int startX;
    public int startY;

    /**
     * Moves the popup while it is dragged
     * @param fragment The current fragment, on which the popup is drawn
     * @param popup The popup to manipulate
     */
    public PopupDragTouchListener(TagNoteFragment4 fragment, PopupWindow popup)
    {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
                // Grab offset inside the touched view, in view-local pixels.
                this.startX = (int) motionEvent.getX();
                this.startY = (int) motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Screen position minus grab offset gives the popup's new corner, e.g. raw 300
                // with offset 40 places it at 260. The -1 sizes in the update keep the current
                // size.
                fragment.editCount = (int) motionEvent.getRawX() - startX;
                fragment.saveCount = (int) motionEvent.getRawY() - startY;

                //Update the popups position

                popup.update(fragment.editCount, fragment.saveCount, -1, -1, true);

                int dragTagX = fragment.editCount;
                int dragTagY = fragment.saveCount;

                break;
            }
        }
        // Consumes every event so the drag is not taken over by other handlers.
        return true;
    }
}
