/*
 * Adds one entry to a TagNoteFragment4 from its add popup. The type string picks which field is
 * read: "Tag" reads tagInput and "Note" reads noteInput, while any other value makes the click do
 * nothing. When PopupHelper.a returns true for that field, a toast asks for text and nothing is
 * stored. Otherwise one item is appended to each of the parallel lists tags, notes, xCoords and
 * yCoords, the lists are pushed to the fragment's update methods, the size is saved, the popup
 * closes and addTagIcons redraws the icons.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class TagSaveClickListener implements View.OnClickListener
{
    public final TagNoteFragment4 fragment;
    public final String type;
    public final EditText tagInput;
    public final int width;
    public final int height;
    public final PopupWindow popup;
    public final EditText noteInput;

    /**
     * Listener for the add option in the tags fragment
     * @param fragment The current fragment
     * @param type "Tag" or "Note"
     * @param tagInput The field with the tag to add
     * @param width The value stored as first_width
     * @param height The value stored as first_height
     * @param popup The popup which will be dismissed upon completion
     * @param noteInput The field with the note to add
     */
    public TagSaveClickListener(TagNoteFragment4 fragment, String type, EditText tagInput, int width, int height, PopupWindow popup, EditText noteInput) {
        this.fragment = fragment;
        this.type = type;
        this.tagInput = tagInput;
        this.width = width;
        this.height = height;
        this.popup = popup;
        this.noteInput = noteInput;
    }

    @Override
    public void onClick(View v) {
        // The match on type is exact and case-sensitive, and a null type would throw here.
        if(type.equals("Tag")) {
            if (PopupHelper.a(tagInput, ""))
                Toast.makeText(fragment.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
            else {
                // The tag and its single-space placeholder note are added together, so index i in
                // tags, notes, xCoords and yCoords stays one entry. TagDeleteClickListener and
                // TagEditConfirmListener rely on this when they act by position.
                TagNoteFragment4.tags.add(tagInput.getText().toString());
                fragment.updateTags(TagNoteFragment4.tags);
                TagNoteFragment4.notes.add(" ");
                fragment.updateNotes(TagNoteFragment4.notes);

                // The last touch position, lastX and lastY, is stored as a string, because xCoords
                // and yCoords hold strings.
                fragment.xCoords.add(fragment.lastX+"");
                fragment.updateXCoords();
                fragment.yCoords.add(fragment.lastY+"");

                fragment.updateYCoords(fragment.yCoords);

                // Saves the constructor's width and height under first_width and first_height,
                // committing after each put.
                fragment.prefsStore.editor.putInt("first_width", width);
                fragment.prefsStore.editor.commit();
                fragment.prefsStore.editor.putInt("first_height", height);
                fragment.prefsStore.editor.commit();

                // The popup is dismissed only on success, so the user can correct an empty field.
                // The icons are rebuilt afterwards from the updated lists.
                popup.dismiss();
                fragment.addTagIcons();
            }
        }
        else if(type.equals("Note"))
        {
            // For a Note, the text typed into noteInput is the value checked and stored.
            if (PopupHelper.a(noteInput, ""))
                Toast.makeText(fragment.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
            else {
                // This branch appends the typed note text to tags and puts the single-space
                // placeholder in notes, exactly as the Tag branch does. Only the field read and
                // the order of the update calls differ.
                TagNoteFragment4.notes.add(" ");
                fragment.updateNotes(TagNoteFragment4.notes);
                TagNoteFragment4.tags.add(noteInput.getText().toString());
                fragment.updateTags(TagNoteFragment4.tags);

                fragment.xCoords.add(fragment.lastX+"");
                fragment.updateXCoords();
                fragment.yCoords.add(fragment.lastY+"");

                fragment.updateYCoords(fragment.yCoords);

                fragment.prefsStore.editor.putInt("first_width", width);
                fragment.prefsStore.editor.commit();
                fragment.prefsStore.editor.putInt("first_height", height);
                fragment.prefsStore.editor.commit();

                popup.dismiss();
                fragment.addTagIcons();
            }
        }
    }
}
