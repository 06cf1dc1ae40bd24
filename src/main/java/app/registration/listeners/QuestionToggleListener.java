/*
 * Shows or hides the question screen's help popup on each tap. toggleState 0 means hidden and 1
 * means shown. The label's text and colour are swapped to match: a white right-arrow string while
 * open, and the theme-red question string while closed.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

public class QuestionToggleListener implements View.OnClickListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionToggleListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as hidden. Any other value takes the else branch, which hides the popup
        // and resets the state to 0.
        if(activity.toggleState==0){
            activity.questionFont.setText(activity.getResources().getString(R.string.right_str));
            activity.questionFont.setTextColor(activity.getResources().getColor(R.color.white));
            activity.popupLayout.setVisibility(View.VISIBLE);
            activity.toggleState =1;
        }else{
            activity.questionFont.setText(activity.getResources().getString(R.string.question));
            activity.questionFont.setTextColor(activity.getResources().getColor(R.color.theamred));
            activity.popupLayout.setVisibility(View.INVISIBLE);
            activity.toggleState =0;
        }

    }
}
