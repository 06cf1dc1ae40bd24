/*
 * Saves a new tag or note typed into the add popup on SpsDialogFragment. The kind string picks
 * which input is checked, and a failed check shows a toast and saves nothing. On success, one
 * entry is appended to each of the static tags and notes lists and to each coordinate list, taken
 * from the host's popupX and popupY. Every list is saved, the width and height go into the host's
 * preferences, and the popup closes before the icons refresh.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class SpsTagNoteSaveListener implements View.OnClickListener {
    private final SpsDialogFragment host;
    private final String kind;
    private final EditText input;
    private final int width;
    private final int height;
    private final PopupWindow popup;
    private final EditText noteInput;

    public SpsTagNoteSaveListener(SpsDialogFragment host, String kind, EditText input, int width,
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
        // Both branches add one entry to tags and one to notes, so all four lists grow together
        // and stay aligned by index.
        if (this.kind.equals("Tag")) {
            // When textEquals matches the input against "", the toast asks for a tag and the
            // method returns before any list changes.
            if (PopupHelper.textEquals(input, "")) {
                Toast.makeText(this.host.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
                return;
            }
            SpsDialogFragment.tags.add(this.input.getText().toString());
            this.host.saveTags(SpsDialogFragment.tags);
            // A single space fills the note slot of a tag entry.
            SpsDialogFragment.notes.add(" ");
            this.host.saveNotes(SpsDialogFragment.notes);
        } else if (this.kind.equals("Note")) {
            if (PopupHelper.textEquals(noteInput, "")) {
                Toast.makeText(this.host.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
                return;
            }
            // In Note mode the typed text goes into the tags list, while notes gets the single
            // space, the same layout a tag entry uses.
            SpsDialogFragment.notes.add(" ");
            this.host.saveNotes(SpsDialogFragment.notes);
            SpsDialogFragment.tags.add(this.noteInput.getText().toString());
            this.host.saveTags(SpsDialogFragment.tags);
        } else {
            // Any other kind returns before anything is stored, and the popup stays open.
            return;
        }
        // Coordinates are stored as strings; for example, popupX 121 is appended as "121".
        this.host.xCoords.add(this.host.popupX + "");
        this.host.saveXCoords();
        this.host.yCoords.add(this.host.popupY + "");
        this.host.saveYCoords(this.host.yCoords);
        // Each value is committed right after it is put, so first_width is written even if the
        // height step fails.
        this.host.prefsStore.editor.putInt("first_width", this.width);
        this.host.prefsStore.editor.commit();
        this.host.prefsStore.editor.putInt("first_height", this.height);
        this.host.prefsStore.editor.commit();
        // Dismissed before refreshTagIcons, so the redraw runs after the popup has closed.
        this.popup.dismiss();
        this.host.refreshTagIcons();
    }
}
