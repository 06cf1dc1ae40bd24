/*
 * On click, hides a GalleryFragment's offline banner with its scaleDownAnimation and sets
 * hideOfflineFlag to "true"; the animation starts before the banner is set to GONE.
 */
package app.trending;

import android.view.View;

public class OfflineClickListener implements View.OnClickListener {

	public final GalleryFragment fragment;
	
	public OfflineClickListener(GalleryFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.offlineModeLayout.startAnimation(fragment.scaleDownAnimation);
		fragment.offlineModeLayout.setVisibility(View.GONE);	
		fragment.hideOfflineFlag  = "true"; 
	}

}
