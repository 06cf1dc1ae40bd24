/*
 * Dismisses the reviews screen's offline banner: starts fabScaleAnimation on offlineLayout, hides
 * it and marks pendingStatus.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

public class ReviewsAnimationClickListener implements
        View.OnClickListener {

    public final Customer_Reviews_Activity
            activity;

    @Override
    public void onClick(View view) {

        activity.offlineLayout.startAnimation
                (activity.fabScaleAnimation);
        // GONE is set straight after the animation starts, in the same call, not when it ends.
        activity.offlineLayout.
                setVisibility(View.GONE);

        // pendingStatus holds the string "true", not a boolean, so compare it as text.
        activity.pendingStatus = "true";
    }

    public ReviewsAnimationClickListener(Customer_Reviews_Activity
                                                 activity) {

        this.activity = activity;
    }
}
