/*
 * Retry button on the services screen's no-connection view.
 */
package app.services.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesRetryClickListener implements View.OnClickListener {
    public final Company_Services_Activity activity;

    public ServicesRetryClickListener(Company_Services_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While offline nothing happens and the button can be pressed again; once connected, the
        // main layout is shown and the no-connection layout hidden before refreshServices is
        // called.
        if (NetworkUtils.isConnected(activity)) {
            activity.mainLayout.setVisibility(View.VISIBLE);
            activity.noConnectionLayout.setVisibility(View.GONE);
            activity.refreshServices();
        }
    }
}
