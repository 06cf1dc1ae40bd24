package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;

/**
 * Back button of the question screen: leaves it like the back key. No state changes here.
 */
public class QuesSubmitClickListener implements View.OnClickListener {
	public final Create_Service_Provider_Ques_Activity activity;

	public QuesSubmitClickListener(Create_Service_Provider_Ques_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
