package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Activity;

/**
 * Click handler that passes the crop activity's current result to its editResultHandler.
 */
public class CropCommitClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Activity activity;

    public CropCommitClickListener(Crop_ImageEdit_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.editResultHandler.handleResult();
    }
}
