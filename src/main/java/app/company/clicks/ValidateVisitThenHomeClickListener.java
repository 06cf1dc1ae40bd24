/*
 * Chooses the destination of a tap on the logged-out company profile from flags kept in the
 * session preferences. The tag_visit and category_visit strings are each compared with "1". A
 * match picks a feed screen from the stored userType and starts it with its parent stack. No match
 * defers to the activity's onBackPressed.
 */
package app.company.clicks;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;

/**
 * Goes to the home feed when either visit flag is set, otherwise goes back.
 */
public class ValidateVisitThenHomeClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public ValidateVisitThenHomeClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tag = activity.session.prefs.getString("tag_visit", "");
        String category = activity.session.prefs.getString("category_visit", "");
        // Example: tag_visit "0" with category_visit "1" still goes to the feed, while two missing
        // keys read as "" and fall through to onBackPressed.
        if (tag.equals("1") || category.equals("1")) {
            activity.pendingTitle = activity.session.prefs.getString("userType", "");
            Intent intent;
            // A userType of "1" selects MyCustomer_Activity and "0" selects MainActivity_Company.
            // Anything else, including the empty default, selects Without_Login_Feed.
            if (activity.pendingTitle.equals("1")) {
                intent = new Intent(activity, MyCustomer_Activity.class);
            } else if (activity.pendingTitle.equals("0")) {
                intent = new Intent(activity, MainActivity_Company.class);
            } else {
                intent = new Intent(activity, Without_Login_Feed.class);
            }
            TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent).startActivities();
        } else {
            activity.onBackPressed();
        }
    }
}
