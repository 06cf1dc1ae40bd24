/*
 * Sets imageTarget to 1, where the paired CameraPickListener sets 0. Then it starts the system
 * camera with request code 400 and closes the source-choice popup held in popupDialog.
 */
package c.m.a.a.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class CameraPickAltListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public CameraPickAltListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		consumer.imageTarget = 1;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		consumer.startActivityForResult(intent, 400);
		consumer.popupDialog.dismiss();
	}
}
