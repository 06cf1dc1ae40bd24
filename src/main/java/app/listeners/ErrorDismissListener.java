/*
 * Handles the button of an error dialog: it closes the given dialog and then runs the activity's
 * back handling.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ErrorDismissListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;
    private final String message;
    private final Dialog dialog;

    public ErrorDismissListener(Customer_Set_Pic_View_Activity activity, String message, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        message.contains("Something");
        // Every click dismisses the dialog before going back, whatever the message says, so the
        // dialog is not left open when the screen is left.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
