/*
 * Shows a sharpened copy of the activity's previewBitmap in croppedImage when tapped, using
 * strength 5.0.
 */
package app.imageedit.click;

import android.graphics.Bitmap;
import android.view.View;

import com.synerio.app.synerio.ImageEditing.ImageEdit_Activitty;

public class ImageEditPreviewClickListener implements View.OnClickListener {
    public final ImageEdit_Activitty activity;

    public ImageEditPreviewClickListener(ImageEdit_Activitty activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ImageEdit_Activitty current = this.activity;
        // The input is the previewBitmap field, not the bitmap that croppedImage currently shows.
        Bitmap sharpened = current.sharpen(current.previewBitmap, 5.0D);
        this.activity.croppedImage.setImageBitmap(sharpened);
    }
}
