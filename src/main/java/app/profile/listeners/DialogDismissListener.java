package app.profile.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.indivisual_profile.User_Profile_Feed;

public class DialogDismissListener implements View.OnClickListener {
    private final User_Profile_Feed feed;
    private final String text;
    private final Dialog dialog;

    public DialogDismissListener(User_Profile_Feed feed, String text, Dialog dialog) {
        this.feed = feed;
        this.text = text;
        this.dialog = dialog;
    }

    public void onClick(View _view) {
        if (text.contains("Something")) {

        }
        // Whatever the text, the dialog is dismissed first and the screen is then left.
        dialog.dismiss();

        feed.onBackPressed();
    }
}
