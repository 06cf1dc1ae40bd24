package app.profile.contactinfo.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.synerio.app.synerio.profile.contact_info.Contact_Info_Without_Login;

public class WebsiteClickListener implements View.OnClickListener
{
    public final Contact_Info_Without_Login login;

    public WebsiteClickListener(Contact_Info_Without_Login login){
        this.login = login;
    }

    @Override
    public void onClick(View v)
    {
        // Opens the website in a browser.
        login.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress(login.userWebsite))));
    }

    /**
     * The address to open: the stored text, with "http://" in front when it names no scheme.
     */
    public static String webAddress(String website)
    {
        return website.contains("://") ? website : "http://" + website;
    }
}
