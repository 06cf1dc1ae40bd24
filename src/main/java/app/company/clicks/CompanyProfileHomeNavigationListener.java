/*
 * Home button handler that reads the stored userType preference and opens the matching feed screen
 * through TaskStackBuilder, so that screen's parent chain becomes the back stack.
 */
package app.company.clicks;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyProfileHomeNavigationListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileHomeNavigationListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // The result is stored in company.placeholderText and overwrites it. A missing key yields
        // "", which falls to the last branch.
        company.placeholderText = company.gcmSettingPrefs.prefs.getString("userType", "");

        Intent aIntent;
        if (company.placeholderText.equals("1")) {
            aIntent = new Intent(company, MyCustomer_Activity.class);
        } else if (company.placeholderText.equals("0")) {
            aIntent = new Intent(company, MainActivity_Company.class);
        } else {
            aIntent = new Intent(company, Without_Login_Feed.class);
        }
        // For example, "1" opens MyCustomer_Activity with its declared parent activities behind
        // it.
        TaskStackBuilder.create(company)
                .addNextIntentWithParentStack(aIntent)
                .startActivities();
    }
}
