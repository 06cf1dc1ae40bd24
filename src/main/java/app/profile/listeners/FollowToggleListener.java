/*
 * Click listener for the follow button on a profile viewed without login. With no saved user_id it
 * opens the login screen. When online it sends a follow or unfollow request through the owner's
 * FollowTask, and when offline it shows a toast. The request state lives on the owner in
 * pendingText, userTypeFlag and requestParams.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.config.ApiUrls;
import app.helper.PopupHelper;
import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.profile.Login_Activity;

public class FollowToggleListener implements View.OnClickListener {
    public final Indivisual_Profile_Without_Login owner;

    public FollowToggleListener(Indivisual_Profile_Without_Login owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String userId = owner.session.prefs.getString("user_id", "");
        if (userId.equals("")) {
            Intent intent = new Intent(owner, Login_Activity.class);
            owner.startActivity(intent);
        } else if (NetworkUtils.isOnline(owner)) {
            owner.followText.setText("Wait..");
            // The waiting label and the disabled button stop repeated taps from starting another
            // request until something enables the button again.
            owner.followLayout.setEnabled(false);
            // This flips the status: "0" sends "1", and any other value, such as "1", sends "0".
            owner.pendingText = owner.followStatus.equals("0") ? "1" : "0";
            owner.userTypeFlag = owner.session.prefs.getString("user_id", "");
            // Example body: from_user_id=12&to_user_id=40&follow_status=1. The values are appended
            // without encoding.
            owner.requestParams = PopupHelper.createBuilder("from_user_id=").append(owner.userTypeFlag)
                    .append("&to_user_id=").append(owner.userIdArg)
                    .append("&follow_status=").append(owner.pendingText)
                    .toString();
            owner.followTask = owner.new FollowTask(ApiUrls.followUrl, owner.requestParams);
            owner.followTask.execute();
        } else {
            Toast.makeText(owner, "No internetconnection", Toast.LENGTH_SHORT).show();
        }
    }
}
