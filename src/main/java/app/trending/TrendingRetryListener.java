/*
 * Retry button for TrendingFragment3's no-connection screen. When a network is back it restores
 * the list layout and reruns the delayed location check, not the permission check; any exception
 * from scheduling is ignored.
 */
package app.trending;

import android.view.View;

import app.resources2.util.NetworkUtils;

class TrendingRetryListener implements View.OnClickListener {
	private final TrendingFragment3 fragment;
	TrendingRetryListener(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			fragment.trendingLayout.setVisibility(View.VISIBLE);
			fragment.noConnectionLayout.setVisibility(View.GONE);
			try {
				fragment.scheduleLocationFetch();
			} catch (Exception e) {
				// ignore
			}
		}
	}
}
