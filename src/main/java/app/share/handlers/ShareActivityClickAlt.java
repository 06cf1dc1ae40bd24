package app.share.handlers;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareActivityClickAlt implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareActivityClickAlt(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        // Same action as ShareActivityClick: calls the static hideKeyboard with this screen.
        Activity_Share_Services.hideKeyboard((Activity) services);
    }
}
