/*
 * Check-change listener whose constructor keeps nothing from its host and whose callback ignores
 * every toggle.
 */
package app.dialog.prefs;

import android.widget.CompoundButton;

public class ProfileNoOpCheckListener implements CompoundButton.OnCheckedChangeListener {

	public ProfileNoOpCheckListener(TutorialDialogs host) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}
