/*
 * Dismisses the dialog held in the NoteSheetFragment's dialog field, that is, whichever dialog was
 * last stored there.
 */
package app.tagnote;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final NoteSheetFragment fragment;

    public DialogDismissClickListener(NoteSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}
