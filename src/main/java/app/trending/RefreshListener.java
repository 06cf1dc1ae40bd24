/*
 * Swipe-to-refresh handler for TrendingFragment. When connected, it clears trendingItems and
 * detaches the adapter, so the fetched results replace the old list, then calls fetchSuggested.
 * Offline, it stops the spinner it just started and shows a no-connection toast.
 */
package app.trending;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.util.NetworkUtils;
import com.synerio.app.synerio.R;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final TrendingFragment fragment;
	
	public RefreshListener(TrendingFragment f) {
		fragment = f;
	}

	@Override
	public void onRefresh() {
		fragment.swipeRefreshLayout.setRefreshing(true);
		if (NetworkUtils.isConnected(fragment.getActivity())) {
			fragment.trendingItems.clear();
			fragment.recyclerView.setAdapter(null);
			
			// trackingEnd is set to true before fetchSuggested runs, so the fetch sees it already
			// set.
			fragment.trackingEnd = true;
			fragment.fetchSuggested();
		}else{
			fragment.swipeRefreshLayout.setRefreshing(false);
			Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
		}
	}

}
