/*
 * Flips the question screen between two states on each click, with selectedPosition holding the
 * current state.
 */
package c.m.a.a.listeners;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.create_serviceprovider_by_consumer.Create_Service_Provider_Ques_Activity;

public class ToggleAnswerClickListener implements View.OnClickListener {
	public final Create_Service_Provider_Ques_Activity activity;

	public ToggleAnswerClickListener(Create_Service_Provider_Ques_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// From state 0, this shows the right_str text in white, reveals popupLayout and moves to
		// state 1.
		if (activity.selectedPosition == 0) {
			activity.questionText.setText(activity.getResources().getString(R.string.right_str));
			activity.questionText.setTextColor(activity.getResources().getColor(R.color.white));
			activity.popupLayout.setVisibility(View.VISIBLE);
			activity.selectedPosition = 1;
		} else {
			activity.questionText.setText(activity.getResources().getString(R.string.question));
			activity.questionText.setTextColor(activity.getResources().getColor(R.color.theamred));
			activity.popupLayout.setVisibility(View.INVISIBLE);
			activity.selectedPosition = 0;
		}
	}
}
