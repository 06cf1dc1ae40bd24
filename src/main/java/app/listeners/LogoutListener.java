/*
 * Logs the user out by removing the stored login id from the activity's preference editor, saving
 * the change, then leaving the screen.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class LogoutListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public LogoutListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Remove login id from shared preferences and go back
        activity.prefsEditor.remove("login_id_sp");
        // Saving happens before going back, so the removal is stored before the screen is left.
        activity.prefsEditor.commit();
        activity.onBackPressed();
    }
}
