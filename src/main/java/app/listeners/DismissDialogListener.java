/*
 * Dismisses the activity's public post dialog when clicked, doing exactly what
 * CancelDialogListener does, so either can serve that dialog's buttons.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class DismissDialogListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public DismissDialogListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.publicPostDialog.dismiss();
    }
}
