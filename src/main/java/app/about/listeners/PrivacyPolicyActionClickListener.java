package app.about.listeners;

import android.view.View;

import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;

public class PrivacyPolicyActionClickListener implements View.OnClickListener {

    public final Privacy_Policy_Activity activity;

    public PrivacyPolicyActionClickListener(Privacy_Policy_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The tapped view is unused; this leaves the screen like the back key.
        activity.onBackPressed();
    }


}
