/*
 * Closes the crop screen's exit dialog without saving, by calling dismiss on the activity's
 * exitDialog, which must exist by then.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;

public class CropDismissClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Activity activity;

    public CropDismissClickListener(Crop_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
