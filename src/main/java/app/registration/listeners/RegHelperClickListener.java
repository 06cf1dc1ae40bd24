/*
 * Opens the registration activity's date picker on tap through its static showDatePicker helper.
 */
package app.registration.listeners;

import android.view.View;

import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegHelperClickListener implements View.OnClickListener {
    public final Service_Provider_Registration_Activity activity;

    public RegHelperClickListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This is the same call RegActionClickListener makes, so either view opens the same
        // picker.
        Service_Provider_Registration_Activity.showDatePicker(activity);
    }
}
