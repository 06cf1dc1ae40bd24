/*
 * Handles taps on the follow control of the logged-out company profile. A guest is sent to
 * Login_Activity, an offline user gets a toast, and otherwise a follow-toggle request is posted
 * through the activity's FollowToggleTask. The request asks for the opposite of the current follow
 * status. It is built into shared fields on the activity before the task starts.
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.config.ApiUrls;
import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;
import com.synerio.app.synerio.profile.Login_Activity;

public class FollowToggleClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public FollowToggleClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty stored user_id marks a guest, who must log in before following.
        if (activity.session.prefs.getString("user_id", "").equals("")) {
            Intent intent = new Intent(activity, Login_Activity.class);
            activity.startActivity(intent);
        } else {
            if (NetworkUtils.isOnline(activity)) {
                activity.followText.setText("Wait..");
                activity.followLayout.setEnabled(false);
                // The new status is the opposite of the current one: followStatus "0" sends "1",
                // and any other value, not only "1", sends "0".
                if (activity.followStatus.equals("0")) {
                    activity.pendingMessage = "1";
                } else {
                    activity.pendingMessage = "0";
                }
                if (activity.userType.equals("0") || activity.userType.equals("1")) {
                    activity.customerId = activity.session.prefs.getString("user_id", "");
                } else {
                    activity.customerId = "";
                }
                // Example: customerId "12", profileUserId "40" and pendingMessage "1" give
                // from_user_id=12&to_user_id=40&follow_status=1.
                activity.requestParams = new StringBuilder("from_user_id=").append(activity.customerId).append("&to_user_id=").append(activity.profileUserId).append("&follow_status=").append(activity.pendingMessage).toString();

                activity.followTask = activity.new FollowToggleTask(ApiUrls.followUrl, activity.requestParams);
                activity.followTask.execute();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
