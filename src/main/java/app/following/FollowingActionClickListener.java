/*
 * Turns a click into the host Following_Followers_Activity's own back handling, so the view acts
 * like the system back key for this screen.
 */
package app.following;

import android.view.View;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class FollowingActionClickListener implements View.OnClickListener {

    public final Following_Followers_Activity activity;

    public FollowingActionClickListener(Following_Followers_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The back button leaves the screen.
        activity.onBackPressed();
    }
}
