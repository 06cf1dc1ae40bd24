/*
 * Opens the soft keyboard when a watched view gains focus. The request is posted to postTarget's
 * queue, so it runs on a later pass of the UI thread and not inside the focus callback. The
 * keyboard is requested for inputTarget, which need not be the view that got focus.
 */
package app.tagnote;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardOnFocusImageTag implements View.OnFocusChangeListener{
    public final ImageTagFragment owner;
    public final EditText postTarget;
    public final EditText inputTarget;

    public ShowKeyboardOnFocusImageTag (ImageTagFragment owner, EditText postTarget, EditText inputTarget) {
        this.owner = owner;
        this.postTarget = postTarget;
        this.inputTarget = inputTarget;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing; the keyboard is not hidden here.
        if(hasFocus){
            // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            postTarget.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) owner.getActivity().getSystemService("input_method")).showSoftInput(inputTarget, 1);
                }
            });
        }
    }
}
