package c.m.a.a.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;

public class ProviderFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final Create_Service_Provider_Ques_Activity activity;

	public ProviderFlagCheckListener(Create_Service_Provider_Ques_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag follows the button: choosing the consumer afterwards unchecks it and clears it.
		activity.optionOneSelected = isChecked;
	}
}
