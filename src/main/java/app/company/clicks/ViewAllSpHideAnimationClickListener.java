/*
 * Hides the view-all screen's offline-mode layout on tap: it starts the fabScaleDown animation,
 * sets the layout GONE, and stores the string "true" in the activity's cachedTitle field.
 */
package app.company.clicks;

import android.view.View;

import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ViewAllSpHideAnimationClickListener implements View.OnClickListener {
    public final View_All_SP_Activity activity;

    public ViewAllSpHideAnimationClickListener(View_All_SP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.offlineModeLayout.startAnimation(activity.fabScaleDown);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.cachedTitle = "true";
    }
}
