/*
 * Shows the soft keyboard for the given EditText when the listened view gains focus; losing focus
 * does nothing.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditFocusAltListener implements View.OnFocusChangeListener {

    public final ImageTagFragment owner;

    public final EditText editText;

    public EditFocusAltListener(final ImageTagFragment owner, final EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // Posting puts the request on the view's message queue, so it runs after this focus
            // change has finished. The activity and its InputMethodManager are looked up only when
            // the runnable runs.
            editText.post(new Runnable() {
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
