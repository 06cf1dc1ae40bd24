/*
 * The dialog, check box and TutorialDialogs are fixed at construction and are used together on
 * each click.
 */
package app.dialog.prefs;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

/**
 * On OK it closes the overlay, then stores the check box state under "my_service_feed" as the string
 * "true" or "false".
 */
public class SpRegActivityClickListener2 implements View.OnClickListener {
    public final TutorialDialogs tutorialDialogs;
    public final Dialog dialog;
    public final CheckBox checkBox;

    public SpRegActivityClickListener2(TutorialDialogs tutorialDialogs, Dialog dialog, CheckBox checkBox) {
        this.tutorialDialogs = tutorialDialogs;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Both branches write the same key, so each click replaces the earlier value. It is stored
        // as text, so readers compare it with "true" instead of reading a boolean.
        if (checkBox.isChecked()) {
            tutorialDialogs.prefs.editor.putString("my_service_feed", "true");
        } else {
            tutorialDialogs.prefs.editor.putString("my_service_feed", "false");
        }
        tutorialDialogs.prefs.editor.commit();
    }
}
