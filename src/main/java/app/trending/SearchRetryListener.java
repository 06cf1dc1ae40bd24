/*
 * Retry button for MyCustomerFragment's no-connection screen. When a network is back it restores
 * the list layout and calls loadCustomers; offline, clicks do nothing.
 */
package app.trending;

import android.view.View;

import app.resources2.util.NetworkUtils;

class SearchRetryListener implements View.OnClickListener {
	private final MyCustomerFragment fragment;
	SearchRetryListener(MyCustomerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			fragment.trendingLayout.setVisibility(View.VISIBLE);
			fragment.noConnectionLayout.setVisibility(View.GONE);
			fragment.loadCustomers();
		}
	}
}
