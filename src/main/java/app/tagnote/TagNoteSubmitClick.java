/*
 * Stores a new tag or note entry typed into a popup. The stored tag string chooses the branch.
 * Each successful submit appends one element to tagsList and notesList and adds the host's popup
 * position to the coordinate lists. It then persists everything, records the given width and
 * height, closes the popup and redraws the icons.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class TagNoteSubmitClick implements View.OnClickListener {
    public final SpsEditFragment host;
    /**
     * "Tag" or "Note" selects the branch; any other value makes a click do nothing.
     */
    public final String tag;
    public final EditText input;
    public final int width;
    public final int height;
    public final PopupWindow popup;
    public final EditText noteInput;

    public TagNoteSubmitClick(SpsEditFragment host, String tag, EditText input, int width, int height,
                              PopupWindow popup, EditText noteInput) {
        this.host = host;
        this.tag = tag;
        this.input = input;
        this.width = width;
        this.height = height;
        this.popup = popup;
        this.noteInput = noteInput;
    }

    @Override
    public void onClick(View v) {
        // The Tag branch reads input; the Note branch reads noteInput.
        if (tag.equals("Tag")) {
            // On a blank field a toast asks for text and nothing is stored.
            if (PopupHelper.isBlank(input, "")) {
                Toast.makeText(host.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
                return;
            }
            // The typed tag goes into tagsList and a single space into notesList, so both lists
            // grow by one and index i still pairs them.
            SpsEditFragment.tagsList.add(input.getText().toString());
            host.saveTags(SpsEditFragment.tagsList);
            // The placeholder space keeps notesList the same length as tagsList.
            SpsEditFragment.notesList.add(" ");
            host.saveNotes(SpsEditFragment.notesList);
            // PopupHelper receives the host's popupX and xCoords before saveXCoords persists them;
            // the y values follow the same steps.
            PopupHelper.joinValues(new StringBuilder(), host.popupX, "", host.xCoords);
            host.saveXCoords();
            PopupHelper.joinValues(new StringBuilder(), host.popupY, "", host.yCoords);
            host.saveYCoords(host.yCoords);
            // The width and height given at construction are saved as "first_width" and
            // "first_height", with a commit after each put.
            host.prefsHelper.editor.putInt("first_width", width);
            host.prefsHelper.editor.commit();
            host.prefsHelper.editor.putInt("first_height", height);
            host.prefsHelper.editor.commit();
            // Dismissed before redrawing, so the redraw happens with the popup already closed.
            popup.dismiss();
            host.drawTagIcons();
        } else if (tag.equals("Note")) {
            if (PopupHelper.isBlank(noteInput, "")) {
                Toast.makeText(host.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
                return;
            }
            // Appending to both lists keeps them aligned with the coordinate lists updated below.
            SpsEditFragment.notesList.add(" ");
            host.saveNotes(SpsEditFragment.notesList);
            SpsEditFragment.tagsList.add(noteInput.getText().toString());
            host.saveTags(SpsEditFragment.tagsList);
            PopupHelper.joinValues(new StringBuilder(), host.popupX, "", host.xCoords);
            host.saveXCoords();
            PopupHelper.joinValues(new StringBuilder(), host.popupY, "", host.yCoords);
            host.saveYCoords(host.yCoords);
            host.prefsHelper.editor.putInt("first_width", width);
            host.prefsHelper.editor.commit();
            host.prefsHelper.editor.putInt("first_height", height);
            host.prefsHelper.editor.commit();
            popup.dismiss();
            host.drawTagIcons();
        }
    }
}
