package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Terms_Condition_Activity;

public class TermsCancelClickListener implements View.OnClickListener {

    public final Terms_Condition_Activity activity;
    public final Dialog dialog;

    public TermsCancelClickListener(Terms_Condition_Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Cancel closes the dialog and leaves the screen, even where confirm would not.
        dialog.dismiss();
        activity.onBackPressed();

    }

}
