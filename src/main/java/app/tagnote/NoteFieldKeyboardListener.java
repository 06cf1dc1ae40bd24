/*
 * When the watched view gains focus, posts a request to show the soft keyboard on behalf of a
 * TagNoteFragment3. The post goes through input's queue, but the keyboard is requested for target,
 * so the two fields may differ.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class NoteFieldKeyboardListener implements View.OnFocusChangeListener
{
    public final TagNoteFragment3 fragment;
    public final EditText input;
    public final EditText target;

    public NoteFieldKeyboardListener(TagNoteFragment3 fragment, EditText input, EditText target)
    {
        this.fragment = fragment;
        this.input = input;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if(hasFocus)
        {
            // Posting defers the request until the focus change has finished. The activity is
            // fetched inside run, at the moment the post executes.
            input.post(new Runnable()
            {
                public void run()
                {
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
