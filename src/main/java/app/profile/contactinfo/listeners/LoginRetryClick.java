/*
 * Retry button for the logged-out contact screen's offline state: when a connection is reported,
 * it hides the no-connection layout and reloads through loadProfile; with no connection nothing
 * changes.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class LoginRetryClick implements View.OnClickListener
{
    public final Contact_Info_Without_Login login;

    public LoginRetryClick(Contact_Info_Without_Login login){
        this.login = login;
    }

    @Override
    public void onClick(View view)
    {
        if(NetworkUtils.isConnected(login))
        {
            login.noConnectionLayout.setVisibility(View.GONE);

            // Load profile information
            login.loadProfile();
        }
    }
}
