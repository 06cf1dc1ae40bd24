/*
 * Scroll listener that copies layout-manager values into Activity_Share_Services fields on each
 * scroll. spareIndex gets the first visible position on every call, while the three spareCount
 * fields are refreshed only for downward scrolls where dy is greater than 0.
 */
package app.share.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.share_services.Activity_Share_Services;

/**
 * Records the scroll position of the share list and turns firstRun off once the end is
 * reached.
 */
public class ShareListScrollListener extends RecyclerView.OnScrollListener {
    public final Activity_Share_Services services;

    public ShareListScrollListener(Activity_Share_Services s) {
        this.services = s;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // The cast needs a LinearLayoutManager; another manager type or null throws, and the
            // catch leaves every field unchanged for that call.
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            services.spareIndex = llm
                    .findFirstVisibleItemPosition();
            if (dy > 0) {
                services.spareCount1 = llm.getChildCount();
                services.spareCount2 = llm.getItemCount();
                services.spareCount3 = llm.findFirstVisibleItemPosition();

                // end of the list reached
                if (services.firstRun && (services.spareCount1 + services.spareCount3) >= services.spareCount2) {
                    // Example: 5 visible children from position 15 of 20 items gives 5 + 15 = 20,
                    // which is at least 20, so firstRun becomes false; nothing here sets it back
                    // to true.
                    services.firstRun = false;
                }
            }
        } catch (Exception e) {
        }
    }
}
