package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

/**
 * "Tag" entry of SpsEditFragment's selection popup. It closes that popup, then opens the Tag-mode
 * popup at the same anchor and touch point.
 */
public class TagPopupClickListenerTagNote6 implements View.OnClickListener {
    public final SpsEditFragment owner;
    public final PopupWindow popup;
    public final Point anchor;
    public final float anchorX;
    public final float anchorY;

    public TagPopupClickListenerTagNote6(SpsEditFragment owner, PopupWindow popup, Point anchor, float anchorX, float anchorY) {
        this.owner = owner;
        this.popup = popup;
        this.anchor = anchor;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        SpsEditFragment.showTagNotePopup(owner, owner, anchor, anchorX, anchorY, "Tag");
    }
}
