package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Deletes one entry from all four parallel lists so the remaining indices stay aligned.
 */
public class TagDeleteClickListener implements View.OnClickListener
{
    public final TagNoteFragment4 fragment;
    public final View view;
    public final PopupWindow popup;

    /**
     * Removes the entry at the view's position from all lists
     * @param fragment The fragment within which to remove an entry
     */
    public TagDeleteClickListener(TagNoteFragment4 fragment, View view, PopupWindow popup) {
        this.fragment = fragment;
        this.view = view;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            // the view's tag holds the position in the lists
            int index = (Integer) view.getTag();
            // Every list loses the same index; skipping one would shift all later entries out of
            // step.
            TagNoteFragment4.tags.remove(index);
            fragment.xCoords.remove(index);
            fragment.yCoords.remove(index);
            TagNoteFragment4.notes.remove(index);
            fragment.updateTags(TagNoteFragment4.tags);
            fragment.updateNotes(TagNoteFragment4.notes);
            fragment.updateXCoords();
            fragment.updateYCoords(fragment.yCoords);
            fragment.addTagIcons();
        } catch (Exception e) {}
        // Reached even if the lookup or a removal throws, so the popup always closes.
        popup.dismiss();
    }
}
