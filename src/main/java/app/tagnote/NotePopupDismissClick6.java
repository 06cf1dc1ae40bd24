/*
 * Closes the choice popup on click and reopens SpsEditFragment's tag/note popup in "Note" mode. It
 * uses the anchor point and touch coordinates captured when the listener was built.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NotePopupDismissClick6 implements View.OnClickListener {
    public final SpsEditFragment host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public NotePopupDismissClick6(SpsEditFragment host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // The old popup is dismissed before the replacement is shown.
        popup.dismiss();
        // The literal "Note" picks the note form.
        SpsEditFragment.showTagNotePopup(host, host, anchor, touchX, touchY, "Note");
    }
}
