/*
 * Raises the soft keyboard for one EditText of an SpsDialogFragment each time the watched view
 * receives focus. Nothing happens when focus is lost.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class NoteFieldFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsDialogFragment host;
    public final EditText input;

    public NoteFieldFocusKeyboard(SpsDialogFragment host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only a focus gain triggers the keyboard request.
        if (hasFocus) {
            // Queued on the field's own message queue, so the keyboard request runs after focus
            // handling finishes.
            input.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
