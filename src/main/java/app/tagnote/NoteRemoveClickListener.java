/*
 * Deletes the ImageTagFragment entry at the index stored as the view's tag. It removes that index
 * from tagTexts, noteTexts, xCoords and yCoords, saves each list, calls drawTagIcons and dismisses
 * the popup.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class NoteRemoveClickListener implements View.OnClickListener {

    public final ImageTagFragment owner;

    public final View view;

    public final PopupWindow popup;

    public NoteRemoveClickListener(final ImageTagFragment owner, final View view, final PopupWindow popup) {
        this.owner = owner;
        this.view = view;
        this.popup = popup;
    }

    @Override public void onClick(View v) {

        try {

            Integer tagPosition = (Integer) view.getTag();

            // Casting to int selects remove(int index); e.g. a tag of 0 removes the first element
            // of each of the four lists.
            ImageTagFragment.tagTexts.remove((int)tagPosition);

            owner.xCoords.remove((int)tagPosition);

            owner.yCoords.remove((int)tagPosition);

            ImageTagFragment.noteTexts.remove((int)tagPosition);

            owner.saveTags(ImageTagFragment.tagTexts);

            owner.saveNotes(ImageTagFragment.noteTexts);

            owner.saveXCoordinates();

            owner.saveYCoordinates(owner.yCoords);

            owner.drawTagIcons();

        } catch (Exception ignored) {

        }

        // Runs after the try, so the popup closes whether or not the deletion succeeded.
        popup.dismiss();
    }
}
