/*
 * Closes a message dialog on the customer screen. Messages that contain "Something" also send the
 * screen back; other messages only dismiss.
 */
package app.ui.customers;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerDialogClickListener implements View.OnClickListener {
    public final Customer_Activity activity;
    public final String message;
    public final Dialog dialog;

    /**
     * The message is fixed at construction, so a given listener always applies the same test.
     */
    public CustomerDialogClickListener(Customer_Activity activity, String message, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Case-sensitive substring test; only matching messages leave the screen after
        // dismissing.
        if (message.contains("Something")) {
            dialog.dismiss();
            activity.onBackPressed();
        } else {
            dialog.dismiss();
        }
    }
}
