/*
 * Click handler that passes its stored activity to the static showPublicPostDialog method of that
 * activity class and ignores which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ActivityActionListenerD implements View.OnClickListener {

    public final Customer_Set_Pic_View_Activity activity;

    public ActivityActionListenerD(Customer_Set_Pic_View_Activity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Customer_Set_Pic_View_Activity.showPublicPostDialog(activity);
    }
}
