/*
 * Notification button on the chat window: it opens Notification_Activity with a plain intent that
 * carries no extras or flags, and the chat window is not finished.
 */
package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.notification.Notification_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ChatNotificationClick implements View.OnClickListener
{
    public final Chat_Window_Activity activity;

    public ChatNotificationClick(Chat_Window_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent notifyIntent = new Intent(activity, Notification_Activity.class);
        activity.startActivity(notifyIntent);
    }
}
