/*
 * When the watched view gains focus, asks the system input method to show the soft keyboard for
 * the stored EditText of a TagNoteFragment4; losing focus does nothing.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TagFieldKeyboardListener implements View.OnFocusChangeListener {
    public final TagNoteFragment4 fragment;
    public final EditText input;

    public TagFieldKeyboardListener(TagNoteFragment4 fragment, EditText input)
    {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus)
        {
            // The request is posted so it runs after focus handling completes. The activity is
            // looked up inside run, at execution time.
            input.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
