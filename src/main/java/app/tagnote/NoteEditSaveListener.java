/*
 * Renames the tag at the index held in the view's tag to the current text of owner.tagEditText and
 * saves the static tagTexts list. The popup is then dismissed, even when the update throws.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class NoteEditSaveListener implements View.OnClickListener {

    public final ImageTagFragment owner;

    public final View view;

    public final PopupWindow popup;

    public NoteEditSaveListener(final ImageTagFragment owner, final View view, final PopupWindow popup) {
        this.owner = owner;
        this.view = view;
        this.popup = popup;
    }

    @Override public void onClick(View v) {

        String newTagName = owner.tagEditText.getText().toString();

        try {

            Integer tagPosition = (Integer) view.getTag();

            // Removing and then adding at the same index replaces the entry in place, e.g. index 1
            // turns [a, b, c] into [a, new, c].
            ImageTagFragment.tagTexts.remove((int)tagPosition);

            ImageTagFragment.tagTexts.add((int)tagPosition, newTagName);

            owner.saveTags(ImageTagFragment.tagTexts);

        } catch (Exception ignored) {

        }

        popup.dismiss();
    }
}
