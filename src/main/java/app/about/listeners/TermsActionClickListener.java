package app.about.listeners;

import android.view.View;

import com.synerio.app.synerio.about_application.Terms_Condition_Activity;

public class TermsActionClickListener implements View.OnClickListener {

    public final Terms_Condition_Activity activity;

    public TermsActionClickListener(Terms_Condition_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The tapped view is unused; this leaves the screen like the back key.
        activity.onBackPressed();
    }


}
