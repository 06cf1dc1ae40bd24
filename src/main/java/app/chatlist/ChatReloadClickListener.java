package app.chatlist;

import android.view.View;

import com.synerio.app.synerio.chat_listing.User_Chat_Listing;

/**
 * Reloading is left entirely to the activity's dataLoader.
 */
public class ChatReloadClickListener implements View.OnClickListener {
    public final User_Chat_Listing activity;

    @Override
    public void onClick(View v) {
        activity.dataLoader.reload();
    }

    public ChatReloadClickListener(User_Chat_Listing activity) {
        this.activity = activity;
    }
}
