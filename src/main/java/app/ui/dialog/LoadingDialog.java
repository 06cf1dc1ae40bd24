/*
 * Wraps an AlertDialog in the custom theme. When shown, the dialog displays the loading layout on
 * a transparent background.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.synerio.app.synerio.R;

/**
 * Dialog showing loading popup
 */
public class LoadingDialog {
    public AlertDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new AlertDialog.Builder(context, R.style.MyTheme).create();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
        // The layout is set after show() because the AlertDialog installs its own content when it
        // is first shown, which would replace a layout set earlier.
        dialog.getWindow().setContentView(R.layout.loading_custome_popup);
        // Color 0 is fully transparent, so only the loading layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
