/*
 * A compound-button handler that stores "1" in the edit-profile activity's selectedGender when its
 * button becomes checked.
 */
package app.profile.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class ToggleOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final Edit_Profile_Activity activity;

    public ToggleOneCheckListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // Unchecking changes nothing here. Inside this branch isChecked is true, so isFirstLoad is
        // always set to true.
        if (isChecked) {
            activity.isFirstLoad = isChecked;
            activity.selectedGender = "1";
        }
    }
}
