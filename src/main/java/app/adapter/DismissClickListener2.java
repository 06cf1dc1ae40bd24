/*
 * Closes the owning ServiceAddAdapter3's exitDialog on click; showDialog assigns that dialog
 * before it attaches this listener.
 */
package app.adapter;

import android.view.View;

/**
 * Alert dialog dismiss listener
 */
public class DismissClickListener2 implements View.OnClickListener {

    public final ServiceAddAdapter3 owner;

    public DismissClickListener2(ServiceAddAdapter3 ownerInstance) {
        owner = ownerInstance;
    }

    @Override
    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
