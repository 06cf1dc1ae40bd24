/*
 * Closes the choice popup when clicked and opens ImageTagFragment's insert popup in "Tag" mode.
 * The anchor point and touch coordinates are kept from construction.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class TagPopupDismissClick implements View.OnClickListener {
    public final ImageTagFragment host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public TagPopupDismissClick(ImageTagFragment host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the next one opens at the same anchor.
        popup.dismiss();
        // The host fills both host slots; "Tag" chooses the tag form.
        ImageTagFragment.showInsertPopup(host, host, anchor, touchX, touchY, "Tag");
    }
}
