/*
 * Closes the dialog held in the owning TagNoteFragment3's dialog field on click, so the owner must
 * have created that dialog first.
 */
package app.tagnote;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    private final TagNoteFragment3 owner;

    public DismissClickListener(TagNoteFragment3 tagNoteFragment3) {
        this.owner = tagNoteFragment3;
    }


    public void onClick(View v) {
        this.owner.dialog.dismiss();
    }
}
