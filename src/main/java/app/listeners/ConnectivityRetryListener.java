/*
 * On click, checks the network for the stored activity. When connected, it calls the activity's
 * static showExitDialog; otherwise it shows a short toast with the no-internet string and does
 * nothing else.
 */
package app.listeners;

import app.resources2.util.NetworkUtils;

import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class ConnectivityRetryListener implements View.OnClickListener {

    public final Customer_Set_Pic_View_Activity activity;

    public ConnectivityRetryListener(final Customer_Set_Pic_View_Activity a) {
        this.activity = a;
    }


    @Override
    public void onClick(View v) {
        // Connectivity is checked at click time, not when the listener is built.
        if (NetworkUtils.isConnected(activity)) {
            Customer_Set_Pic_View_Activity.showExitDialog(activity);
        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(
                            R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
