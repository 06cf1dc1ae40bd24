/*
 * Click handler bound to the customer pending-posts activity that delegates to onBackPressed, so
 * any back handling that activity defines also runs.
 */
package c.m.a.a.pendingposts;

import android.view.View;

import com.synerio.app.synerio.pending_posts.Customer_Pending_Posts_Activity;

public class CustomerPostsReloadClickListener implements View.OnClickListener {

    public final Customer_Pending_Posts_Activity activity;

    public CustomerPostsReloadClickListener(Customer_Pending_Posts_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The back button leaves the screen.
        activity.onBackPressed();
    }
}
