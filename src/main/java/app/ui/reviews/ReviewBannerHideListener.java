/*
 * Hides the review screen's offline banner on click: it starts fabAnimation on the banner, sets it
 * GONE, and sets statusText to the string "true".
 */
package app.ui.reviews;

import android.view.View;

import com.synerio.app.synerio.company.reviews.Review_Activity;

public class ReviewBannerHideListener implements View.OnClickListener {
    public final Review_Activity activity;

    public ReviewBannerHideListener(Review_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.offlineModeLayout.startAnimation(activity.fabAnimation);
        activity.offlineModeLayout.setVisibility(View.GONE);
        activity.statusText = "true";
    }
}
