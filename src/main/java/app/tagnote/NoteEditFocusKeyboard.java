/*
 * Shows the soft keyboard for the given input field whenever the watched view gains focus.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class NoteEditFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsEditFragment host;
    public final EditText input;

    public NoteEditFocusKeyboard(SpsEditFragment host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing; the keyboard is not hidden here.
        if (hasFocus) {
            // Posting defers the request until after the current focus change has been handled,
            // when the field can accept input.
            input.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                    // decline.
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
