package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

/**
 * Forwards the click to the activity's backHandler, which does all the work.
 */
public class QuestionSubmitListener implements View.OnClickListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionSubmitListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backHandler.a();
    }
}
