/*
 * Drives paging for MyCustomerFragment's list. It copies the layout manager's counts into the
 * fragment. On a downward scroll that brings the last item into view, while paging is allowed and
 * the network is up, it adds a null placeholder row and starts the next page load. Any exception
 * is swallowed, including the one thrown when the layout manager is not a LinearLayoutManager.
 */
package app.trending;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.util.NetworkUtils;

public class CustomerScrollListener extends RecyclerView.OnScrollListener {
    public final MyCustomerFragment fragment;

    public CustomerScrollListener(MyCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Saved on every scroll, upward ones too, because appendCustomers scrolls back to this
            // value after swapping adapters.
            fragment.savedItemCount = layoutManager.getChildCount();
            if (dy > 0){
                fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                fragment.totalItemCount = layoutManager.getItemCount();
                fragment.visibleItemCount = layoutManager.getChildCount();
                // Example: first visible 12 with 8 visible rows out of 20 gives 12 + 8 >= 20, so a
                // page is requested.
                if (fragment.canLoadMore && (fragment.firstVisibleItem + fragment.visibleItemCount >= fragment.totalItemCount) && NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    // Show the loading placeholder row and fetch the next page
                    fragment.canLoadMore = false;
                    fragment.customers.add(null);
                    fragment.customerAdapter.notifyItemInserted(fragment.customers.size() - 1);
                    // The task reads pageNumber when its background work runs, so it is the next
                    // page's number by then.
                    fragment.pageNumber++;
                    fragment.loadPage();
                }
            }
        } catch (Exception e) {
        }
    }

}
