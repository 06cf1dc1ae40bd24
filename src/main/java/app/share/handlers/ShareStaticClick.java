package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareStaticClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareStaticClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        // Opens the share options through the static shareImages for this screen.
        Activity_Share_Services.shareImages(services);
    }
}
