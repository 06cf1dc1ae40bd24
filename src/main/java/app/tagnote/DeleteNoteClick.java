/*
 * Deletes one tag entry when clicked. The index read from the tag view is removed from four
 * parallel lists: tags, x coordinates, y coordinates and notes. It then saves all four and redraws
 * the icons.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class DeleteNoteClick implements View.OnClickListener {
    public final SpsDialogFragment host;
    public final View tagView;
    public final PopupWindow popup;

    public DeleteNoteClick(SpsDialogFragment host, View tagView, PopupWindow popup) {
        this.host = host;
        this.tagView = tagView;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag view carries its index in the lists
            int index = (Integer) tagView.getTag();
            // The index is unboxed to a primitive int, so each remove takes out the element at
            // that position rather than an equal value. Removing the same index from every list
            // keeps entry i of each list paired.
            SpsDialogFragment.tags.remove(index);
            host.xCoords.remove(index);
            host.yCoords.remove(index);
            SpsDialogFragment.notes.remove(index);
            // Persist only after all four removals, so the stored lists keep equal lengths.
            host.saveTags(SpsDialogFragment.tags);
            host.saveNotes(SpsDialogFragment.notes);
            host.saveXCoords();
            host.saveYCoords(host.yCoords);
            host.refreshTagIcons();
        } catch (Exception e) {}
        // Runs whether or not the removal threw, so the popup always closes.
        popup.dismiss();
    }
}
