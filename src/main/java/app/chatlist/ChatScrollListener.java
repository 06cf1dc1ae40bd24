/*
 * Records the chat list's first visible position on every scroll. On downward scrolls it asks the
 * activity for the next page once the end is in view, but only when hasMore is set and the device
 * is online. Any exception, such as a layout manager that is not linear, is swallowed.
 */
package app.chatlist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;

public class ChatScrollListener extends RecyclerView.OnScrollListener {

    public final User_Chat_Listing activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            activity.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            if (dy > 0) {
                activity.totalItemCount = layoutManager.getChildCount();
                activity.firstVisibleItem = layoutManager.getItemCount();
                // totalItemCount holds the visible child count, firstVisibleItem the adapter item
                // count and visibleItemCount the first visible position; e.g. 10 children from
                // position 40 of 50 items gives 50 >= 50 and triggers a load.
                activity.visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                // load the next page when the end of the list is reached
                if (activity.hasMore && (activity.totalItemCount + activity.visibleItemCount) >= activity.firstVisibleItem) {
                    if (NetworkUtils.isConnected(activity)) {
                        // hasMore is cleared before fetching, so later scroll events start no
                        // second fetch while it stays false.
                        activity.hasMore = false;
                        activity.page = activity.page + 1;
                        activity.fetchChatList();
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    public ChatScrollListener(User_Chat_Listing activity) {
        this.activity = activity;
    }

}
