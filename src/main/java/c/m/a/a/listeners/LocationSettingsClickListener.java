/*
 * Closes the location prompt held in loadingDialog, then opens the system location source settings
 * with request code 100. The activity therefore receives a result callback when the user returns.
 */
package c.m.a.a.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class LocationSettingsClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public LocationSettingsClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		consumer.loadingDialog.dismiss();
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		consumer.startActivityForResult(intent, 100);
	}
}
