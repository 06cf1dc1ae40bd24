/*
 * Handles the Tag choice of a selection popup. It closes that popup, then has TagNoteFragment3
 * open its tag and note popup in Tag mode, using the stored screen point and touch coordinates.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class TagOptionClickListener implements View.OnClickListener {
    private final Point point;
    private final float x;
    private final float y;
    private final TagNoteFragment3 host;
    private final PopupWindow popup;

    public TagOptionClickListener(TagNoteFragment3 host, PopupWindow popup, Point point, float x, float y) {
        this.host = host;
        this.popup = popup;
        this.point = point;
        this.x = x;
        this.y = y;
    }

    public void onClick(View v) {
        // Dismissed first, so only the next popup remains on screen.
        this.popup.dismiss();
        TagNoteFragment3.showTagNotePopup(this.host, this.host, this.point, this.x, this.y, "Tag");
    }
}
