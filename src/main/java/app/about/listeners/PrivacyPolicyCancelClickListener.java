package app.about.listeners;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.about_application.Privacy_Policy_Activity;

public class PrivacyPolicyCancelClickListener implements View.OnClickListener {

    public final Privacy_Policy_Activity activity;
    public final Dialog dialog;

    public PrivacyPolicyCancelClickListener(Privacy_Policy_Activity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Cancel closes the dialog and leaves the screen; only the other button retries.
        dialog.dismiss();
        activity.onBackPressed();

    }

}
