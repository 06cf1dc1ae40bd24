package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;

/**
 * Back icon of the crop screen: leaves the screen without saving.
 */
public class CropCommitClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Activity activity;

    public CropCommitClickListener(Crop_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
