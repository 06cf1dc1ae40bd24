/*
 * Closes the choice popup on click and opens SpsDialogFragment's add popup in "Note" mode. It
 * passes on the stored anchor point and the original touch coordinates.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NotePopupDismissClick implements View.OnClickListener {
    public final SpsDialogFragment host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public NotePopupDismissClick(SpsDialogFragment host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // Closing before reopening avoids two popups on screen at once.
        popup.dismiss();
        // The "Note" string selects the note variant of the add popup.
        SpsDialogFragment.showAddPopup(host, host, anchor, touchX, touchY, "Note");
    }
}
