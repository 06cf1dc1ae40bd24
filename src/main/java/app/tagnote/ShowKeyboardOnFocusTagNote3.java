/*
 * Shows the soft keyboard for TagNoteFragment3's tagEdit field when the watched view gains focus.
 */
package app.tagnote;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardOnFocusTagNote3 implements View.OnFocusChangeListener {
    public final TagNoteFragment3 owner;

    public ShowKeyboardOnFocusTagNote3(TagNoteFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            // owner.tagEdit is read both when posting and when the runnable runs, so it must be
            // set by then. "input_method" is INPUT_METHOD_SERVICE, and 1 is SHOW_IMPLICIT.
            owner.tagEdit.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) owner.getActivity().getSystemService("input_method")).showSoftInput(owner.tagEdit, 1);
                }
            });
        }
    }
}
