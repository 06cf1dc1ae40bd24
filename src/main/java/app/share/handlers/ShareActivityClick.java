package app.share.handlers;

import android.app.Activity;
import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareActivityClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareActivityClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard through the static hideKeyboard, passing this screen as the Activity.
        Activity_Share_Services.hideKeyboard((Activity) services);
    }
}
