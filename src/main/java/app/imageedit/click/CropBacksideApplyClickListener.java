/*
 * Shows the backside crop screen's exit dialog when tapped, by handing the held activity to the
 * static showExitDialog of Crop_ImageEdit_Backside_Activity.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Backside_Activity;

public class CropBacksideApplyClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Backside_Activity activity;

    public CropBacksideApplyClickListener(Crop_ImageEdit_Backside_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Crop_ImageEdit_Backside_Activity.showExitDialog(this.activity);
    }
}
