/*
 * Renames a tag when clicked. The text in the host's tagEditText replaces the tags entry at the
 * index carried by the tag view, the list is saved, and the popup closes.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class SaveTextEditClick implements View.OnClickListener {
    public final SpsDialogFragment host;
    public final View tagView;
    public final PopupWindow popup;

    public SaveTextEditClick(SpsDialogFragment host, View tagView, PopupWindow popup) {
        this.host = host;
        this.tagView = tagView;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The text is read before the index, so it reflects the field at the moment of the click.
        String text = host.tagEditText.getText().toString();
        try {
            // The tag view carries its index in the list
            int index = (Integer) tagView.getTag();
            // Removing and then inserting at the same index replaces the element and keeps its
            // position. An out-of-range index throws at remove, before anything changes.
            SpsDialogFragment.tags.remove(index);
            SpsDialogFragment.tags.add(index, text);
            host.saveTags(SpsDialogFragment.tags);
        } catch (Exception e) {}
        // The popup closes even when the update failed.
        popup.dismiss();
    }
}
