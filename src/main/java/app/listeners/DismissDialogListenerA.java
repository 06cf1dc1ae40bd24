/*
 * Click handler that dismisses the dialog the reviews screen currently holds in deleteDialog,
 * which must be set before any click.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class DismissDialogListenerA implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public DismissDialogListenerA(Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onClick(View v) {
        //Dismiss the dialog
        reviews.deleteDialog.dismiss();
    }
}
