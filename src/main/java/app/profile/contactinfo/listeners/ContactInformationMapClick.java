/*
 * Map button on the contact information screen: it opens Map_Activity with the contact's
 * userAddress as the "clicked_address" extra, with no connection check first.
 */
package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.map.Map_Activity;
import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationMapClick implements View.OnClickListener
{public final Contact_Information information;

    public ContactInformationMapClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View v)
    {
        Intent mapIntent = new Intent(information, Map_Activity.class);
        mapIntent.putExtra("clicked_address", information.userAddress);
        information.startActivity(mapIntent);
    }
}
