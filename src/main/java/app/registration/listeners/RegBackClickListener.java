/*
 * Sends the registration activity back as if the back key had been pressed whenever the attached
 * view is tapped.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegBackClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegBackClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
