/*
 * Records the customer choice on the question screen. The flag is only ever set to true here, so
 * unchecking the button later leaves customerChecked true.
 */
package app.registration.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.profile.registration.Service_Provider_Que_Activity_;

public class QuestionOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final Service_Provider_Que_Activity_ activity;

    public QuestionOptionCheckedListener(Service_Provider_Que_Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        // An uncheck event is ignored rather than written as false.
        if (isChecked) {
            activity.customerChecked=isChecked;
        }
    }
}
