/*
 * On a pull-to-refresh gesture this turns the spinner off at once; it neither reloads nor changes
 * any data.
 */
package app.chatlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;

public class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final User_Chat_Listing activity;
    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    public ChatRefreshListener(User_Chat_Listing activity) {
        this.activity = activity;
    }
}
