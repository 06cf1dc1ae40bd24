package app.ui.reviews;

import android.app.Dialog;
import android.content.DialogInterface;

import com.synerio.app.synerio.company.reviews.Review_Activity;

public class ReviewDismissListener implements DialogInterface.OnDismissListener {
    public final Review_Activity activity;
    public final Dialog dialog;

    public ReviewDismissListener(Review_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Dismissing an already dismissed dialog has no effect; the screen is left on every
        // dismissal.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
