/*
 * Adds one entry to a TagNoteFragment3 from its add popup. The type string picks which field is
 * read: "Tag" reads tagInput and "Note" reads noteInput, while any other value makes the click do
 * nothing. When PopupHelper.a returns true for the chosen field, a toast asks for text and nothing
 * is stored. Otherwise one item goes onto each of the four parallel lists (tagList, noteList,
 * xList, yList), each list is passed to the fragment's update methods, the size is saved, the
 * popup closes and the tag icons are redrawn.
 */
package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.helper.PopupHelper;

public class NoteSaveClickListener2 implements View.OnClickListener
{
    public final TagNoteFragment3 fragment;
    public final String type;
    public final EditText tagInput;
    public final int width;
    public final int height;
    public final PopupWindow popup;
    public final EditText noteInput;

    /**
     * Listener for the add option in the note fragment
     * @param fragment The current fragment
     * @param type "Tag" or "Note"
     * @param tagInput The field with the tag to add
     * @param width The value stored as first_width
     * @param height The value stored as first_height
     * @param popup The popup which will be dismissed upon completion
     * @param noteInput The field with the note to add
     */
    public NoteSaveClickListener2(TagNoteFragment3 fragment, String type, EditText tagInput, int width, int height, PopupWindow popup, EditText noteInput) {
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
        // String.equals is used, so the match is case-sensitive and a null type would throw here.
        if(type.equals("Tag")) {
            if (PopupHelper.a(tagInput, ""))
                Toast.makeText(fragment.getActivity(), "Please write a Tag", Toast.LENGTH_SHORT).show();
            else {
                // The typed tag and the placeholder note go in at the same index, which keeps
                // index i of all four lists describing one entry. NoteDeleteClickListener2 relies
                // on this when it removes by position.
                TagNoteFragment3.tagList.add(tagInput.getText().toString());
                fragment.updateTags(TagNoteFragment3.tagList);
                // A single space stands in for the note, so noteList grows together with tagList.
                TagNoteFragment3.noteList.add(" ");
                fragment.updateNotes(TagNoteFragment3.noteList);
                // The popup position is stored in its string form, because xList and yList hold
                // strings.
                fragment.xList.add(fragment.popupX+"");
                fragment.updateXCoords();
                fragment.yList.add(fragment.popupY+"");

                fragment.updateYCoords(fragment.yList);

                // Saves the constructor's width and height under first_width and first_height,
                // committing after each put.
                fragment.prefsStore.editor.putInt("first_width", width);
                fragment.prefsStore.editor.commit();
                fragment.prefsStore.editor.putInt("first_height", height);
                fragment.prefsStore.editor.commit();

                // The popup closes before the icons are redrawn from the updated lists.
                popup.dismiss();
                fragment.drawTagIcons();
            }
        }
        else if(type.equals("Note"))
        {
            // For a Note, the typed text from noteInput is the value checked and stored.
            if (PopupHelper.a(noteInput, ""))
                Toast.makeText(fragment.getActivity(), "Please write a Note", Toast.LENGTH_SHORT).show();
            else {
                // In this branch the typed note text is appended to tagList, and noteList gets the
                // single-space placeholder, exactly as in the Tag branch. The two branches differ
                // only in which field is read and in the order of the update calls.
                TagNoteFragment3.noteList.add(" ");
                fragment.updateNotes(TagNoteFragment3.noteList);
                TagNoteFragment3.tagList.add(noteInput.getText().toString());
                fragment.updateTags(TagNoteFragment3.tagList);
                fragment.xList.add(fragment.popupX+"");
                fragment.updateXCoords();
                fragment.yList.add(fragment.popupY+"");

                fragment.updateYCoords(fragment.yList);

                fragment.prefsStore.editor.putInt("first_width", width);
                fragment.prefsStore.editor.commit();
                fragment.prefsStore.editor.putInt("first_height", height);
                fragment.prefsStore.editor.commit();

                popup.dismiss();
                fragment.drawTagIcons();
            }
        }
    }
}
