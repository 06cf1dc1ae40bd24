/*
 * Dismisses the enable-location dialog and opens the system location settings screen. The
 * fragment's onActivityResult recognises the return by request code 100 and rechecks the location
 * permission.
 */
package app.trending;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class EnableLocationListener implements View.OnClickListener {
	private final TrendingFragment3 fragment;
	EnableLocationListener(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.locationDialog.dismiss();
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		fragment.startActivityForResult(intent, 100);
	}
}
