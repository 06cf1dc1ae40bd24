/*
 * Shows the crop screen's exit dialog when tapped, by handing the held activity to the static
 * showExitDialog of Crop_ImageEdit_Activity.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;

public class CropApplyClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Activity activity;


    public CropApplyClickListener(Crop_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Crop_ImageEdit_Activity.showExitDialog(this.activity);
    }
}
