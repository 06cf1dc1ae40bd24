/*
 * Renames one tag from the edit screen. A click replaces the tag at the position stored on the
 * anchor view with the fragment's tag field text, saves the tag list and closes the popup.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class EditItemClickListener implements View.OnClickListener {
    private final SpsEditFragment list;
    private final View view;
    private final PopupWindow popup;

    public EditItemClickListener(SpsEditFragment list, View view, PopupWindow popup) {
        this.list = list;
        this.view = view;
        this.popup = popup;
    }


    public void onClick(View v) {
        String text = this.list.tagEdit.getText().toString();
        try {
            // the view's tag holds the item's position in the list
            int index = (Integer) this.view.getTag();
            // Removing and then adding at the same index keeps the list size and the tag's
            // position, so the parallel lists stay aligned.
            SpsEditFragment.tagsList.remove(index);
            SpsEditFragment.tagsList.add(index, text);
            this.list.saveTags(SpsEditFragment.tagsList);
        } catch (Exception e) {
        }
        this.popup.dismiss();
    }
}
