/*
 * Retry button for GalleryFragment. Only when connected, it shows mainLayout, hides the
 * no-connection view and calls loadFollowing; clicks while offline do nothing.
 */
package app.trending;

import android.view.View;

import app.resources2.util.NetworkUtils;

public class RetryOfflineClickListener implements View.OnClickListener {

	public final GalleryFragment fragment;
	
	public RetryOfflineClickListener(GalleryFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isConnected(fragment.getActivity())) {
			fragment.mainLayout.setVisibility(View.VISIBLE);
			fragment.noConnectionLayout.setVisibility(View.GONE);
			fragment.loadFollowing();
		}
	}
	
	

}
