/*
 * Retries loading the album from the no-connection screen, but only when a network is available.
 */
package app.listeners;

import android.view.View;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Set_Pic_View_Activity;

public class RefreshClickListener implements View.OnClickListener {

    private final Customer_Set_Pic_View_Activity activity;

    public RefreshClickListener(Customer_Set_Pic_View_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Offline, the click does nothing and the no-connection layout stays visible.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Retry loading album when online
            activity.noConnectionLayout.setVisibility(View.GONE);
            // The layout is hidden before loading starts, so the load runs with the normal view
            // showing.
            activity.loadAlbum();
        }
    }
}
