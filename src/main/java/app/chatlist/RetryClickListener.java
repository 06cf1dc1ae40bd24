/*
 * Retry button on the chat list: when online it shows the trending layout, hides the no-connection
 * layout and fetches again; offline taps change nothing.
 */
package app.chatlist;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;

public class RetryClickListener implements View.OnClickListener {
    public final User_Chat_Listing activity;

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(activity)) {
            activity.trendingLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.fetchChatList();
        }
    }

    public RetryClickListener(User_Chat_Listing activity) {
        this.activity = activity;
    }
}
