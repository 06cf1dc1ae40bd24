package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

/**
 * The yes of the exit (discard) dialog: closes it and leaves for the home screen.
 */
public class ShareCancelClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareCancelClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.exitDialog.dismiss();
        // exitStep is set to 1 before onBackPressed is called, so it already holds 1 while back
        // handling runs.
        services.exitStep = 1;
        services.onBackPressed();
    }
}
