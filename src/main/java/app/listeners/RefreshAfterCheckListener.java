/*
 * On click, retries loading only when the network is connected: it hides the reviews screen's
 * noConnectionLayout, then calls loadAlbum. When offline, the click has no effect.
 */
package app.listeners;

import app.resources2.util.NetworkUtils;

import android.view.View;

import com.synerio.app.synerio.customer_set_pic_view.Customer_Reviews;

public class RefreshAfterCheckListener implements View.OnClickListener {

    public final Customer_Reviews reviews;

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(reviews)) {
            reviews.noConnectionLayout.setVisibility(View.GONE);
            reviews.loadAlbum();
        }
    }

    public RefreshAfterCheckListener(final Customer_Reviews r) {
        this.reviews = r;
    }
}
