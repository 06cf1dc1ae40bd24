/*
 * Answers a pull-to-refresh gesture on the activity's swipeRefresh layout by switching its
 * refreshing indicator off at once, so the spinner does not stay visible.
 */
package app.following;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class FollowingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final Following_Followers_Activity activity;

    public FollowingRefreshListener(Following_Followers_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
