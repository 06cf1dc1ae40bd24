/*
 * Click handler that closes the tutorial dialog and then saves the checkbox state under the
 * indi_prof_wl_tutorial preference key, as the text "true" or "false" rather than as a boolean.
 */
package app.dialog.prefs;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public class TutorialDismissListener implements View.OnClickListener {
	public final TutorialDialogs host;
	public final Dialog dialog;
	public final CheckBox checkBox;

	public TutorialDismissListener(TutorialDialogs host, Dialog dialog, CheckBox checkBox) {
		this.host = host;
		this.dialog = dialog;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (checkBox.isChecked()) {
			host.prefs.editor.putString("indi_prof_wl_tutorial", "true");
		} else {
			host.prefs.editor.putString("indi_prof_wl_tutorial", "false");
		}
		// Both branches only stage the value in the editor, so this commit is what writes it to
		// the preferences file.
		host.prefs.editor.commit();
	}
}
