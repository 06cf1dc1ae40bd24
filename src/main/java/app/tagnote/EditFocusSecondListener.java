/*
 * When the listened view gains focus, shows the soft keyboard for editText2 rather than for the
 * view that received focus.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditFocusSecondListener implements View.OnFocusChangeListener {

    public final NoteSheetFragment owner;

    public final EditText editText;

    public final EditText editText2;

    public EditFocusSecondListener(final NoteSheetFragment owner, final EditText editText, final EditText editText2) {
        this.owner = owner;
        this.editText = editText;
        this.editText2 = editText2;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // The runnable is posted on editText's queue but targets editText2, so the two may be
            // different fields. It runs after the current focus handling, and the activity is
            // fetched at that time.
            editText.post(new Runnable() {
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(editText2, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
