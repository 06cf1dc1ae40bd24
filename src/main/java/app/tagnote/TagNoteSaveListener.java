/*
 * Checks and stores a new tag or note from the add popup on SpsViewFragment, then closes the popup
 * and redraws the icons. The kind string picks the input to check. A failed check shows a toast
 * and leaves every list untouched. Success appends the text, a one-space note entry and the host's
 * pointX and pointY, then saves each list and writes the given width and height to the host's
 * preferences.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

/**
 * Same save flow as the Sps variant, on SpsViewFragment. Tags, notes and coordinates are appended
 * as parallel lists.
 */
public class TagNoteSaveListener implements View.OnClickListener {
    private final SpsViewFragment host;
    private final String kind;
    private final EditText input;
    private final int width;
    private final int height;
    private final PopupWindow popup;
    private final EditText noteInput;

    public TagNoteSaveListener(SpsViewFragment host, String kind, EditText input, int width,
                               int height, PopupWindow popup, EditText noteInput) {
        this.host = host;
        this.kind = kind;
        this.input = input;
        this.width = width;
        this.height = height;
        this.popup = popup;
        this.noteInput = noteInput;
    }

    @Override
    public void onClick(View v) {
        // Each accepted branch appends exactly one tag and one note, matching the single x and y
        // added below.
        if (this.kind.equals("Tag")) {
            // If textEquals finds the tag input equal to "", a toast is shown and nothing is
            // saved.
            if (PopupHelper.textEquals(input, "")) {
                Toast.makeText(this.host.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
                return;
            }
            SpsViewFragment.tags.add(this.input.getText().toString());
            this.host.saveTags(SpsViewFragment.tags);
            // Tags get a single space as their note.
            SpsViewFragment.notes.add(" ");
            this.host.saveNotes(SpsViewFragment.notes);
        } else if (this.kind.equals("Note")) {
            if (PopupHelper.textEquals(noteInput, "")) {
                Toast.makeText(this.host.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
                return;
            }
            // A Note entry puts its text in the tags list and a space in notes, the same shape as
            // a Tag entry.
            SpsViewFragment.notes.add(" ");
            this.host.saveNotes(SpsViewFragment.notes);
            SpsViewFragment.tags.add(this.noteInput.getText().toString());
            this.host.saveTags(SpsViewFragment.tags);
        } else {
            // An unknown kind exits with no changes and leaves the popup open.
            return;
        }
        // pointX and pointY are appended as strings; for example, 75 becomes "75", at the same
        // index as the new tag.
        this.host.xCoords.add(this.host.pointX + "");
        this.host.saveXCoordinates();
        this.host.yCoords.add(this.host.pointY + "");
        this.host.saveYCoordinates(this.host.yCoords);
        // first_width and first_height are each committed as soon as they are put.
        this.host.prefsHelper.editor.putInt("first_width", this.width);
        this.host.prefsHelper.editor.commit();
        this.host.prefsHelper.editor.putInt("first_height", this.height);
        this.host.prefsHelper.editor.commit();
        // The popup closes before renderTagIcons runs, so the redraw happens after it is gone.
        this.popup.dismiss();
        this.host.renderTagIcons();
    }
}
