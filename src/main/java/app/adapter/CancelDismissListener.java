/*
 * Click handler that closes the owning ServiceAddAdapter2's exitDialog; the owner must have set
 * that field before a click arrives.
 */
package app.adapter;

import android.view.View;

public class CancelDismissListener implements View.OnClickListener {
    public final ServiceAddAdapter2 owner;

    public CancelDismissListener(ServiceAddAdapter2 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
