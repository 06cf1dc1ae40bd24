package app.chatlist;

import android.view.View;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;

/**
 * The header's back button: it leaves the chat list.
 */
public class ChatReloadClickListener implements View.OnClickListener {
    public final User_Chat_Listing activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    public ChatReloadClickListener(User_Chat_Listing activity) {
        this.activity = activity;
    }
}
