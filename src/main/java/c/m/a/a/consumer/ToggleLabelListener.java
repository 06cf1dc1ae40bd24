/*
 * Checked-change handler that mirrors the button state into the activity's hideInfo string on
 * every change: "1" when checked and "0" when unchecked.
 */
package c.m.a.a.consumer;

import android.widget.CompoundButton;

import com.synerio.app.synerio.consumer.Consumer_Details_Activity;

public class ToggleLabelListener implements CompoundButton.OnCheckedChangeListener {

    public final Consumer_Details_Activity activity;

    public ToggleLabelListener(Consumer_Details_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.hideInfo = isChecked ? "1" : "0";
    }
}
