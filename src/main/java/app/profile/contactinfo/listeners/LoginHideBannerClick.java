/*
 * Close button on the offline banner of the logged-out contact screen: it starts
 * scaleDownAnimation, hides the banner right away, and sets cachedData to the string "true".
 */
package app.profile.contactinfo.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class LoginHideBannerClick implements View.OnClickListener
{
    public final Contact_Info_Without_Login login;

    public LoginHideBannerClick(Contact_Info_Without_Login login){
        this.login = login;
    }

    @Override
    public void onClick(View v)
    {
        login.offlineModeLayout.startAnimation(login.scaleDownAnimation);
        login.offlineModeLayout.setVisibility(View.GONE);
        login.cachedData = "true";
    }
}
