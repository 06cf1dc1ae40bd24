/*
 * Closes the choice popup on click, then calls TagNoteFragment4.showInsertPopup in "Tag" mode. It
 * uses the anchor point and touch coordinates saved when the listener was built.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class TagDismissHandler implements View.OnClickListener {
    public final TagNoteFragment4 host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public TagDismissHandler(TagNoteFragment4 host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so only one popup is visible afterwards.
        popup.dismiss();
        // The "Tag" literal selects the tag variant; the host fills both host parameters.
        TagNoteFragment4.showInsertPopup(host, host, anchor, touchX, touchY, "Tag");
    }
}
