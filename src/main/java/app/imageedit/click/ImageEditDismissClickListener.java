/*
 * Closes the sharpen screen's dialog without saving; dismiss is called on the activity's dialog
 * field, which must be set by then.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;

public class ImageEditDismissClickListener implements View.OnClickListener {
    public final ImageEdit_Activitty activity;

    public ImageEditDismissClickListener(ImageEdit_Activitty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
