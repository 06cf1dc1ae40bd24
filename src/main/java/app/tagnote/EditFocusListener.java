/*
 * When the listened view gains focus, requests the soft keyboard for the EditText given to the
 * NoteSheetFragment listener; focus loss is ignored.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditFocusListener implements View.OnFocusChangeListener {

    public final NoteSheetFragment owner;

    public final EditText editText;

    public EditFocusListener(final NoteSheetFragment owner, final EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // The request is deferred through post so it runs after the focus callback returns.
            // getActivity() is called at that later moment, not when focus changes.
            editText.post(new Runnable() {
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
