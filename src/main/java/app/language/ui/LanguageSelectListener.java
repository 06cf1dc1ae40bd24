/*
 * Applies the language chosen in the confirmation prompt. It stores the chosen code in
 * preferences, reads it back, and for supported codes sets the locale. It then restarts
 * Change_Language_Activity and records in preferences that the language changed, which
 * SettingsBackListener reads later.
 */
package app.language.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.R;
import com.synerio.app.synerio.multi_language.Change_Language_Activity;

public class LanguageSelectListener implements View.OnClickListener {
    public final Change_Language_Activity activity;
    public final int position;

    public LanguageSelectListener(Change_Language_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        // The position given by LanguageChangeClickListener indexes languageCodes, so that list
        // must line up with languageItems. commit writes synchronously before the value is read
        // back.
        activity.prefManager.editor.putInt("language_code", activity.languageCodes.get(position));
        activity.prefManager.editor.commit();
        int langId = activity.prefManager.prefs.getInt("language_code", 100);
        // The read falls back to 100 if the key is missing. Only stored codes 0 and 1 go on to
        // change the locale; any other code gets the not-available toast.
        if (langId == 0 || langId == 1) {
            String lan_code = "";
            // Locale tag for the stored language code; 0 keeps the default locale
            int code = activity.prefManager.prefs.getInt("language_code", 100);
            if (code == 1) {
                lan_code = "zh";
            } else if (code == 2) {
                lan_code = "ja";
            } else if (code == 3) {
                lan_code = "de";
            } else if (code == 4) {
                lan_code = "fr";
            } else if (code == 5) {
                lan_code = "es";
            } else if (code == 6) {
                lan_code = "it";
            } else if (code == 7) {
                lan_code = "hi";
            } else if (code == 8) {
                lan_code = "ru";
            }
            activity.setAppLocale(lan_code);
            Intent i = new Intent(activity, Change_Language_Activity.class);
            activity.startActivity(i);
            // A new copy of the activity is started and the current one finished, so the screen is
            // rebuilt under the new locale. The preference writes after finish still run, because
            // finish only schedules teardown.
            activity.finish();
            activity.preferencesEditor.putString("language_change_status", "true");
            activity.preferencesEditor.commit();
            Toast.makeText(activity, activity.getResources().getString(R.string.language_changed), Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity, "This language not yet available, will be included in upcoming version.", Toast.LENGTH_LONG).show();
        }
    }
}
