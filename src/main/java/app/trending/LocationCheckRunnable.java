/*
 * Decides, after the fragment's delayed location wait, whether to load services or ask the user to
 * turn location on. A nonzero latitude, stored by TrendingLocationListener, starts fetchServices.
 * Otherwise, and only while a network is available, it builds a non-cancelable dialog whose close
 * icon and enable button are wired to DismissDialogListener and EnableLocationListener.
 */
package app.trending;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;

class LocationCheckRunnable implements Runnable {
	private final TrendingFragment3 fragment;

	LocationCheckRunnable(TrendingFragment3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Latitude 0 is the field's starting value, so it stands for no location fix yet; a real
		// fix exactly on the equator would also land here.
		if (fragment.latitude != 0) {
			fragment.fetchServices();
		} else if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			showEnableLocationDialog(fragment);
		}
	}

	private static void showEnableLocationDialog(TrendingFragment3 fragment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.location_service_dilogbox, null);
		builder.setView(dialogView);
		fragment.locationDialog = builder.create();
		fragment.locationDialog.setCancelable(false);
		fragment.locationDialog.getWindow().getAttributes().windowAnimations =
				R.style.DialogAnimation;

		Button enableBtn = dialogView.findViewById(R.id.butten_enable);
		TextView closeIcon = dialogView.findViewById(R.id.close_butten);
		Typeface font = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fontawesome-webfont.ttf");
		closeIcon.setTypeface(font);

		closeIcon.setOnClickListener(new DismissDialogListener(fragment));
		enableBtn.setOnClickListener(new EnableLocationListener(fragment));

		fragment.locationDialog.show();
	}
}
