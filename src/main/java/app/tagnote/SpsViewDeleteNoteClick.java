/*
 * Deletes the entry whose index is stored on the tag view. The index is removed from
 * SpsViewFragment's tags and notes and from the host's x and y coordinate lists, all four are
 * saved, and the icons are redrawn.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class SpsViewDeleteNoteClick implements View.OnClickListener {
    public final SpsViewFragment host;
    public final View tagView;
    public final PopupWindow popup;

    public SpsViewDeleteNoteClick(SpsViewFragment host, View tagView, PopupWindow popup) {
        this.host = host;
        this.tagView = tagView;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag view carries its index in the lists
            int index = (Integer) tagView.getTag();
            // The index is a primitive int, so remove drops the element at that position in each
            // list. Using the same index everywhere keeps the lists aligned.
            SpsViewFragment.tags.remove(index);
            host.xCoords.remove(index);
            host.yCoords.remove(index);
            SpsViewFragment.notes.remove(index);
            // Saving follows all removals, so the stored lists stay equal in length.
            host.saveTags(SpsViewFragment.tags);
            host.saveNotes(SpsViewFragment.notes);
            host.saveXCoordinates();
            host.saveYCoordinates(host.yCoords);
            host.renderTagIcons();
        } catch (Exception e) {}
        // The popup is dismissed whether or not the deletion succeeded.
        popup.dismiss();
    }
}
