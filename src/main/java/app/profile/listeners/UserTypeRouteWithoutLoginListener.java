/*
 * Sends the logged-out profile screen to a home screen chosen by the session's "userType"
 * preference. "1" opens MyCustomer_Activity and "0" opens MainActivity_Company. Any other value
 * opens Without_Login_Feed, including the empty default used when the key is absent.
 */
package app.profile.listeners;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.com_customer_feeds.MainActivity_Company;
import com.synerio.app.synerio.com_customer_feeds.MyCustomer_Activity;
import com.synerio.app.synerio.com_customer_feeds.Without_Login_Feed;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class UserTypeRouteWithoutLoginListener implements View.OnClickListener {

    private final Indivisual_Profile_Without_Login login;

    public UserTypeRouteWithoutLoginListener(Indivisual_Profile_Without_Login login) {
        this.login = login;
    }

    public void onClick(View _view) {
        // The preference value is also left in login.pendingLabel, so the screen keeps the last
        // type it routed on.
        login.pendingLabel = login.session.preferences.getString("userType", "");

        Intent nextIntent;

        if (login.pendingLabel.equals("1")) {
            nextIntent = new Intent(login, MyCustomer_Activity.class);
        }else if (login.pendingLabel.equals("0")) {
            nextIntent = new Intent(login, MainActivity_Company.class);
        }else{
            nextIntent = new Intent(login, Without_Login_Feed.class);
        }

        // TaskStackBuilder puts the target's declared parent activities beneath it and launches
        // them as a fresh task. Back then follows that parent chain instead of returning to this
        // screen.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(login);
        taskStackBuilder.addNextIntentWithParentStack(nextIntent);
        taskStackBuilder.startActivities();
    }
}
