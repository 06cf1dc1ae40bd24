/*
 * Closes the enable-location dialog held in the fragment's locationDialog field and does nothing
 * else.
 */
package app.trending;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final TrendingFragment3 fragment;
	DismissDialogListener(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.locationDialog.dismiss();
	}
}
