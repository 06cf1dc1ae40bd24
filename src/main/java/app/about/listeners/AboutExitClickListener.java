/*
 * Closes the about screen's dialog and then calls the activity's static reloadAboutContent, so
 * this button keeps the user on the screen instead of going back.
 */
package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.About_Activity;

public class AboutExitClickListener implements View.OnClickListener {

    public final About_Activity activity;
    public final Dialog dialog;

    public AboutExitClickListener(About_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        About_Activity.reloadAboutContent(activity);

    }

}
