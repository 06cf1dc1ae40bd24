/*
 * Closes CameraFragment's alertDialog on click; that dialog must exist before the click.
 */
package app.camera.ui;

import android.view.View;

public class DismissDialogListener3 implements View.OnClickListener {
    public final CameraFragment screen;
    public void onClick(View view) {
        screen.alertDialog.dismiss();
    };
    public DismissDialogListener3(CameraFragment screen) {
        this.screen = screen;
    }
}
