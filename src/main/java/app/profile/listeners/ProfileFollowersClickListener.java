/*
 * Opens Following_Followers_Activity in followers mode for the user shown on the profile, passing
 * that user's name and id as extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;
import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;

public class ProfileFollowersClickListener implements
        View.OnClickListener {

    public final Indivisual_Profile_Without_Login
            login;

    @Override
    public void onClick(View view) {

        Intent followersIntent =
                new Intent(login,
                        Following_Followers_Activity.class);
        // Name and id are read from the profile screen's userName and userId fields at click time.
        followersIntent.putExtra("user_name",
                login.userName);
        followersIntent.putExtra("user_id",
                login.userId);
        // "Followers" is matched as exact text; ProfileFollowingClickListener sends "Following" to
        // the same screen, so only this value tells the two apart.
        followersIntent.putExtra("type", "Followers");
        login.startActivity(followersIntent);
    }

    public ProfileFollowersClickListener(Indivisual_Profile_Without_Login
                                                 login) {

        this.login = login;
    }
}
