/*
 * Receives a point from NetworkUtils.requestLocation and stores its x as latitude and its y as
 * longitude on TrendingFragment3. It then shows a location-waiting toast; no fetch starts here.
 */
package app.trending;

import android.widget.Toast;

import app.geo.Point2;
import app.geo.PointListener;

import com.synerio.app.synerio.R;

class TrendingLocationListener implements PointListener {
	private final TrendingFragment3 fragment;
	TrendingLocationListener(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onPoint(Point2 point) {
		fragment.latitude = point.x;
		fragment.longitude = point.y;
		Toast.makeText(fragment.getActivity(),
				fragment.getResources().getString(R.string.location_waiting),
				Toast.LENGTH_SHORT).show();
	}
}
