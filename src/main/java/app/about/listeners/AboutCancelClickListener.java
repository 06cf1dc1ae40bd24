package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.About_Activity;

public class AboutCancelClickListener implements View.OnClickListener {

    public final About_Activity activity;
    public final Dialog dialog;

    public AboutCancelClickListener(About_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Cancel closes the dialog and leaves the screen; only the other button retries.
        dialog. dismiss();
        activity.onBackPressed();

    }

}
