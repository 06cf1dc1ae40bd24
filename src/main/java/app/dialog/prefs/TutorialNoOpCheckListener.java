/*
 * Check-change listener whose constructor keeps nothing from its host and whose callback ignores
 * every toggle.
 */
package app.dialog.prefs;

import android.widget.CompoundButton;

public class TutorialNoOpCheckListener implements CompoundButton.OnCheckedChangeListener {

	public TutorialNoOpCheckListener(TutorialDialogs host) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}
