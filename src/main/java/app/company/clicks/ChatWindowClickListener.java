/*
 * Opens the chat window for the profile being viewed, passing the activity's userName as
 * "user_name" and profileUserId as "user_id".
 */
package app.company.clicks;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ChatWindowClickListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public ChatWindowClickListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent chatIntent = new Intent(activity, Chat_Window_Activity.class);
        // Both fields are read at click time, not when the listener is built, so later changes to
        // them are picked up.
        chatIntent.putExtra("user_name", activity.userName);
        chatIntent.putExtra("user_id", activity.profileUserId);
        activity.startActivity(chatIntent);
    }
}
