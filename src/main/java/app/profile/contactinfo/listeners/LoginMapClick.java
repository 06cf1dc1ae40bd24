/*
 * Map button on the logged-out contact screen: it opens Map_Activity with the contact's
 * userAddress as the same "clicked_address" extra that the logged-in contact screen's map button
 * sends.
 */
package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.map.Map_Activity;
import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class LoginMapClick implements View.OnClickListener
{
    public final Contact_Info_Without_Login login;

    public LoginMapClick(Contact_Info_Without_Login login){
        this.login = login;
    }

    @Override
    public void onClick(View v)
    {
        Intent mapIntent = new Intent(login, Map_Activity.class);
        mapIntent.putExtra("clicked_address", login.userAddress);
        login.startActivity(mapIntent);
    }
}
