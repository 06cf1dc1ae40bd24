/*
 * When the watched view gains focus, requests the soft keyboard for input2. The request is posted
 * on input1's message queue, so it runs after the focus change has been handled.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SpsDialogTwoFieldFocusKeyboard implements View.OnFocusChangeListener {
    public final SpsDialogFragment host;
    public final EditText input1;
    public final EditText input2;

    public SpsDialogTwoFieldFocusKeyboard(SpsDialogFragment host, EditText input1, EditText input2) {
        this.host = host;
        this.input1 = input1;
        this.input2 = input2;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // input1 only supplies the queue used for the delay.
            input1.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager)
                            host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard targets input2, the second field. SHOW_IMPLICIT lets the system
                    // refuse.
                    imm.showSoftInput(input2, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
