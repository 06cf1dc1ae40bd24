/*
 * Saves a new entry from NoteSheetFragment's add popup. On submit it checks the input field for
 * the current mode and appends one item to each of the tags, notes, xCoords and yCoords lists. It
 * saves each list, records the size passed in, then closes the popup and redraws the icons. In
 * both modes the typed text goes into tags and a space into notes, so the four lists grow together
 * and stay matched by index.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class SubmitTagNoteListener implements View.OnClickListener {
    public final NoteSheetFragment owner;
    /**
     * Only "Tag" and "Note" are handled; with any other mode a click does nothing.
     */
    public final String mode;
    public final EditText tagInput;
    public final int width;
    public final int height;
    public final PopupWindow popup;
    public final EditText noteInput;

    public SubmitTagNoteListener(NoteSheetFragment owner, String mode, EditText tagInput, int width, int height, PopupWindow popup, EditText noteInput) {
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
        // Tag mode reads tagInput and ignores noteInput; Note mode does the opposite.
        if (mode.equals("Tag")) {
            // When the field is empty, a toast is shown and nothing is added, so the popup stays
            // open for another try.
            if (PopupHelper.isEmpty(tagInput, "")) {
                Toast.makeText(owner.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
            } else {
                // tags and notes are static on NoteSheetFragment, so every instance shares them. A
                // tag entry gets a single space as its note.
                NoteSheetFragment.tags.add(tagInput.getText().toString());
                owner.saveTags(NoteSheetFragment.tags);
                String space = " ";
                NoteSheetFragment.notes.add(space);
                owner.saveNotes(NoteSheetFragment.notes);
                // Coordinates are kept as strings; lastX 121 becomes "121".
                String xCor = "";
                xCor += owner.lastX;
                owner.xCoords.add(xCor);
                owner.saveXCoords();
                String yCor = "";
                yCor += owner.lastY;
                owner.yCoords.add(yCor);
                owner.saveYCoords(owner.yCoords);
                // The width and height captured at construction are written under first_width and
                // first_height on every save, replacing earlier values.
                owner.prefStore.editor.putInt("first_width", width);
                owner.prefStore.editor.commit();
                owner.prefStore.editor.putInt("first_height", height);
                owner.prefStore.editor.commit();
                // The popup closes only after all saves, so drawTagIcons sees lists that already
                // hold the new entry.
                popup.dismiss();
                owner.drawTagIcons();
            }
        } else if (mode.equals("Note")) {
            if (PopupHelper.isEmpty(noteInput, "")) {
                Toast.makeText(owner.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
            } else {
                // Note mode adds to notes before tags, which is the reverse of Tag mode, but the
                // result is the same: the typed text ends up in tags and a space in notes.
                String start = " ";
                NoteSheetFragment.notes.add(start);
                owner.saveNotes(NoteSheetFragment.notes);
                // The note's text is stored in the tags list, not in notes.
                NoteSheetFragment.tags.add(noteInput.getText().toString());
                owner.saveTags(NoteSheetFragment.tags);
                String xCor = "";
                xCor += owner.lastX;
                owner.xCoords.add(xCor);
                owner.saveXCoords();
                String yCor = "";
                yCor += owner.lastY;
                owner.yCoords.add(yCor);
                owner.saveYCoords(owner.yCoords);
                owner.prefStore.editor.putInt("first_width", width);
                owner.prefStore.editor.commit();
                owner.prefStore.editor.putInt("first_height", height);
                owner.prefStore.editor.commit();
                // As in Tag mode, the icons are redrawn after the popup is closed.
                popup.dismiss();
                owner.drawTagIcons();
            }
        }
    }
}
