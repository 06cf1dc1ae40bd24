/*
 * Dismisses the offline-mode banner on click: the activity's scale-down animation is started on
 * it, it is set to GONE, and the activity's cachedKey field is set to the string "true".
 */
package app.following;

import android.view.View;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class FollowingHideClickListener implements View.OnClickListener {

    public final Following_Followers_Activity activity;

    public FollowingHideClickListener(Following_Followers_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.offlineModeLayout.startAnimation(activity.fabScaleDownAnim);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.cachedKey = "true";
    }
}
