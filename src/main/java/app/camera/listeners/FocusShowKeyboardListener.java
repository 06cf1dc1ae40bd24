package app.camera.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

/**
 * Shows the on-screen keyboard when a trigger field gains focus.
 *
 * <p>The actual keyboard is invoked on a proxy EditText via a post on the focused field.
 */
public class FocusShowKeyboardListener implements View.OnFocusChangeListener {

    private final Edit_Album_Image activity;

    private final EditText focusedField;
    private final EditText keyboardField;

    public FocusShowKeyboardListener(Edit_Album_Image activity, EditText focusedField, EditText keyboardField) {
        this.activity = activity;
        this.focusedField = focusedField;
        this.keyboardField = keyboardField;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing. The keyboard is never hidden by this listener.
        if (hasFocus) {
            // Posting defers the request until after the current focus callback returns. The
            // keyboard targets keyboardField, not the view that gained focus.
            focusedField.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_IMPLICIT is a soft request, which the input method may decline.
                    imm.showSoftInput(keyboardField, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
