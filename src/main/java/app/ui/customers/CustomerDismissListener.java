package app.ui.customers;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.company.customers.Customer_Activity;

public class CustomerDismissListener implements DialogInterface.OnDismissListener {
    public final Customer_Activity activity;
    public final Dialog dialog;

    public CustomerDismissListener(Customer_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing an already dismissed dialog has no effect; the screen is left on every
        // dismissal.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
