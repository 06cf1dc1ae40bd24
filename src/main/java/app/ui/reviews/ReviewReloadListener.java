/*
 * Leaves the review screen on click through onBackPressed; nothing is loaded here.
 */
package app.ui.reviews;

import android.view.View;

import com.synerio.app.synerio.company.reviews.Review_Activity;

public class ReviewReloadListener implements View.OnClickListener {
    public final Review_Activity activity;

    public ReviewReloadListener(Review_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
