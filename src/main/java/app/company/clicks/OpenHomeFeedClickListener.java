/*
 * Sends the user from the logged-out company profile to the home feed that matches the stored
 * userType. A value of "1" opens MyCustomer_Activity and "0" opens MainActivity_Company. Any other
 * value, including the empty default, opens Without_Login_Feed.
 */
package app.company.clicks;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;

public class OpenHomeFeedClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public OpenHomeFeedClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choice is also written to the activity's pendingTitle field, so that field holds the
        // last userType read.
        activity.pendingTitle = activity.session.prefs.getString("userType", "");
        Intent intent;
        if (activity.pendingTitle.equals("1")) {
            intent = new Intent(activity, MyCustomer_Activity.class);
        } else if (activity.pendingTitle.equals("0")) {
            intent = new Intent(activity, MainActivity_Company.class);
        } else {
            intent = new Intent(activity, Without_Login_Feed.class);
        }
        // TaskStackBuilder places the chosen feed's declared parent activities beneath it and
        // starts the whole stack, so Back from the feed walks that parent chain.
        TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent).startActivities();
    }
}
