/*
 * Shows the soft keyboard for the host's tagEdit field when the watched view gains focus.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class NoteViewFocusKeyboard implements View.OnFocusChangeListener{
    public final SpsEditFragment host;

    public NoteViewFocusKeyboard(SpsEditFragment host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // host.tagEdit is read when focus arrives, not at construction, so whichever field the
            // host holds then is used.
            host.tagEdit.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Reads tagEdit again inside the runnable, at the moment it actually runs.
                    imm.showSoftInput(host.tagEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
