package app.settings.listeners;

import android.view.View;

import com.synerio.app.synerio.settings.Setting_Screen_without_login;

public class GuestActionClickListener implements View.OnClickListener {
    public final Setting_Screen_without_login screen;

    public GuestActionClickListener(Setting_Screen_without_login screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the screen's action handler. This listener adds no logic of its own.
        screen.actionHandler.handle();
    }
}
