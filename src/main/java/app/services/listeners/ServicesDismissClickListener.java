/*
 * Click handler for the services screen that goes through the activity's back handling, so any
 * override of onBackPressed there runs as well.
 */
package app.services.listeners;

import android.view.View;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesDismissClickListener implements View.OnClickListener {
    public final Company_Services_Activity activity;

    public ServicesDismissClickListener(Company_Services_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The header's back button leaves the screen.
        activity.onBackPressed();
    }
}
