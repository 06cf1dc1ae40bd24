/*
 * Turns the "Tag" choice of a NoteSheetFragment's selection popup into the add step: on click it
 * closes the selection popup and opens the add popup in "Tag" mode, through the static
 * showAddPopup, with the stored anchor point and touch coordinates.
 */
package app.tagnote;

import android.graphics.Point;
import android.view.View;
import android.widget.PopupWindow;

public class TagPopupConfirmClickListener implements View.OnClickListener
{
    public final NoteSheetFragment fragment;
    public final PopupWindow popup;
    public final Point anchor;
    public final float x;
    public final float y;

    public TagPopupConfirmClickListener(NoteSheetFragment fragment, PopupWindow popup, Point anchor, float x, float y) {
        this.fragment = fragment;
        this.popup = popup;
        this.anchor = anchor;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onClick(View v) {
        // The selection popup is closed first, so only the add popup remains on screen.
        popup.dismiss();
        NoteSheetFragment.showAddPopup(fragment, fragment, anchor, x, y, "Tag");
    }
}
