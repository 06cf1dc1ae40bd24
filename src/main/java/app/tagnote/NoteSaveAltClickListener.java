/*
 * Renames the entry at the index held in the view's tag to owner.tagEdit's current text, then
 * saves ImageTagFragment2.tagTexts. The popup is dismissed even when the update throws.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class NoteSaveAltClickListener implements View.OnClickListener {

    public final ImageTagFragment2 owner;

    public final View view;

    public final PopupWindow popup;

    public NoteSaveAltClickListener(final ImageTagFragment2 owner, final View view, final PopupWindow popup) {
        this.owner = owner;
        this.view = view;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {

        String newTagName = owner.tagEdit.getText().toString();

        try {

            Integer tagPosition = (Integer) view.getTag();

            ImageTagFragment2.tagTexts.remove((int)tagPosition);

            // Removing and re-adding at one index replaces the entry, e.g. index 0 turns [a, b]
            // into [new, b].
            ImageTagFragment2.tagTexts.add((int)tagPosition, newTagName);

            owner.saveTags(ImageTagFragment2.tagTexts);

        } catch (Exception ignored) {

        }

        popup.dismiss();
    }
}
