/*
 * Focus listener that asks the system input method to show the soft keyboard for an edit text
 * whenever the watched view gains focus. Losing focus does nothing.
 */
package app.camera.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class FocusShowKeyboardListener2 implements View.OnFocusChangeListener {

    public final EditText editText;
    public final Edit_Album_Image albumActivity;

    public FocusShowKeyboardListener2(Edit_Album_Image albumActivity , EditText editText) {
        this.albumActivity = albumActivity;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posting puts the request on the edit text's message queue, so it runs after the
            // focus change has been handled and the view can take input.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) albumActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
