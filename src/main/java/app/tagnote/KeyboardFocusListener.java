/*
 * Shows the soft keyboard for the NoteSheetFragment's tagEdit field whenever the listened view
 * gains focus.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardFocusListener implements View.OnFocusChangeListener {

    public final NoteSheetFragment owner;

    public KeyboardFocusListener(final NoteSheetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // Deferred with post until the focus callback has returned. Both owner.tagEdit and
            // getActivity() are read when the runnable runs.
            owner.tagEdit.post(new Runnable() {
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(owner.tagEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
