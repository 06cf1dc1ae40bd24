package app.adapter;

import android.view.View;

/**
 * Closes the owner's exitDialog, which must be set before the first click.
 */
public class DismissDialogListener implements View.OnClickListener{
    public final ServiceTagsPicker owner;

    public DismissDialogListener(ServiceTagsPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
