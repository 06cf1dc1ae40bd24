/*
 * Hides TrendingFragment2's offline banner with the fab scale animation and sets hideOfflineFlag
 * to the string "true" for that fragment to read.
 */
package app.trending;

import android.view.View;

class NearbyCloseOfflineListener implements View.OnClickListener {
	private final TrendingFragment2 fragment;
	NearbyCloseOfflineListener(TrendingFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.offlineModeLayout.startAnimation(fragment.fabScaleAnimation);
		fragment.offlineModeLayout.setVisibility(View.GONE);
		fragment.hideOfflineFlag = "true";
	}
}
