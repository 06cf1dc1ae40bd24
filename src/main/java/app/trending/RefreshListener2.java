/*
 * Handles pull-to-refresh on AlbumsFragment by turning the swipe spinner on and calling the
 * fragment's refresh; nothing here turns the spinner off.
 */
package app.trending;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final AlbumsFragment fragment;

    public RefreshListener2(AlbumsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.refresh();
    }
}
