package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

/**
 * Closes the cancel dialog without changing cancelState or calling onBackPressed.
 */
public class ShareCancelDialogDismiss implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareCancelDialogDismiss(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.cancelDialog.dismiss();
    }
}
