/*
 * Paging trigger for View_All_SP_Activity. On every scroll it records the layout positions on the
 * activity. Near the end, while loadingMore is set, it appends a null loading row, advances
 * pageCounter and calls fetchAlbums.
 */
package app.company.clicks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ViewAllSpScrollListener extends RecyclerView.OnScrollListener {
    public final View_All_SP_Activity activity;

    public ViewAllSpScrollListener(View_All_SP_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // If the layout manager is null or is not a LinearLayoutManager, this throws and the
            // empty catch drops the scroll event.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            activity.scrollTarget = layoutManager.findFirstVisibleItemPosition();
            activity.firstVisibleItem = layoutManager.getChildCount();
            activity.lastVisibleItem = layoutManager.getItemCount();
            // There is no dy check here, so scrolling up near the end can also start a load. The
            // test adds child count to first visible position and compares the sum with the item
            // count.
            activity.visibleItemCount = layoutManager.findFirstVisibleItemPosition();
            // near the end of the list: show a loading row and fetch the next page
            if ((activity.loadingMore)
                    && (activity.firstVisibleItem + activity.visibleItemCount >= activity.lastVisibleItem)) {
                // Clearing loadingMore stops later scroll events from starting another page while
                // it stays false.
                activity.loadingMore = false;
                // The null entry is the loading row. For example, with 10 albums it lands at index
                // 10, and notifyItemInserted(10) shows it.
                activity.loadedAlbums.add(null);
                activity.adapter.notifyItemInserted(activity.loadedAlbums.size()-1);
                // pageCounter is incremented before fetchAlbums runs, so the fetch sees the new
                // page number.
                activity.pageCounter++;
                activity.fetchAlbums();
            }
        } catch (Exception e) {
        }
    }
}
