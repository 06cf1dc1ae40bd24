/*
 * Fills the consumer's address field from its stored coordinates by reverse geocoding. If there is
 * no fix and location services are off, it instead shows a prompt that cannot be cancelled, with a
 * close control and an enable control. The prompt is stored in loadingDialog, so
 * DismissDialogClickListener and LocationSettingsClickListener can close it. With no fix and
 * services on, the run does nothing.
 */
package c.m.a.a.listeners;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources2.util.NetworkUtils;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

import java.util.List;
import java.util.Locale;

public class LocationLookupRunnable implements Runnable {
	public final SP_Info_By_Consumer consumer;

	public LocationLookupRunnable(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void run() {
		// A latitude of exactly zero counts as no fix. Longitude is not checked, so a point on the
		// equator also takes the else branch.
		if (consumer.latitude != 0) {
			final double latitude = consumer.latitude;
			final double longitude = consumer.longitude;
			Geocoder geocoder = new Geocoder(consumer, Locale.getDefault());
			try {
				List<Address> addresses;
				String addressLine1, addressLine2, addressLine3, addressLine4;
				// Only one match is requested. An empty result makes get(0) throw, and the catch
				// below absorbs that, leaving the address field unchanged.
				addresses = geocoder.getFromLocation(latitude, longitude, 1);
				addressLine1 = addresses.get(0).getAddressLine(0);
				addressLine2 = addresses.get(0).getLocality();
				addressLine3 = addresses.get(0).getAdminArea();
				addressLine4 = addresses.get(0).getCountryName();
				addresses.get(0).getPostalCode();
				addresses.get(0).getFeatureName();
				// Joins street line, locality, admin area and country with ", ". A part that is
				// null appears as the text "null" through string concatenation.
				consumer.pendingText = addressLine1 + ", " + addressLine2 + ", " + addressLine3 + ", " + addressLine4;
				consumer.addressField.setText(consumer.pendingText);
			} catch (Exception e) {
			}
		} else if (NetworkUtils.isLocationOff(consumer)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(consumer);
			View dialogView = ((LayoutInflater) consumer.getSystemService("layout_inflater"))
					.inflate(R.layout.location_service_dilogbox, null);
			builder.setView(dialogView);
			consumer.loadingDialog = builder.create();
			// Because the dialog cannot be cancelled, only the close text or the enable button
			// close it, and both act on loadingDialog.
			consumer.loadingDialog.setCancelable(false);
			consumer.loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			Button enableBtn = (Button) dialogView.findViewById(R.id.butten_enable);
			TextView closeText = (TextView) dialogView.findViewById(R.id.close_butten);
			// The close text uses the fontawesome-webfont.ttf face loaded from the app's assets.
			closeText.setTypeface(Typeface.createFromAsset(consumer.getAssets(), "fontawesome-webfont.ttf"));
			closeText.setOnClickListener(new DismissDialogClickListener(consumer));
			enableBtn.setOnClickListener(new LocationSettingsClickListener(consumer));
			consumer.loadingDialog.show();
		}
	}
}
