/*
 * Routes a chat tap on a profile screen: a visitor without a stored user id is sent to login, and
 * a signed-in one opens a chat window for the profile's user.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Indivisual_Profile_Without_Login;
import com.synerio.app.synerio.profile.Login_Activity;
import com.synerio.app.synerio.profile.contact_info.Chat_Window_Activity;

public class ProfileChatClickListener implements
        View.OnClickListener {

    public final Indivisual_Profile_Without_Login
            login;

    @Override
    public void onClick(View view) {

        Intent chat;

        // An empty "user_id" preference counts as signed out, and getString returns the "" default
        // when the key is missing.
        if (login.session.preferences.getString("user_id", "").equals(""))
            chat = new Intent(login, Login_Activity.class);
        else {

            chat = new Intent(login, Chat_Window_Activity.class);
            // The extras describe the profile being viewed, from login.userName and login.userId,
            // not the session's stored user.
            chat.putExtra("user_name", login.userName);
            chat.putExtra("user_id", login.userId);
        }

        login.startActivity(chat);
    }

    public ProfileChatClickListener(Indivisual_Profile_Without_Login
                                            login) {

        this.login = login;
    }
}
