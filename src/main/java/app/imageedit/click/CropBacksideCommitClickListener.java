package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Backside_Activity;

/**
 * Click handler that passes the backside crop activity's current result to its editResultHandler.
 */
public class CropBacksideCommitClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Backside_Activity activity;

    public CropBacksideCommitClickListener(Crop_ImageEdit_Backside_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.editResultHandler.handleResult();
    }
}
