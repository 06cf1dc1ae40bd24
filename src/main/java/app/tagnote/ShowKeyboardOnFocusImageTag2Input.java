/*
 * Shows the soft keyboard when a view gains focus. The request is posted on target's queue, but
 * the keyboard is requested for inputTarget, so the two fields may refer to different fields.
 */
package app.tagnote;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardOnFocusImageTag2Input implements View.OnFocusChangeListener{
    public final ImageTagFragment2 owner;
    public final EditText target;
    public final EditText inputTarget;

    public ShowKeyboardOnFocusImageTag2Input (ImageTagFragment2 owner, EditText target, EditText inputTarget) {
        this.owner = owner;
        this.target = target;
        this.inputTarget = inputTarget;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus loss is ignored, so the keyboard is never hidden here.
        if(hasFocus){
            // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 1 is SHOW_IMPLICIT.
            target.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) owner.getActivity().getSystemService("input_method")).showSoftInput(inputTarget, 1);
                }
            });
        }
    }
}
