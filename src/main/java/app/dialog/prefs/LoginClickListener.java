/*
 * OK handler for the login tutorial: it dismisses the dialog, then stores the box state as the
 * string "true" or "false" under login_screen, the same text as the mode name, through the shared
 * prefs editor and commits.
 */
package app.dialog.prefs;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public class LoginClickListener implements View.OnClickListener {

    public final TutorialDialogs tutorialDialogs;
    public final Dialog dialog;
    public final CheckBox checkBox;

    public LoginClickListener(TutorialDialogs tutorialDialogs, Dialog dialog, CheckBox checkBox) {
        this.tutorialDialogs = tutorialDialogs;
        this.dialog = dialog;
        this.checkBox = checkBox;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if (checkBox.isChecked()) {
            tutorialDialogs.prefs.editor.putString("login_screen", "true");
        } else {
            tutorialDialogs.prefs.editor.putString("login_screen", "false");
        }
        tutorialDialogs.prefs.editor.commit();

    }
}
