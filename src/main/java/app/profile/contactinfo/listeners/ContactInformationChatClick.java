/*
 * Chat button on the contact information screen: an empty storedUserId opens Login_Activity with
 * no extras; any other value opens Chat_Window_Activity with the contact's user_name and user_id
 * extras.
 */
package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;
import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationChatClick implements View.OnClickListener
{
    public final Contact_Information information;

    public ContactInformationChatClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View v)
    {
        Intent chat;
        // A null storedUserId throws here instead of reaching the login branch.
        if(information.storedUserId.equals(""))
        {
            chat = new Intent(information, Login_Activity.class);
        }
        else {
            chat = new Intent(information, Chat_Window_Activity.class);
            chat.putExtra("user_name", information.userName);
            chat.putExtra("user_id", information.userId);
        }
        information.startActivity(chat);
    }
}
