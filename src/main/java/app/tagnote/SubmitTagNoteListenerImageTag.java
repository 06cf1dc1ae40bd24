/*
 * Saves a new tag or note from ImageTagFragment's add popup. After checking the field for the
 * active mode, it appends the text to the static tagTexts list and a space to noteTexts. It also
 * appends the owner's xPosition and yPosition to xCoords and yCoords, saves each list, stores the
 * given width and height in tagPrefs, and finally closes the popup and redraws the icons. Each
 * successful submit grows all four lists by exactly one item, which keeps them aligned by index.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class SubmitTagNoteListenerImageTag implements View.OnClickListener {
    public final ImageTagFragment owner;
    /**
     * Compared with "Tag" and "Note"; any other value makes clicks do nothing.
     */
    public final String mode;
    public final EditText tagInput;
    public final int width;
    public final int height;
    public final PopupWindow popup;
    public final EditText noteInput;

    public SubmitTagNoteListenerImageTag(ImageTagFragment owner, String mode, EditText tagInput, int width, int height, PopupWindow popup, EditText noteInput) {
        this.owner = owner;
        this.mode = mode;
        this.tagInput = tagInput;
        this.width = width;
        this.height = height;
        this.popup = popup;
        this.noteInput = noteInput;
    }

    @Override
    public void onClick(View view) {
        if (mode.equals("Tag")) {
            // An empty field shows a toast and adds nothing, leaving the popup open.
            if (PopupHelper.isEmpty(tagInput, "")) {
                Toast.makeText(owner.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
            } else {
                // tagTexts and noteTexts are static, so they are shared across every
                // ImageTagFragment instance.
                ImageTagFragment.tagTexts.add(tagInput.getText().toString());
                owner.saveTags(ImageTagFragment.tagTexts);
                String space = " ";
                ImageTagFragment.noteTexts.add(space);
                owner.saveNotes(ImageTagFragment.noteTexts);
                // The position is stored as text; xPosition 45 becomes "45".
                String xCor = "";
                xCor += owner.xPosition;
                owner.xCoords.add(xCor);
                owner.saveXCoordinates();
                String yCor = "";
                yCor += owner.yPosition;
                owner.yCoords.add(yCor);
                owner.saveYCoordinates(owner.yCoords);
                // first_width and first_height are rewritten on each save with the size captured
                // when this listener was built.
                owner.tagPrefs.editor.putInt("first_width", width);
                owner.tagPrefs.editor.commit();
                owner.tagPrefs.editor.putInt("first_height", height);
                owner.tagPrefs.editor.commit();
                // The popup is dismissed after the saves, and drawTagIcons then reads lists that
                // already contain the new entry.
                popup.dismiss();
                owner.drawTagIcons();
            }
        } else if (mode.equals("Note")) {
            if (PopupHelper.isEmpty(noteInput, "")) {
                Toast.makeText(owner.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
            } else {
                // The order is reversed from Tag mode (noteTexts first), but each list still gains
                // one item.
                String start = " ";
                ImageTagFragment.noteTexts.add(start);
                owner.saveNotes(ImageTagFragment.noteTexts);
                // The note's text goes into tagTexts, the same list Tag mode uses.
                ImageTagFragment.tagTexts.add(noteInput.getText().toString());
                owner.saveTags(ImageTagFragment.tagTexts);
                String xCor = "";
                xCor += owner.xPosition;
                owner.xCoords.add(xCor);
                owner.saveXCoordinates();
                String yCor = "";
                yCor += owner.yPosition;
                owner.yCoords.add(yCor);
                owner.saveYCoordinates(owner.yCoords);
                owner.tagPrefs.editor.putInt("first_width", width);
                owner.tagPrefs.editor.commit();
                owner.tagPrefs.editor.putInt("first_height", height);
                owner.tagPrefs.editor.commit();
                // As in Tag mode, the popup closes before the redraw.
                popup.dismiss();
                owner.drawTagIcons();
            }
        }
    }
}
