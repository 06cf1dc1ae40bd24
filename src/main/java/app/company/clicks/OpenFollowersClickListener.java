/*
 * Starts Following_Followers_Activity from the logged-out company profile with type "Followers",
 * passing the activity's userNameValue and ownerUserId as the user_name and user_id extras. The
 * following listener sends the same extras with type "Following", so only the type string differs.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class OpenFollowersClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public OpenFollowersClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Following_Followers_Activity.class);
        intent.putExtra("user_name", activity.userNameValue);
        intent.putExtra("user_id", activity.ownerUserId);
        intent.putExtra("type", "Followers");
        activity.startActivity(intent);
    }
}
