/*
 * Hides TrendingFragment3's offline banner with the scale-down animation. It sets offlineHidden to
 * "true", which connectivityChecker reads once to keep the banner gone.
 */
package app.trending;

import android.view.View;

class TrendingCloseOfflineListener implements View.OnClickListener {
	private final TrendingFragment3 fragment;
	TrendingCloseOfflineListener(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.offlineLayout.startAnimation(fragment.scaleDownAnimation);
		fragment.offlineLayout.setVisibility(View.GONE);
		fragment.offlineHidden = "true";
	}
}
