/*
 * Closes the owning ServiceAddAdapter3's exitDialog whenever the view this listener is attached to
 * is clicked.
 */
package app.adapter;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener{
    public final ServiceAddAdapter3 owner;

    public DismissDialogListener(ServiceAddAdapter3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
