/*
 * Drives endless scrolling of the activity's follow list. Every scroll event stores the first
 * visible position in the activity's scrollPosition. On downward scrolls it checks whether the end
 * of the list is in view. If the activity's canLoadMore flag allows it and the device is online,
 * it appends a loading row and requests the next page. The state it uses is kept on the activity
 * and shared with the activity's own loading code.
 */
package app.following;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.following_followers.Following_Followers_Activity;

public class FollowingScrollListener extends RecyclerView.OnScrollListener {

    public final Following_Followers_Activity activity;

    public FollowingScrollListener(Following_Followers_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        try {

            // A layout manager that is not a LinearLayoutManager makes this cast throw; the catch
            // below then drops the event.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();

            if (dy > 0) {
                activity.totalCount = layoutManager.getChildCount();
                activity.pastVisibleCount = layoutManager.getItemCount();
                activity.visibleCount = layoutManager.findFirstVisibleItemPosition();

                if (activity.canLoadMore) {
                    // Fires when visible child count plus first visible index reach the item
                    // count, e.g. 10 children + index 40 >= 50 items.
                    if ((activity.totalCount + activity.visibleCount) >= activity.pastVisibleCount) {
                        if (NetworkUtils.isConnected(activity)) {

                            // Cleared first so that later scroll events skip this branch while the
                            // flag stays false.
                            activity.canLoadMore = false;

                            // null item marks the loading row at the end of the list
                            activity.followItems.add(null);
                            // The null row is added before the notify call so that the adapter
                            // sees the new size; its index is the last one.
                            activity.followAdapter.notifyItemInserted(activity.followItems.size() - 1);

                            activity.pageNumber = activity.pageNumber + 1;
                            activity.loadFollowPage();
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
