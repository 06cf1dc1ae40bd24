/*
 * Click handler that leaves the screen the same way the system back key does, through the consumer
 * activity's onBackPressed.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class BackClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public BackClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		consumer.onBackPressed();
	}
}
