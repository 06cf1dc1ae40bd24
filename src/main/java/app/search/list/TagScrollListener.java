/*
 * Drives paging for TagSearchFragment. Every scroll records the counters and savedScrollPosition,
 * and at the end of the list it blocks loads, adds a null placeholder, raises pageNumber and calls
 * fetchPage.
 */
package app.search.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TagScrollListener extends RecyclerView.OnScrollListener {
    public final TagSearchFragment fragment;

    public TagScrollListener(TagSearchFragment fragment) {
        this.fragment = fragment;
    }

    // loads the next page when the list is scrolled down to its end
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            this.fragment.savedScrollPosition = llm.findFirstVisibleItemPosition();
            // Scrolling up never loads; it only updates the saved position.
            if (dy > 0) {
                this.fragment.visibleItemCount = llm.getChildCount();
                this.fragment.totalItemCount = llm.getItemCount();
                this.fragment.firstVisibleItem = llm.findFirstVisibleItemPosition();
                // Example: 6 visible rows from position 14 of 20 gives 6 + 14 >= 20, so a load
                // starts; clearing canLoadMore stops a duplicate request.
                if (this.fragment.canLoadMore && this.fragment.visibleItemCount + this.fragment.firstVisibleItem >= this.fragment.totalItemCount) {
                    this.fragment.canLoadMore = false;
                    this.fragment.items.add(null);
                    this.fragment.adapter.notifyItemInserted(this.fragment.items.size() - 1);
                    this.fragment.pageNumber++;
                    this.fragment.fetchPage();
                }
            }
        } catch (Exception e) {
        }
    }
}
