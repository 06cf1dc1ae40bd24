package app.registration.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

/**
 * Records the service-provider choice. Only a check sets the flag; unchecking never resets
 * serviceProviderChecked to false.
 */
public class QuestionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionCheckedListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.serviceProviderChecked = isChecked;

        }
    }
}
