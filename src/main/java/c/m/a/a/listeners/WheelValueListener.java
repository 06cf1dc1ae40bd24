/*
 * Stores each value picked on the wheel in pendingNote, where AddItemClickListener later reads it.
 * The switch has only a default case, so every dateFormatMode takes this path.
 */
package c.m.a.a.listeners;

import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.SP_Info_By_Consumer;

public class WheelValueListener extends WheelView.WheelSelectionListener {
	public final SP_Info_By_Consumer consumer;

	public WheelValueListener(SP_Info_By_Consumer consumer) {
		this.consumer = consumer;
	}

	@Override
	public void onSelected(int position, final String value) {
		switch (consumer.dateFormatMode) {
			default: {
				consumer.pendingNote = value;
				return;
			}
		}
	}
}
