/*
 * Writes "1" to the activity's unselectedGender when the button is checked and "0" when it is
 * unchecked. The field therefore always mirrors the button's latest check state.
 */
package app.profile.listeners;

import android.widget.CompoundButton;

import com.synerio.app.synerio.indivisual_profile.Edit_Profile_Activity;

public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final Edit_Profile_Activity activity;

    public VisibilityToggleListener(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        activity.unselectedGender = isChecked ? "1" : "0";
    }
}
