/*
 * On click, dismisses the given popup and then calls ImageTagFragment2.showInsertPopup. It passes
 * the owner as both leading arguments, the stored anchor point and touch coordinates, and the
 * label "Note".
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NotePopupClickListener implements View.OnClickListener {

    public final ImageTagFragment2 owner;

    public final PopupWindow popup;

    public final Point anchor;

    public final float touchX;
    public final float touchY;

    public NotePopupClickListener(final ImageTagFragment2 owner, final PopupWindow popup, final Point anchor, final float touchX, final float touchY) {
        this.owner = owner;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // The touch coordinates are the unrounded floats captured when the listener was built, not
        // a rounded copy.
        ImageTagFragment2.showInsertPopup(owner, owner, anchor, touchX, touchY, "Note");
    }
}
