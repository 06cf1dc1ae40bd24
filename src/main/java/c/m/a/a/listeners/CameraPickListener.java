/*
 * Sets imageTarget to 0, where CameraPickAltListener sets 1. Then it launches the system camera
 * with request code 400 and closes the source-choice popup held in popupDialog.
 */
package c.m.a.a.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class CameraPickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public CameraPickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		consumer.imageTarget = 0;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		consumer.startActivityForResult(intent, 400);
		consumer.popupDialog.dismiss();
	}
}
