package app.tagnote;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

public class TagEditConfirmListener implements View.OnClickListener
{
    public final TagNoteFragment4 fragment;
    public final View view;
    public final EditText input;
    public final PopupWindow popup;

    /**
     * Replaces the tag at the view's position with the input text
     * @param fragment The fragment which has a tag which needs editing
     */
    public TagEditConfirmListener(TagNoteFragment4 fragment, View view, EditText input, PopupWindow popup) {
        this.fragment = fragment;
        this.view = view;
        this.input = input;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Read before the index lookup; no empty check here, so an empty field replaces the tag
        // with "".
        String text = input.getText().toString();
        try {
            // the view's tag holds the position in the list
            int index = (Integer) view.getTag();
            // Remove then insert at the same index keeps the list size and every other entry's
            // position; notes and coordinates stay untouched.
            TagNoteFragment4.tags.remove(index);
            TagNoteFragment4.tags.add(index, text);
            fragment.updateTags(TagNoteFragment4.tags);
        } catch (Exception e) {}
        popup.dismiss();
    }
}
