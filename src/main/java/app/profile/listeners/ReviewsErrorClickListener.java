/*
 * Click handler for the reviews screen's error view that exits through the screen's onBackPressed.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.Customer_Reviews_Activity;

public class ReviewsErrorClickListener implements
        View.OnClickListener {

    public final Customer_Reviews_Activity
            activity;

    @Override
    public void onClick(View view) {

        // The back button reloads nothing; it leaves the screen.
        activity.onBackPressed();
    }

    /**
     * Stores the reviews screen whose onBackPressed each click invokes; nothing else is kept.
     */
    public ReviewsErrorClickListener(Customer_Reviews_Activity
                                             activity) {

        this.activity = activity;
    }
}
