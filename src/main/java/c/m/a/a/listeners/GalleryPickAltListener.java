/*
 * Sets imageTarget to 1, where GalleryPickListener sets 0. It then opens the album selection
 * activity with request code 2000, and the limit extra of 1 allows one image only. Last, it closes
 * the source-choice popup.
 */
package c.m.a.a.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;
import com.multipleimageselector.activities.AlbumSelectionActivity;

public class GalleryPickAltListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public GalleryPickAltListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		consumer.imageTarget = 1;
		Intent intent = new Intent(consumer,
				AlbumSelectionActivity.class);
		intent.putExtra("limit", 1);
		consumer.startActivityForResult(intent, 2000);
		consumer.popupDialog.dismiss();
	}
}
