package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationWebsiteClick implements View.OnClickListener
{
    public final Contact_Information information;

    public ContactInformationWebsiteClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the website in a browser. The row is shown without "http://", and an address
        // stored without a scheme gets it here, e.g. "www.example.com".
        information.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WebsiteClickListener.webAddress(information.userWeb))));
    }
}
