/*
 * Click handler for an error view on the all-customers screen that exits through the screen's own
 * onBackPressed.
 */
package app.profile.listeners;

import android.view.View;

import com.synerio.app.synerio.indivisual_profile.View_All_Customer_Activity;

public class AllCustomersErrorClickListener implements
        View.OnClickListener {

    public final View_All_Customer_Activity activity;

    @Override
    public void onClick(View view) {

        // The back button retries nothing; it leaves the screen.
        activity.onBackPressed();
    }

    /**
     * Stores the screen whose onBackPressed each click calls; nothing else is kept.
     */
    public AllCustomersErrorClickListener(View_All_Customer_Activity activity) {
        this.activity = activity;
    }
}
