/*
 * Shows the sharpen screen's exit dialog when tapped, by handing the held activity to the static
 * showExitDialog of ImageEdit_Activitty.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;

public class ImageEditApplyClickListener implements View.OnClickListener {
    public final ImageEdit_Activitty activity;

    public ImageEditApplyClickListener(ImageEdit_Activitty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ImageEdit_Activitty.showExitDialog(this.activity);
    }
}
