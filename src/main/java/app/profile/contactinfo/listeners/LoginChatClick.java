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
        // The chat window talks to the user of its "user_id" extra, as from the logged-in
        // contact screen.
        Intent chat = new Intent(login, Chat_Window_Activity.class);
        chat.putExtra("user_name", login.userName);
        chat.putExtra("user_id", login.userId);
        login.startActivity(chat);
    }
}
