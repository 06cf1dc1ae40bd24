/*
 * Click handler that dismisses the reviews screen's current deleteDialog;
 * ReviewCheckedChangeListener attaches it to the yes button of its notice dialog.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class DismissDialogListenerB implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public DismissDialogListenerB(Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onClick(View v) {
        //Dismiss the dialog
        reviews.deleteDialog.dismiss();
    }
}
