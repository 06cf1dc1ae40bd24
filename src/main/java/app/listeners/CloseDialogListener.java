/*
 * Closes the activity's exit dialog on click; the dialog is read from the activity when clicked,
 * so it must exist by then.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class CloseDialogListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public CloseDialogListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
