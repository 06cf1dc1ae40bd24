package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationActionClick implements View.OnClickListener
{public final Contact_Information contactInformation;

    public ContactInformationActionClick(Contact_Information contactInformation){
        this.contactInformation = contactInformation;
    }

    /**
     * The back button: it leaves the screen, with no network check.
     */
    @Override
    public void onClick(View view){
        contactInformation.onBackPressed();
    }
}
