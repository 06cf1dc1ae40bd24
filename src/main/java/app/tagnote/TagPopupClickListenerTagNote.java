package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

/**
 * "Tag" entry of SpsViewFragment's selection popup. It closes that popup, then opens the insert
 * popup in Tag mode at the same anchor and touch point.
 */
public class TagPopupClickListenerTagNote implements View.OnClickListener {
    public final SpsViewFragment owner;
    public final PopupWindow popup;
    public final Point anchor;
    public final float anchorX;
    public final float anchorY;

    public TagPopupClickListenerTagNote(SpsViewFragment owner, PopupWindow popup, Point anchor, float anchorX, float anchorY) {
        this.owner = owner;
        this.popup = popup;
        this.anchor = anchor;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        SpsViewFragment.showInsertPopup(owner, owner, anchor, anchorX, anchorY, "Tag");
    }
}
