/*
 * Saves a new tag or note from ImageTagFragment2's add popup. It validates the field for the
 * current mode, then appends the text to the static tagTexts and a space to noteTexts. It adds the
 * owner's xCoord and yCoord to xPositions and yPositions, saves each list, and writes the given
 * width and height to prefsStore. Last, it closes the popup and calls renderTagIcons. A successful
 * submit adds exactly one item to each of the four lists, keeping their indexes in step.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class SubmitTagNoteListenerImageTag2 implements View.OnClickListener {
    public final ImageTagFragment2 owner;
    /**
     * Only "Tag" and "Note" do anything; other values leave clicks without effect.
     */
    public final String mode;
    public final EditText tagInput;
    public final int width;
    public final int height;
    public final PopupWindow popup;
    public final EditText noteInput;

    public SubmitTagNoteListenerImageTag2(ImageTagFragment2 owner, String mode, EditText tagInput, int width, int height, PopupWindow popup, EditText noteInput) {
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
            // If the tag field is empty, a toast asks for input and the lists are left untouched.
            if (PopupHelper.isEmpty(tagInput, "")) {
                Toast.makeText(owner.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
            } else {
                // These lists are static, so every ImageTagFragment2 instance shares them.
                ImageTagFragment2.tagTexts.add(tagInput.getText().toString());
                owner.saveTags(ImageTagFragment2.tagTexts);
                String space = " ";
                ImageTagFragment2.noteTexts.add(space);
                owner.saveNotes(ImageTagFragment2.noteTexts);
                // Coordinates become strings; xCoord 210 is stored as "210".
                String xCor = "";
                xCor += owner.xCoord;
                owner.xPositions.add(xCor);
                owner.saveXCoordinates();
                String yCor = "";
                yCor += owner.yCoord;
                owner.yPositions.add(yCor);
                owner.saveYCoordinates(owner.yPositions);
                // The size captured at construction overwrites first_width and first_height on
                // every save.
                owner.prefsStore.editor.putInt("first_width", width);
                owner.prefsStore.editor.commit();
                owner.prefsStore.editor.putInt("first_height", height);
                owner.prefsStore.editor.commit();
                // The popup is dismissed only once everything is saved, so renderTagIcons draws
                // the new entry too.
                popup.dismiss();
                owner.renderTagIcons();
            }
        } else if (mode.equals("Note")) {
            if (PopupHelper.isEmpty(noteInput, "")) {
                Toast.makeText(owner.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
            } else {
                // In Note mode noteTexts is filled first, but each list still gains one item, as
                // in Tag mode.
                String start = " ";
                ImageTagFragment2.noteTexts.add(start);
                owner.saveNotes(ImageTagFragment2.noteTexts);
                // The typed note is stored in tagTexts, and noteTexts holds only the space.
                ImageTagFragment2.tagTexts.add(noteInput.getText().toString());
                owner.saveTags(ImageTagFragment2.tagTexts);
                String xCor = "";
                xCor += owner.xCoord;
                owner.xPositions.add(xCor);
                owner.saveXCoordinates();
                String yCor = "";
                yCor += owner.yCoord;
                owner.yPositions.add(yCor);
                owner.saveYCoordinates(owner.yPositions);
                owner.prefsStore.editor.putInt("first_width", width);
                owner.prefsStore.editor.commit();
                owner.prefsStore.editor.putInt("first_height", height);
                owner.prefsStore.editor.commit();
                // The popup closes before the icons are redrawn, as in the Tag branch.
                popup.dismiss();
                owner.renderTagIcons();
            }
        }
    }
}
