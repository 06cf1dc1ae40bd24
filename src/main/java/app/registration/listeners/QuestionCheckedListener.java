package app.registration.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

/**
 * Records the service-provider choice: the flag follows the button, so choosing the customer
 * afterwards (which unchecks this one) clears it.
 */
public class QuestionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionCheckedListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.serviceProviderChecked = isChecked;
    }
}
