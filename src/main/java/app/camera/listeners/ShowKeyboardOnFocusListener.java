/*
 * Focus listener that opens the soft keyboard for the given EditText when that view gains focus;
 * losing focus does nothing.
 */
package app.camera.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.synerio.app.synerio.edit_album_image.Edit_Album_Image;

public class ShowKeyboardOnFocusListener implements View.OnFocusChangeListener {

    private final Edit_Album_Image editImage;
    private final EditText editText;

    public ShowKeyboardOnFocusListener(Edit_Album_Image editImage, EditText editText) {
        this.editImage = editImage;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posting defers the request until the focus change has been handled, because
            // showSoftInput can be ignored for a view that is not yet focused.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) editImage.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }
}
