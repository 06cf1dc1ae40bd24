/*
 * Keeps the set-pic activity's album status switch in step with connectivity. While online and
 * once albumLoaded is 1, turning it on or off sets postStatus to "1" or "0" and calls the static
 * retryIfOnline. While offline, the switch is set back to its previous position and a short
 * no-internet toast is shown. Unlike the reviews screen listener, turning it off is never refused
 * here.
 */
package app.listeners;

import app.resources2.util.NetworkUtils;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class SetPicCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Customer_Set_Pic_View_Activity activity;

    public SetPicCheckedChangeListener(Customer_Set_Pic_View_Activity a) {
        this.activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            if (NetworkUtils.isConnected(activity)) {
                // Before albumLoaded is 1, the switch moves but postStatus is left unchanged and
                // nothing is called.
                if (activity.albumLoaded == 1) {
                    activity.postStatus = "1";
                    Customer_Set_Pic_View_Activity.retryIfOnline(activity);
                }
            } else {
                activity.albumStatusSwitch.setChecked(false);
                Toast.makeText(activity,
                        activity.getResources().getString(
                                R.string.no_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            if (NetworkUtils.isConnected(activity)) {
                if (activity.albumLoaded == 1) {
                    activity.postStatus = "0";
                    Customer_Set_Pic_View_Activity.retryIfOnline(activity);
                }
            } else {
                activity.albumStatusSwitch.setChecked(true);
                Toast.makeText(activity,
                        activity.getResources().getString(
                                R.string.no_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
