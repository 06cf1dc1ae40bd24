package app.tagnote;

import android.view.View;

/**
 * Closes the dialog held by TagNoteFragment5. owner.dialog must be set before the first click.
 */
public class DismissEditDialogListener implements View.OnClickListener {
    public final TagNoteFragment5 owner;

    public DismissEditDialogListener(TagNoteFragment5 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
