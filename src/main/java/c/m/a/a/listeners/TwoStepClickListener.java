/*
 * Builds the selection strings first, so validateAndSubmit sees them. An exception from either
 * step is caught and dropped, and one from the first step skips the second.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class TwoStepClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public TwoStepClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		try {
			SP_Info_By_Consumer.buildSelectionStrings(consumer);
			SP_Info_By_Consumer.validateAndSubmit(consumer);
		} catch (Exception e) {
		}
	}
}
