package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

/**
 * Back button of the question screen; it acts like the back key.
 */
public class QuestionSubmitListener implements View.OnClickListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionSubmitListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
