package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class PopupEditConfirmListener implements View.OnClickListener
{
    public final TagNoteFragment3 fragment;
    public final View view;
    public final PopupWindow popup;

    /**
     * Replaces the tag at the view's position with the edited text
     * @param fragment The fragment which has a tag which needs editing
     */
    public PopupEditConfirmListener(TagNoteFragment3 fragment, View view, PopupWindow popup) {
        this.fragment = fragment;
        this.view = view;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Read before the index lookup; no empty check here, so an empty field replaces the tag
        // with "".
        String text = fragment.tagEdit.getText().toString();
        try {
            // the view's tag holds the position in the list
            int index = (Integer) view.getTag();
            // Remove then insert at the same index keeps the list size and every other entry's
            // position.
            TagNoteFragment3.tagList.remove(index);
            TagNoteFragment3.tagList.add(index, text);
            fragment.updateTags(TagNoteFragment3.tagList);
        } catch (Exception e) {}
        popup.dismiss();
    }
}
