package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Information;

public class ContactInformationHideBannerClick implements View.OnClickListener
{public final Contact_Information information;

    public ContactInformationHideBannerClick(Contact_Information information){
        this.information = information;
    }

    @Override
    public void onClick(View view){
        // The animation is started before the banner is hidden, and contactText is then set to
        // "true".
        information.offlineModeLayout.startAnimation(information.scaleDownAnimation);
        information.offlineModeLayout.setVisibility(View.GONE);
        information.contactText = "true";
    }
}
