package app.tagnote;

import android.view.View;

/**
 * Closes the dialog held by SpsDialogFragment. owner.dialog must be set before the first click.
 */
public class DismissEditDialogListener implements View.OnClickListener {
    public final SpsDialogFragment owner;

    public DismissEditDialogListener(SpsDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
