/*
 * Shows the soft keyboard for the ImageTagFragment2's tagEdit field whenever the listened view
 * gains focus.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class NoteFocusListener implements View.OnFocusChangeListener {

    public final ImageTagFragment2 owner;

    public NoteFocusListener(final ImageTagFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // Deferred with post until the focus callback has returned. owner.tagEdit and
            // getActivity() are both read when the runnable runs.
            owner.tagEdit.post(new Runnable() {
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(owner.tagEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
