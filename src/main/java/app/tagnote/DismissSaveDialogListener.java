/*
 * Acts as the "No" button of the save dialog built by SaveSpsDialogListener, closing the dialog it
 * left in owner.dialog.
 */
package app.tagnote;

import android.view.View;

public class DismissSaveDialogListener implements View.OnClickListener {
    public final SpsViewFragment owner;

    public DismissSaveDialogListener(SpsViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
