/*
 * Click listener that opens the chat window for the user whose feed is shown, passing the owner's
 * userName and userIdValue as the "user_name" and "user_id" extras.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class OpenChatWindowListener implements View.OnClickListener {
    public final User_Profile_Feed owner;

    public OpenChatWindowListener(User_Profile_Feed owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent chatintent = new Intent(owner, Chat_Window_Activity.class);
        chatintent.putExtra("user_name", owner.userName);
        chatintent.putExtra("user_id", owner.userIdValue);
        owner.startActivity(chatintent);
    }
}
