/*
 * Replaces one tag's text in SpsViewFragment.tags with the contents of the host's tagEdit. The
 * index comes from the tag view; the list is saved and then the popup closes.
 */
package app.tagnote;

import android.view.View;
import android.widget.PopupWindow;

public class SpsViewEditSaveClick implements View.OnClickListener {
    public final SpsViewFragment host;
    public final View tagView;
    public final PopupWindow popup;

    public SpsViewEditSaveClick(SpsViewFragment host, View tagView, PopupWindow popup) {
        this.host = host;
        this.tagView = tagView;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Captured before the index lookup, so the text reflects the field at the moment of the
        // click.
        String text = host.tagEdit.getText().toString();
        try {
            // The tag view carries its index in the list
            int index = (Integer) tagView.getTag();
            // Remove then add at the same index overwrites in place. If the index is out of range,
            // remove throws first and the list is left untouched.
            SpsViewFragment.tags.remove(index);
            SpsViewFragment.tags.add(index, text);
            host.saveTags(SpsViewFragment.tags);
        } catch (Exception e) {}
        // The popup closes in every case.
        popup.dismiss();
    }
}
