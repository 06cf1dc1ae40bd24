/*
 * "Note" entry of TagNoteFragment3's selection popup. A click closes that popup and opens the
 * tag/note popup in Note mode, at the same anchor point and touch coordinates.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NotePopupClickListener2 implements View.OnClickListener {
    public final TagNoteFragment3 owner;
    public final PopupWindow popup;
    public final Point anchor;
    public final float anchorX;
    public final float anchorY;

    public NotePopupClickListener2(TagNoteFragment3 owner, PopupWindow popup, Point anchor, float anchorX, float anchorY) {
        this.owner = owner;
        this.popup = popup;
        this.anchor = anchor;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the selection popup and the Note popup from showing at the same
        // time.
        popup.dismiss();
        // The owner fragment is passed twice, as the two fragment arguments this static helper
        // takes.
        TagNoteFragment3.showTagNotePopup(owner, owner, anchor, anchorX, anchorY, "Note");
    }
}
