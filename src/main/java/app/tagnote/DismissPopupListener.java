package app.tagnote;

import android.view.View;

/**
 * Closes TagNoteFragment6's dialog. owner.dialog must hold a dialog before a click.
 */
public class DismissPopupListener implements View.OnClickListener {
    public final TagNoteFragment6 owner;

    public DismissPopupListener(TagNoteFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
