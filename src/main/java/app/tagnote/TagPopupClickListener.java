package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

/**
 * "Tag" entry of SpsDialogFragment's selection popup. It replaces that popup with the add popup in
 * Tag mode at the same touch point.
 */
public class TagPopupClickListener implements View.OnClickListener {
    public final SpsDialogFragment owner;
    public final PopupWindow popup;
    public final Point anchor;
    public final float anchorX;
    public final float anchorY;

    public TagPopupClickListener(SpsDialogFragment owner, PopupWindow popup, Point anchor, float anchorX, float anchorY) {
        this.owner = owner;
        this.popup = popup;
        this.anchor = anchor;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public void onClick(View view) {
        // Closed first so the two popups never show together.
        popup.dismiss();
        SpsDialogFragment.showAddPopup(owner, owner, anchor, anchorX, anchorY, "Tag");
    }
}
