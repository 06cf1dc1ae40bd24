/*
 * OK handler for the company_profile_wl_screen tutorial: it dismisses the dialog, then writes the
 * box state as "true" or "false" under company_profile__wl_tutorial, spelled with two underscores,
 * so any lookup must use that exact key.
 */
package app.dialog.prefs;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public class CompanyProfileWlClickListener implements View.OnClickListener {

    public final TutorialDialogs tutorialDialogs;
    public final Dialog dialog;
    public final CheckBox checkBox;

    public CompanyProfileWlClickListener(TutorialDialogs tutorialDialogs, Dialog dialog, CheckBox checkBox) {
        this.tutorialDialogs = tutorialDialogs;
        this.dialog = dialog;
        this.checkBox = checkBox;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        if (checkBox.isChecked()) {
            tutorialDialogs.prefs.editor.putString("company_profile__wl_tutorial", "true");
        } else {
            tutorialDialogs.prefs.editor.putString("company_profile__wl_tutorial", "false");
        }
        tutorialDialogs.prefs.editor.commit();
    }
}
