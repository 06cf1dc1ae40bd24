/*
 * Dismisses the dialog held in the ImageTagFragment2's dialog field, that is, whichever dialog was
 * last stored there.
 */
package app.tagnote;

import android.view.View;

public class EditorDialogDismissClickListener implements View.OnClickListener {
    public final ImageTagFragment2 fragment;

    public EditorDialogDismissClickListener(ImageTagFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
