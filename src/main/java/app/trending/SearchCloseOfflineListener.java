/*
 * Hides MyCustomerFragment's offline banner with the scale-down animation and sets offlineHidden
 * to the string "true" for that fragment to read.
 */
package app.trending;

import android.view.View;

class SearchCloseOfflineListener implements View.OnClickListener {
	private final MyCustomerFragment fragment;
	SearchCloseOfflineListener(MyCustomerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.offlineModeLayout.startAnimation(fragment.scaleDownAnimation);
		fragment.offlineModeLayout.setVisibility(View.GONE);
		fragment.offlineHidden = "true";
	}
}
