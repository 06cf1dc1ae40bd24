/*
 * Retry button for the chat window's no-connection state: when a connection is reported, it hides
 * the offline layout, shows the chat layout and reloads the chat list; otherwise nothing happens.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ChatRetryClick implements View.OnClickListener
{
    public final Chat_Window_Activity activity;

    public ChatRetryClick(Chat_Window_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(NetworkUtils.isConnected(activity))
        {
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.chatLayout.setVisibility(View.VISIBLE);
            activity.loadChatList();
        }
    }
}
