package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Backside_Activity;

/**
 * Save button of the backside crop dialog. It hides both views and saves the cropped bitmap, which
 * sets the save flag.
 */
public class CropBacksideSaveClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Backside_Activity activity;

    public CropBacksideSaveClickListener(Crop_ImageEdit_Backside_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
        this.activity.cropView.setVisibility(View.INVISIBLE);
        this.activity.croppedImage.setVisibility(View.INVISIBLE);

        // Any failure while cropping or saving is swallowed; saveEditedImage sets the "yes" flag
        // only once the cropped picture is written.
        try {
            Crop_ImageEdit_Backside_Activity.saveEditedImage(this.activity, this.activity.position,
                    this.activity.cropView.getCroppedBitmap());
        } catch (Exception e) {
            ;
        }
    }
}
