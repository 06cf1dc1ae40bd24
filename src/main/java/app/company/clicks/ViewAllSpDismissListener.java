package app.company.clicks;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ViewAllSpDismissListener implements DialogInterface.OnDismissListener {
    public final View_All_SP_Activity activity;
    public final Dialog dialog;

    public ViewAllSpDismissListener(View_All_SP_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismisses the stored dialog field, not the parameter that shadows it, then leaves
        // the screen.
        this.dialog.dismiss();
        activity.onBackPressed();
    }
}
