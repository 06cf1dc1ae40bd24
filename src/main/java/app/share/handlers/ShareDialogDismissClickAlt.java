/*
 * Click listener that only dismisses cancelDialog of Activity_Share_Services, leaving the images
 * and saved preferences as they were.
 */
package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareDialogDismissClickAlt implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareDialogDismissClickAlt(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.cancelDialog.dismiss();
    }
}
