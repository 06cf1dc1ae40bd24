/*
 * Shows the soft keyboard for target once it gains focus. The request is posted through target's
 * own queue so it runs after the focus callback returns.
 */
package app.tagnote;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardOnFocusImageTag2 implements View.OnFocusChangeListener{
    public final ImageTagFragment2 owner;
    public final EditText target;

    public ShowKeyboardOnFocusImageTag2 (ImageTagFragment2 owner, EditText target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus acts; losing it leaves the keyboard as it is.
        if(hasFocus){
            // "input_method" names Context.INPUT_METHOD_SERVICE, and 1 is SHOW_IMPLICIT.
            target.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) owner.getActivity().getSystemService("input_method")).showSoftInput(target, 1);
                }
            });
        }
    }
}
