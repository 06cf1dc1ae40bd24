package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.About_Activity;

public class AboutConfirmClickListener implements View.OnClickListener {

    public final About_Activity activity;
    public final String text;
    public final Dialog dialog;

    public AboutConfirmClickListener(About_Activity activity, String text, Dialog dialog) {

        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The dialog always closes; the screen is left only if the text contains "Something",
        // matched case-sensitively.
        if (text.contains("Something")) {
            dialog.dismiss();
            activity.onBackPressed();
        } else {
            dialog.dismiss();
        }

    }

}
