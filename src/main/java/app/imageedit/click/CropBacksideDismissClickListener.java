/*
 * Closes the backside crop screen's dialog without saving; dismiss is called on the activity's
 * dialog field directly, so that dialog must be set first.
 */
package app.imageedit.click;

import android.view.View;

import com.synerio.app.synerio.ImageEditing.Crop_ImageEdit_Backside_Activity;

public class CropBacksideDismissClickListener implements View.OnClickListener {
    public final Crop_ImageEdit_Backside_Activity activity;

    public CropBacksideDismissClickListener(Crop_ImageEdit_Backside_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
