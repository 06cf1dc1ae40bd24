/*
 * Retries loading the follow list on click, but only when NetworkUtils reports a connection; while
 * offline the click does nothing.
 */
package app.following;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class FollowingRetryClickListener implements View.OnClickListener {

    public final Following_Followers_Activity activity;

    public FollowingRetryClickListener(Following_Followers_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(activity)) {
            // The list layout is shown and the no-connection layout hidden before loadFollowPage
            // runs, so the page loads into a visible list.
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.loadFollowPage();
        }
    }
}
