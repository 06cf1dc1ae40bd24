/*
 * Handles the Note choice of a selection popup. It closes that popup, then has NoteSheetFragment
 * open its add popup in Note mode, using the stored screen point and touch coordinates.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NoteOptionClickListener implements View.OnClickListener {
    private final Point point;
    private final float x;
    private final float y;
    private final NoteSheetFragment host;
    private final PopupWindow popup;

    public NoteOptionClickListener(NoteSheetFragment host, PopupWindow popup, Point point, float x, float y) {
        this.host = host;
        this.popup = popup;
        this.point = point;
        this.x = x;
        this.y = y;
    }

    public void onClick(View v) {
        // Dismissed first, so the two popups are never shown together.
        this.popup.dismiss();
        NoteSheetFragment.showAddPopup(this.host, this.host, this.point, this.x, this.y, "Note");
    }
}
