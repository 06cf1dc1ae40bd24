/*
 * Click listener that dismisses the share screen's cancelDialog and does nothing else, so the user
 * stays on Activity_Share_Services with nothing cleared.
 */
package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareDialogDismissClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareDialogDismissClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.cancelDialog.dismiss();
    }
}
