/*
 * Pull-to-refresh handler for the profile feed that reloads from scratch when the device is online
 * and otherwise shows a no-connection toast.
 */
package app.profile.listeners;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.R;
import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class FeedSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final User_Profile_Feed feed;

    public FeedSwipeRefreshListener(User_Profile_Feed feed) {
        this.feed = feed;
    }

    @Override
    public void onRefresh() {
        feed.swipeRefreshLayout.setRefreshing(true);
        if (NetworkUtils.isOnline(feed)) {
            // Both lists are emptied before loadProfile is called, so the reload starts from empty
            // lists.
            feed.feedPosts.clear();
            feed.postsList.clear();
            feed.loadProfile();
        } else {
            Toast.makeText(feed, feed.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            // When offline, the spinner turned on above is switched off here, because this path
            // starts no load.
            feed.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
