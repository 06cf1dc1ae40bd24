package app.tagnote;

import android.view.View;

/**
 * Closes SpsEditFragment's dialog. owner.dialog must hold a dialog before a click.
 */
public class DismissPopupListener implements View.OnClickListener {
    public final SpsEditFragment owner;

    public DismissPopupListener(SpsEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
