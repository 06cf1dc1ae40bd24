/*
 * Call button on the contact information screen. Without the permissions in the activity's
 * permissions array, it requests them with request code 1 and places no call. Once they are
 * granted, a later click builds a tel: URI from userContactNo and starts an ACTION_CALL intent.
 */
package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationCallClick implements View.OnClickListener
{public final Contact_Information information;

    public ContactInformationCallClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View v)
    {
        if(!NetworkUtils.hasPermissions(information, information.permissions))
            ActivityCompat.requestPermissions(information, information.permissions, 1);
        else
        {
            StringBuilder callBuilder = new StringBuilder("tel:");
            callBuilder.append(information.userContactNo);
            String call = callBuilder.toString();
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(call));
            information.startActivity(callIntent);
        }
    }
}
