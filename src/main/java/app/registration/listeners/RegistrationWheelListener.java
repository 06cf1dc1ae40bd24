/*
 * Stores each wheel selection's text in the activity's unusedText, which
 * RegistrationAddItemListener later inserts into the service list.
 */
package app.registration.listeners;

import com.synerio.app.synerio.calender.WheelView;
import com.synerio.app.synerio.profile.registration.Service_Provider_Registration_Activity;

public class RegistrationWheelListener extends WheelView.WheelSelectionListener {
    private final Service_Provider_Registration_Activity activity;

    public RegistrationWheelListener(Service_Provider_Registration_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected( int wheelView, String text )
    {
        // The switch has only a default case, so the text is stored whatever serviceRows and the
        // wheel index are.
        switch (activity.serviceRows){
            default:
                activity.unusedText=text;
                break;
        }
    }
}
