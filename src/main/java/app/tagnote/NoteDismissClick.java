/*
 * Replaces the current choice popup with the insert popup in "Note" mode. The host, anchor point
 * and original touch coordinates are carried from construction to the click.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class NoteDismissClick implements View.OnClickListener {
    public final SpsViewFragment host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public NoteDismissClick(SpsViewFragment host, PopupWindow popup, Point anchor, float touchX, float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // Dismiss first, so the old popup is closed before the new one appears.
        popup.dismiss();
        // The host is passed twice, once in each of the two host slots.
        SpsViewFragment.showInsertPopup(host, host, anchor, touchX, touchY, "Note");
    }
}
