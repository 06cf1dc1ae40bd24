/*
 * Checked-change handler that, only when its button becomes checked, sets the activity's isLoading
 * to true and gender to "1". Unchecking changes nothing, so the last option checked decides
 * gender.
 */
package c.m.a.a.consumer;

import android.widget.CompoundButton;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class ToggleFirstOptionListener implements CompoundButton.OnCheckedChangeListener {

    public final Consumer_Details_Activity activity;

    public ToggleFirstOptionListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.isLoading = isChecked;
            activity.gender = "1";
        }
    }
}
