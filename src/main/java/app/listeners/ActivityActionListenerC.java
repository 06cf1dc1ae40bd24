/*
 * Click handler that hands its stored activity to that activity class's static captureAndShare
 * method and ignores which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ActivityActionListenerC implements View.OnClickListener {

    public final Customer_Set_Pic_View_Activity activity;

    public ActivityActionListenerC(Customer_Set_Pic_View_Activity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Customer_Set_Pic_View_Activity.captureAndShare(activity);
    }
}
