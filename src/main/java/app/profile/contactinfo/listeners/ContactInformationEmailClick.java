package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationEmailClick implements View.OnClickListener
{
    public final Contact_Information information;

    public ContactInformationEmailClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View v)
    {
        // Opens a new mail to the shown address in the mail app, e.g. "mailto:a@b.com".
        information.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + information.userEmail)));
    }
}
