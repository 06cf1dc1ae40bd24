/*
 * Starts Customer_Activity on tap and passes the company profile's profileUserId under the user_id
 * extra. The value is read at click time, and no other activity state is read or changed.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.company.customers.Customer_Activity;

public class OpenCustomerListClickListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public OpenCustomerListClickListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Customer_Activity.class);
        intent.putExtra("user_id", activity.profileUserId);
        activity.startActivity(intent);
    }
}
