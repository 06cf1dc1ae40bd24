/*
 * Shows the soft keyboard for the ImageTagFragment's tagEditText whenever the listened view gains
 * focus.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardFocusAltListener implements View.OnFocusChangeListener {

    public final ImageTagFragment owner;

    public KeyboardFocusAltListener(final ImageTagFragment owner) {
        this.owner = owner;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // owner.tagEditText is read inside the runnable, so whatever the field holds when it
            // runs is used. Posting defers the request past this focus callback.
            owner.tagEditText.post(new Runnable() {
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(owner.tagEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
