/*
 * Click handler that passes the consumer activity to its static showDatePicker, the same call
 * ProceedClickListener makes.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class InfoActionClickListener implements View.OnClickListener {
	public final SP_Info_By_Consumer consumer;

	public InfoActionClickListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onClick(View v) {
		SP_Info_By_Consumer.showDatePicker(consumer);
	}
}
