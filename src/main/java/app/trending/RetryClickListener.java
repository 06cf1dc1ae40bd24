/*
 * Retry button for TrendingFragment. Only when connected, it shows the trending layout, hides the
 * no-connection view and calls loadData; clicks while offline do nothing.
 */
package app.trending;

import android.view.View;

import app.resources2.util.NetworkUtils;

public class RetryClickListener implements View.OnClickListener {

	public final TrendingFragment fragment;
	
	public RetryClickListener(TrendingFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isConnected(fragment.getActivity())) {
			fragment.trendingLayout.setVisibility(View.VISIBLE);
			fragment.noConnectionLayout.setVisibility(View.GONE);
			fragment.loadData();
		}
	}
	
	

}
