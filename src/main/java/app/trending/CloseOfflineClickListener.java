/*
 * On click, hides a TrendingFragment's offline banner with its scaleAnimation and sets the
 * fragment's offlineFlag to "true"; the animation starts before the banner is set to GONE.
 */
package app.trending;

import android.view.View;

public class CloseOfflineClickListener implements View.OnClickListener {

	public final TrendingFragment fragment;
	
	public CloseOfflineClickListener(TrendingFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.offlineModeLayout.startAnimation(fragment.scaleAnimation);
		fragment.offlineModeLayout.setVisibility(View.GONE);	
		fragment.offlineFlag  = "true"; 
	}

}
