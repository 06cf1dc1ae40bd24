/*
 * Header click handler reached through a ChatListTask: it advances the activity's page counter by
 * one, requests that page through loadChatList, and then removes the header from the list view.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ChatRemoveHeaderClick implements View.OnClickListener
{
    public final Chat_Window_Activity.ChatListTask owner;

    public ChatRemoveHeaderClick(Chat_Window_Activity.ChatListTask owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.activity.page = owner.activity.page+1;
        owner.activity.loadChatList();
        owner.activity.listView.removeHeaderView(owner.activity.listHeader);
    }
}
