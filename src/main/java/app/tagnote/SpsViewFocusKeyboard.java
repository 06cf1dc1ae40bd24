/*
 * Raises the keyboard for SpsViewFragment's current tagEdit field on focus gain. The field is
 * looked up from the host each time rather than stored in the listener.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SpsViewFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsViewFragment host;

    public SpsViewFocusKeyboard(SpsViewFragment host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // tagEdit is read when focus arrives and again inside the runnable, so a field
            // replaced in between is still handled.
            host.tagEdit.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(host.tagEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
