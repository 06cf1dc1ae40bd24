/*
 * Click listener that hands the click to Activity_Share_Services.onBackPressed, so this view runs
 * that screen's back handling.
 */
package app.share.handlers;

import android.view.View;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

public class ShareBackClick implements View.OnClickListener {
    public final Activity_Share_Services services;

    public ShareBackClick(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onClick(View v) {
        services.onBackPressed();
    }
}
