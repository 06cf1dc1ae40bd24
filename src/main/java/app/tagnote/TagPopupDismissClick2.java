/*
 * On click, dismisses the choice popup and calls ImageTagFragment2.showInsertPopup in "Tag" mode.
 * It uses the anchor point and touch coordinates captured when this listener was created.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class TagPopupDismissClick2 implements View.OnClickListener {
    public final ImageTagFragment2 host;
    public final PopupWindow popup;
    public final Point anchor;
    public final float touchX;
    public final float touchY;

    public TagPopupDismissClick2(ImageTagFragment2 host, PopupWindow popup, Point anchor, float touchX,
                                 float touchY) {
        this.host = host;
        this.popup = popup;
        this.anchor = anchor;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void onClick(View v) {
        // Closing first prevents two popups from being shown together.
        popup.dismiss();
        // The same host object is passed for both host parameters.
        ImageTagFragment2.showInsertPopup(host, host, anchor, touchX, touchY, "Tag");
    }
}
