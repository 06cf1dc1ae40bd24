/*
 * Checked-change handler that, only when its button becomes checked, sets isVerified to true and
 * gender to "0". With the first-option listener, whichever button was checked last sets gender.
 */
package c.m.a.a.consumer;

import android.widget.CompoundButton;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class ToggleSecondOptionListener implements CompoundButton.OnCheckedChangeListener {

    public final Consumer_Details_Activity activity;

    public ToggleSecondOptionListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.isVerified = isChecked;
            activity.gender = "0";
        }
    }
}
