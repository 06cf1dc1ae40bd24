/*
 * Dismisses the offline-mode banner on the company profile with the scale-down animation, then
 * sets the activity's lastRequestId to the string "true".
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.Comapny_Profile_Without_Login;

public class HideViewClickListener implements View.OnClickListener {
    public final Comapny_Profile_Without_Login activity;

    public HideViewClickListener(Comapny_Profile_Without_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.offlineModeLayout.startAnimation(activity.fabScaleDownAnimation);
        // Visibility is set to GONE in the same call, right after the animation starts.
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.lastRequestId = "true";
    }
}
