/*
 * Runs validateAndSubmit on the consumer activity. Any exception it throws is caught and dropped,
 * so a failure ends the click silently.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class SecondStepClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public SecondStepClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		try {
			SP_Info_By_Consumer.validateAndSubmit(consumer);
		} catch (Exception e) {
		}
	}
}
