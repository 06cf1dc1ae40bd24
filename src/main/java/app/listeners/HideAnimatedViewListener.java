/*
 * On click, plays the reviews screen's fabScaleDown animation on offlineLayout, hides that layout
 * with GONE, and sets the shared pendingTitle field to the string "true".
 */
package app.listeners;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class HideAnimatedViewListener implements View.OnClickListener {

    public final Customer_Reviews reviews;

    public HideAnimatedViewListener(Customer_Reviews r) {
        reviews = r;
    }

    @Override
    public void onClick(View v) {
        reviews.offlineLayout
                .startAnimation(reviews.fabScaleDown);
        reviews.offlineLayout.setVisibility(View.GONE);
        reviews.pendingTitle = "true";
    }
}
