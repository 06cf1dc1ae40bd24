/*
 * Closes the given popup on click and reopens TagNoteFragment4's insert popup in "Note" mode. It
 * reuses the stored anchor point and touch coordinates.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NoteDismissHandler implements View.OnClickListener {
    public final TagNoteFragment4 host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public NoteDismissHandler(TagNoteFragment4 host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // The choice popup must be gone before the note input popup is opened at the same spot.
        popup.dismiss();
        TagNoteFragment4.showInsertPopup(host, host, anchor, touchX, touchY, "Note");
    }
}
