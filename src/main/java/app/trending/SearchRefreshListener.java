/*
 * Handles pull-to-refresh on MyCustomerFragment. With a network it reloads from page 1; offline it
 * stops the spinner and shows a no-connection toast.
 */
package app.trending;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final MyCustomerFragment fragment;
	SearchRefreshListener(MyCustomerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh() {
		fragment.swipeRefresh.setRefreshing(true);
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			// The customer list is emptied and the adapter detached so loadPage starts a fresh
			// first page; canLoadMore true allows paging again.
			fragment.customers.clear();
			fragment.recyclerView.setAdapter(null);
			fragment.pageNumber = 1;
			fragment.canLoadMore = true;
			fragment.loadPage();
		} else {
			fragment.swipeRefresh.setRefreshing(false);
			Toast.makeText(fragment.getActivity(),
					fragment.getResources().getString(R.string.no_internet_connection),
					Toast.LENGTH_SHORT).show();
		}
	}
}
