/*
 * Click listener that closes the dialog held in the dialog field of the MyCustomer_Activity passed
 * to its constructor.
 */
package app.feed.click;

import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;

public class CustomerDialogDismiss implements View.OnClickListener {
    public final MyCustomer_Activity activity;

    public CustomerDialogDismiss(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
