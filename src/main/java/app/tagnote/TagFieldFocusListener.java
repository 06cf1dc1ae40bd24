/*
 * When the watched view gains focus, posts a request that shows the soft keyboard for a
 * TagNoteFragment4. The post uses inputField's queue, but the keyboard is requested for target, so
 * the two fields may differ.
 */
package app.tagnote;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TagFieldFocusListener implements View.OnFocusChangeListener
{
    public final TagNoteFragment4 fragment;
    public final EditText inputField;
    public final EditText target;

    public TagFieldFocusListener(TagNoteFragment4 fragment, EditText inputField, EditText target)
    {
        this.fragment = fragment;
        this.inputField = inputField;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus)
        {
            // Deferred through post so the request runs after the focus change completes.
            // getActivity is called only when the posted code runs, so the fragment must still be
            // attached at that point.
            inputField.post(new Runnable()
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
