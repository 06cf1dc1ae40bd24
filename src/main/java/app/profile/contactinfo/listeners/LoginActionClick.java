package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class LoginActionClick implements View.OnClickListener
{
    public final Contact_Info_Without_Login login;

    public LoginActionClick(Contact_Info_Without_Login login){
        this.login = login;
    }

    /**
     * The back button: it leaves the screen, with no network check.
     */
    @Override
    public void onClick(View view){
        login.onBackPressed();
    }
}
