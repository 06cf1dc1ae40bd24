/*
 * Dismisses the dialog held in the ImageTagFragment's dialog field, that is, whichever dialog was
 * last stored there.
 */
package app.tagnote;

import android.view.View;

public class PreviewDialogDismissClickListener implements View.OnClickListener {
    public final ImageTagFragment fragment;

    public PreviewDialogDismissClickListener(ImageTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
