package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

/**
 * The no of the exit (discard) dialog: closes it and stays.
 */
public class ShareCancelDialogDismiss implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareCancelDialogDismiss(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.exitDialog.dismiss();
    }
}
