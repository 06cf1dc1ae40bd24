/*
 * Retry button for the contact information screen's offline state: when a connection is reported,
 * it hides the no-connection layout and reloads through loadContactInfo; otherwise the click does
 * nothing.
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationRetryClick implements View.OnClickListener
{public final Contact_Information information;

    public ContactInformationRetryClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View view)
    {
        if(NetworkUtils.isConnected(information))
        {
            information.noConnectionLayout.setVisibility(View.GONE);

            // Load profile information
            information.loadContactInfo();
        }
    }
}
