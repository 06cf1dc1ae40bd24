/*
 * Opens Following_Followers_Activity from the profile screen. The intent carries the screen's
 * userName and userId together with a fixed type extra of "Following".
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class FollowingOpenListener implements View.OnClickListener {
    private final Indivisual_Profile_Without_Login login;

    public FollowingOpenListener(Indivisual_Profile_Without_Login login) {
        this.login = login;
    }

    /**
     * The name and id are read from the screen's fields at click time, so values set after this
     * listener is attached are the ones sent.
     */
    public void onClick(View _view) {
        Intent intent = new Intent(login, Following_Followers_Activity.class);
        intent.putExtra("user_name", login.userName);
        intent.putExtra("user_id", login.userId);
        intent.putExtra("type", "Following");
        login.startActivity(intent);

    }
}
