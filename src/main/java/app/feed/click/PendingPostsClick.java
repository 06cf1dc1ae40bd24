/*
 * Closes the company activity's pending dialog, then starts Customer_Pending_Posts_Activity
 * through an explicit intent built on the company activity; pendingDialog must be non-null, since
 * dismiss is called on it directly.
 */
package app.feed.click;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.pending_posts.Customer_Pending_Posts_Activity;

public class PendingPostsClick implements View.OnClickListener {

    public final MainActivity_Company company;

    public PendingPostsClick(MainActivity_Company company) {
        this.company = company;
    }

    @Override
    public void onClick(View view) {
        company.pendingDialog.dismiss();
        company.startActivity(new Intent(company, Customer_Pending_Posts_Activity.class));
    }
}
