/*
 * Opens the brightness screen's exit dialog when its view is tapped, by handing the held activity
 * to the activity's static showExitDialog.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Bright_ImageEdit_Activity;

public class BrightApplyClickListener implements View.OnClickListener {
    public final Bright_ImageEdit_Activity activity;

    public BrightApplyClickListener(Bright_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Bright_ImageEdit_Activity.showExitDialog(this.activity);
    }
}
