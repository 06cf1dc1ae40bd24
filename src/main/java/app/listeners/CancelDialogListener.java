/*
 * Closes the activity's public post dialog on click, reading it from the activity at click time,
 * so the dialog must already be assigned.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class CancelDialogListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public CancelDialogListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.publicPostDialog.dismiss();
    }
}
