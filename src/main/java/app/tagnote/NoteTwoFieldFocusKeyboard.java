/*
 * Watches one view for focus and then shows the keyboard for a second field. The request is posted
 * on the first field's queue but targets the second field.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class NoteTwoFieldFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsEditFragment host;
    public final EditText firstInput;
    public final EditText secondInput;

    public NoteTwoFieldFocusKeyboard(SpsEditFragment host, EditText firstInput, EditText secondInput) {
        this.host = host;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The runnable is queued on firstInput only to delay it past the current focus event.
            firstInput.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is requested for secondInput, not for the view that gained
                    // focus. With SHOW_IMPLICIT the system may still choose not to show it.
                    imm.showSoftInput(secondInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
