/*
 * Opens Following_Followers_Activity in followers mode for the profile shown in
 * Company_Profile_New, passing the name and id that screen holds.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class CompanyProfileFollowersClickListener implements View.OnClickListener {
    public final Company_Profile_New company;

    public CompanyProfileFollowersClickListener(Company_Profile_New company) {
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(company, Following_Followers_Activity.class);
        // userName and profileUserId are read at click time, so a click before they are set sends
        // whatever values they hold then.
        intent.putExtra("user_name", company.userName);
        intent.putExtra("user_id", company.profileUserId);
        intent.putExtra("type", "Followers");
        company.startActivity(intent);
    }
}
