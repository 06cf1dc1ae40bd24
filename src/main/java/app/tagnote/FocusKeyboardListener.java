/*
 * Opens the soft keyboard for the note field whenever the watched view gains focus. The request is
 * posted to the tag field's queue, so it runs after the current focus callback returns. Losing
 * focus does nothing.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class FocusKeyboardListener implements View.OnFocusChangeListener {
    private final SpsViewFragment host;
    private final EditText noteInput;
    private final EditText tagInput;

    public FocusKeyboardListener(SpsViewFragment host, EditText tagInput, EditText noteInput) {
        this.host = host;
        this.tagInput = tagInput;
        this.noteInput = noteInput;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The flag 1 passed to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
            this.tagInput.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) FocusKeyboardListener.this.host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(FocusKeyboardListener.this.noteInput, 1);
                }
            });
        }
    }
}
