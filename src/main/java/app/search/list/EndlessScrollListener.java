/*
 * Drives paging for the user search list. On every scroll it saves the first visible position,
 * which addUsers later restores. On downward scrolls that reach the end, it appends a null loading
 * row, advances the page and asks the fragment to load more.
 */
package app.search.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final SearchUserFragment fragment;

    public EndlessScrollListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            fragment.scrollPosition = layoutManager.findFirstVisibleItemPosition();
            if (dy > 0) {
                fragment.visibleItemCount = layoutManager.getChildCount();
                fragment.totalItemCount = layoutManager.getItemCount();
                fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last visible row reaches the end. For example, 5 visible rows
                // starting at 15 out of 20 gives 20 >= 20. Setting hasMore to false blocks repeat
                // requests until addUsers or dropPlaceholder sets it back to true. Any exception,
                // such as a layout manager that is not linear, is ignored.
                if (fragment.hasMore && (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount)) {
                    fragment.hasMore = false;
                    fragment.items.add(null); // loading item
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                    fragment.page++;
                    fragment.loadUsers();
                }
            }
        } catch (Exception e) {

        }
    }
}
