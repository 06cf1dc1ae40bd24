/*
 * Renames the NoteSheetFragment tag at the index stored as the view's tag to owner.tagEdit's
 * current text and saves the tags list. The popup is dismissed whether or not this succeeds.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class NoteSaveClickListener implements View.OnClickListener {

    public final NoteSheetFragment owner;

    public final View view;

    public final PopupWindow popup;

    public NoteSaveClickListener(final NoteSheetFragment owner, final View view, final PopupWindow popup) {
        this.owner = owner;
        this.view = view;
        this.popup = popup;
    }

    @Override public void onClick(View v) {

        String newTagName = owner.tagEdit.getText().toString();

        try {

            Integer tagPosition = (Integer) view.getTag();

            NoteSheetFragment.tags.remove((int)tagPosition);

            // Remove then add at the same index keeps the list size, e.g. index 2 turns [a, b, c]
            // into [a, b, new].
            NoteSheetFragment.tags.add((int)tagPosition, newTagName);

            owner.saveTags(NoteSheetFragment.tags);

        } catch (Exception ignored) {

        }

        popup.dismiss();
    }
}
