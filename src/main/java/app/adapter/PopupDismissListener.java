/*
 * Click handler that dismisses exitDialog on the given ServiceAddAdapter2; it holds no state
 * besides that owner reference.
 */
package app.adapter;

import android.view.View;

public class PopupDismissListener implements View.OnClickListener {

    public final ServiceAddAdapter2 owner;

    public PopupDismissListener(ServiceAddAdapter2 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
