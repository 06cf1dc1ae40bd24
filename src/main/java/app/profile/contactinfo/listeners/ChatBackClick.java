/*
 * Back button for the chat window: it leaves the screen, then removes "chat_user_id" through the
 * activity's shared preferences editor and commits the change synchronously.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ChatBackClick implements View.OnClickListener
{
    public final Chat_Window_Activity activity;

    public ChatBackClick(Chat_Window_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.onBackPressed();
        activity.prefsEditor.remove("chat_user_id");
        activity.prefsEditor.commit();
    }
}
