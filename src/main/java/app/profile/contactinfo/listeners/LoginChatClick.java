package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;
import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class LoginChatClick implements View.OnClickListener
{
    public final Contact_Info_Without_Login login;

    public LoginChatClick(Contact_Info_Without_Login login){
        this.login = login;
    }

    @Override
    public void onClick(View v)
    {
        // Only user_name is passed here. Unlike the logged-in contact screen, no user_id extra is
        // added.
        Intent chat = new Intent(login, Chat_Window_Activity.class);
        chat.putExtra("user_name", login.userName);
        login.startActivity(chat);
    }
}
