/*
 * Saves the cropped picture when the save button of the crop exit dialog is tapped. It hides the
 * crop view, shows the cropped image view and hands the cropped bitmap and slot position to the
 * static saveEditedImage.
 */
package app.imageedit.click;

import android.view.View;
import android.widget.Toast;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;

public class CropSaveClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Activity activity;

    public CropSaveClickListener(Crop_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.exitDialog.dismiss();
        // The current visibilities are kept so that a failure can put both views back exactly as
        // they were. For example, a visible crop view and a hidden cropped view return to that
        // state.
        int cropViewVisibility = this.activity.cropView.getVisibility();
        int croppedImageViewVisibility = this.activity.croppedImageView.getVisibility();
        this.activity.cropView.setVisibility(View.INVISIBLE);
        this.activity.croppedImageView.setVisibility(View.VISIBLE);

        // On a failure while cropping or saving, the views are restored and the user is told.
        try {
            Crop_ImageEdit_Activity.saveEditedImage(this.activity, this.activity.position,
                    this.activity.cropView.getCroppedBitmap());
        } catch (Exception e) {
            this.activity.cropView.setVisibility(cropViewVisibility);
            this.activity.croppedImageView.setVisibility(croppedImageViewVisibility);
            Toast.makeText(this.activity, "Unable to save the image", Toast.LENGTH_SHORT).show();
        }
    }
}
