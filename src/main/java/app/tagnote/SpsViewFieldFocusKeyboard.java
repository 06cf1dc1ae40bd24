/*
 * Requests the soft keyboard for one input field whenever the watched view in SpsViewFragment
 * gains focus. Losing focus does nothing.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SpsViewFieldFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsViewFragment host;
    public final EditText input;

    public SpsViewFieldFocusKeyboard(SpsViewFragment host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The request is queued on the field so it runs after focus handling completes;
            // SHOW_IMPLICIT lets the system ignore it.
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
