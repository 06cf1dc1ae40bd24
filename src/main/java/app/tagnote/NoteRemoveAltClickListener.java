/*
 * Deletes the ImageTagFragment2 entry at the index stored as the view's tag. It removes that index
 * from tagTexts, noteTexts, xPositions and yPositions, saves each list, calls renderTagIcons and
 * dismisses the popup.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class NoteRemoveAltClickListener implements View.OnClickListener {

    public final ImageTagFragment2 owner;

    public final View view;

    public final PopupWindow popup;

    public NoteRemoveAltClickListener(final ImageTagFragment2 owner, final View view, final PopupWindow popup) {
        this.owner = owner;
        this.view = view;
        this.popup = popup;
    }

    @Override public void onClick(View v) {

        try {

            Integer tagPosition = (Integer) view.getTag();

            // The int cast selects remove(int index); e.g. a tag of 2 drops the third element of
            // each of the four parallel lists.
            ImageTagFragment2.tagTexts.remove((int)tagPosition);

            owner.xPositions.remove((int)tagPosition);

            owner.yPositions.remove((int)tagPosition);

            ImageTagFragment2.noteTexts.remove((int)tagPosition);

            owner.saveTags(ImageTagFragment2.tagTexts);

            owner.saveNotes(ImageTagFragment2.noteTexts);

            owner.saveXCoordinates();

            owner.saveYCoordinates(owner.yPositions);

            owner.renderTagIcons();

        } catch (Exception ignored) {

        }

        // Outside the try, so the popup is dismissed even when a removal throws.
        popup.dismiss();
    }
}
