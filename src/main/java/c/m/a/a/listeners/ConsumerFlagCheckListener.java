/*
 * Sets optionTwoSelected only when the button becomes checked. Unchecking leaves the flag as it
 * was, so once this listener sets it to true, it stays true.
 */
package c.m.a.a.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;

public class ConsumerFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final Create_Service_Provider_Ques_Activity activity;

	public ConsumerFlagCheckListener(Create_Service_Provider_Ques_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.optionTwoSelected = isChecked;
		}
	}
}
