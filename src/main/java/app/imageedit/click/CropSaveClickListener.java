package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;

/**
 * Save button of the crop exit dialog. It hides the crop view and shows the result view, then
 * saves the cropped bitmap.
 */
public class CropSaveClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Activity activity;

    public CropSaveClickListener(Crop_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.cropView.setVisibility(View.INVISIBLE);
        this.activity.croppedImageView.setVisibility(View.VISIBLE);

        // Any failure while cropping or saving is swallowed, and the views stay switched.
        try {
            Crop_ImageEdit_Activity.saveEditedImage(this.activity, this.activity.position,
                    this.activity.cropView.getCroppedBitmap());
        } catch (Exception e) {
            ;
        }
    }
}
