/*
 * Hides the offline-mode banner and records that in the activity's label.
 */
package app.services.listeners;

import android.view.View;

import com.synerio.app.synerio.company.company_services.Company_Services_Activity;

public class ServicesToggleClickListener implements View.OnClickListener {
    public final Company_Services_Activity activity;

    public ServicesToggleClickListener(Company_Services_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The animation is started before the view is set to GONE.
        activity.offlineModeLayout.startAnimation(activity.scaleAnimation);
        activity.offlineModeLayout.setVisibility(View.GONE);
        // label is set to the string "true", not to a boolean.
        activity.label = "true";
    }
}
