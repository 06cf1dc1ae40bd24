package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

/**
 * Click handler that asks through the static showCancelDialog on Activity_Share_Services whether to cancel the post.
 */
public class ShareLinkClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareLinkClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        Activity_Share_Services.showCancelDialog(services, "");
    }
}
