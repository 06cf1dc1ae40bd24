/*
 * Deletes one tagged item from the edit screen when the popup's delete option is clicked. The
 * position stored as the anchor view's tag picks the same index in the tag, x, y and note lists.
 * Those lists are then saved and the tag icons redrawn.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class DeleteItemClickListener implements View.OnClickListener {
    private final SpsEditFragment list;
    private final View view;
    private final PopupWindow popup;

    public DeleteItemClickListener(SpsEditFragment list, View view, PopupWindow popup) {
        this.list = list;
        this.view = view;
        this.popup = popup;
    }


    public void onClick(View v) {
        try {
            // the view's tag holds the item's position in the lists
            int index = (Integer) this.view.getTag();
            // The four lists are parallel by index, so each must lose the same entry, or later
            // items would pair with the wrong coordinates.
            SpsEditFragment.tagsList.remove(index);
            this.list.xCoords.remove(index);
            this.list.yCoords.remove(index);
            SpsEditFragment.notesList.remove(index);
            this.list.saveTags(SpsEditFragment.tagsList);
            this.list.saveNotes(SpsEditFragment.notesList);
            this.list.saveXCoords();
            this.list.saveYCoords(this.list.yCoords);
            this.list.drawTagIcons();
        } catch (Exception e) {
        }
        // This runs outside the try, so the popup closes even when an exception stops the removal
        // part way.
        this.popup.dismiss();
    }
}
