/*
 * Runnable that selects a list row counted back from the end of the messages list. Example: with
 * 30 messages and position 5, row 25 is selected.
 */
package app.profile.contactinfo.listeners;

import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ChatScrollToPositionTask implements Runnable
{
    public final Chat_Window_Activity activity;
    public final int position;

    public ChatScrollToPositionTask(Chat_Window_Activity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run(){
        activity.listView.setSelection((activity.messages.size() - position));
    }
}
