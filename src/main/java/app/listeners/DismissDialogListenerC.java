/*
 * Click handler that dismisses the reviews screen's current deleteDialog;
 * ReviewCheckedChangeListener attaches it to that dialog's no button, which it makes invisible.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class DismissDialogListenerC implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public DismissDialogListenerC(Customer_Reviews r) {
        this.reviews = r;
    }

    @Override
    public void onClick(View v) {
        //Dismiss the dialog only
        reviews.deleteDialog.dismiss();
    }
}
