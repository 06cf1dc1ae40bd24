/*
 * Click listener that dismisses MyCustomer_Activity's dialog first and only then starts
 * Pending_Posts_Activity from that activity, so the dialog is closed before the new screen opens.
 */
package app.feed.click;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.pending_posts.Pending_Posts_Activity;

public class CustomerPendingPostsClick implements View.OnClickListener {
    public final MyCustomer_Activity activity;

    public CustomerPendingPostsClick(MyCustomer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, Pending_Posts_Activity.class));
    }
}
