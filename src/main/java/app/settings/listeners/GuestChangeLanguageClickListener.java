package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.synerio.app.synerio.multi_language.Change_Language_Activity;
import com.synerio.app.synerio.settings.Setting_Screen_without_login;

/**
 * Click handler for the guest settings screen that opens the language picker as a new activity;
 * the settings screen stays underneath and is shown again when the picker closes.
 */
public class GuestChangeLanguageClickListener implements View.OnClickListener {
    /**
     * Used as the intent's context and to start the activity.
     */
    public final Setting_Screen_without_login screen;

    public GuestChangeLanguageClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        Intent changeLangIntent = new Intent(screen, Change_Language_Activity.class);
        screen.startActivity(changeLangIntent);
    }
}
