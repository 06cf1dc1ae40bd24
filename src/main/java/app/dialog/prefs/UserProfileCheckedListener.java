/*
 * Check-change callback for the user profile tutorial's box; it takes no action, so
 * UserProfileClickListener reads the box on OK.
 */
package app.dialog.prefs;

import android.widget.CompoundButton;

public class UserProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public UserProfileCheckedListener(TutorialDialogs tutorialDialogs) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
