package app.company.clicks;

import android.app.Dialog;
import android.view.View;

import com.synerio.app.synerio.company.View_All_SP_Activity;

public class ViewAllSpDialogConfirmListener implements View.OnClickListener {
    public final View_All_SP_Activity activity;
    public final String text;
    public final Dialog dialog;

    public ViewAllSpDialogConfirmListener(View_All_SP_Activity activity, String text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The match is case-sensitive. The dialog is dismissed either way, but the screen is left only
        // on a match. A null text throws.
        if (text.contains("Something")) {
            dialog.dismiss();
            activity.onBackPressed();
        } else {
            dialog.dismiss();
        }
    }
}
