/*
 * Hides the company profile's offline-mode layout on tap: it starts the fabScaleDown animation on
 * that layout, sets the layout GONE, and stores the string "true" in the activity's cachedValue
 * field.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Company_Profile_New;

public class CompanyHideAnimationClickListener implements View.OnClickListener {
    public final Company_Profile_New activity;

    public CompanyHideAnimationClickListener(Company_Profile_New activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.offlineModeLayout.startAnimation(activity.fabScaleDown);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.cachedValue = "true";
    }
}
