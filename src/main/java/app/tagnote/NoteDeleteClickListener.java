/*
 * Deletes the tag-note entry whose index is stored as the view's tag. It removes that index from
 * the static tags and notes lists and from the owner's x and y lists, saves all four, redraws the
 * icons, and then dismisses the popup.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class NoteDeleteClickListener implements View.OnClickListener {

    public final NoteSheetFragment owner;

    public final View view;

    public final PopupWindow popup;

    public NoteDeleteClickListener(final NoteSheetFragment owner, final View view, final PopupWindow popup) {
        this.owner = owner;
        this.view = view;
        this.popup = popup;
    }

    @Override public void onClick(View v) {

        try {

            Integer tagPosition = (Integer) view.getTag();

            // The int cast picks remove(int index); passing the Integer itself would call
            // remove(Object) and delete by value.
            NoteSheetFragment.tags.remove((int)tagPosition);

            owner.xCoords.remove((int)tagPosition);

            owner.yCoords.remove((int)tagPosition);

            NoteSheetFragment.notes.remove((int)tagPosition);

            owner.saveTags(NoteSheetFragment.tags);

            owner.saveNotes(NoteSheetFragment.notes);

            owner.saveXCoords();

            owner.saveYCoords(owner.yCoords);

            owner.drawTagIcons();

        } catch (Exception ignored) {

        }

        // Outside the try, so the popup closes even when the deletion throws.
        popup.dismiss();
    }
}
