package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Deletes one entry from all four parallel lists so the remaining indices stay aligned.
 */
public class NoteDeleteClickListener2 implements View.OnClickListener
{
    public final TagNoteFragment3 fragment;
    public final View view;
    public final PopupWindow popup;

    /**
     * Removes the entry at the view's position from all lists
     * @param fragment The fragment within which to remove an entry
     */
    public NoteDeleteClickListener2(TagNoteFragment3 fragment, View view, PopupWindow popup) {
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
            TagNoteFragment3.tagList.remove(index);
            fragment.xList.remove(index);
            fragment.yList.remove(index);
            TagNoteFragment3.noteList.remove(index);
            fragment.updateTags(TagNoteFragment3.tagList);
            fragment.updateNotes(TagNoteFragment3.noteList);
            fragment.updateXCoords();
            fragment.updateYCoords(fragment.yList);
            fragment.drawTagIcons();
        } catch (Exception e) {}
        // Reached even if the lookup or a removal throws, so the popup always closes.
        popup.dismiss();
    }
}
