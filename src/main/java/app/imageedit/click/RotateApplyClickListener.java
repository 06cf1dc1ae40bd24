/*
 * Opens the rotate screen's dialog when tapped, by handing the held activity to the static
 * showOriginalPreviewDialog of Rotate_ImageEdit_Activity.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Rotate_ImageEdit_Activity;

public class RotateApplyClickListener implements View.OnClickListener {
    public final Rotate_ImageEdit_Activity activity;

    public RotateApplyClickListener(Rotate_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Rotate_ImageEdit_Activity.showOriginalPreviewDialog(this.activity);
    }
}
