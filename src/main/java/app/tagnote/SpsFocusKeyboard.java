/*
 * Shows the keyboard for the host's tagEditText once the watched view gains focus. The host field
 * is resolved both when focus arrives and again when the posted runnable runs.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SpsFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsDialogFragment host;

    public SpsFocusKeyboard(SpsDialogFragment host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posting waits until the focus event has finished before making the request.
            host.tagEditText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(host.tagEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
